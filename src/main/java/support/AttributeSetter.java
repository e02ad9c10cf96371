/*
 * Single-method callback that takes an int of flags.
 */
package support;

public interface AttributeSetter {
    void setFlags(int flags);
}
