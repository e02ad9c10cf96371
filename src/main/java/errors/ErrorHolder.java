/*
 * Empty, non-final class with no state or methods.
 */
package errors;

public class ErrorHolder {
}
