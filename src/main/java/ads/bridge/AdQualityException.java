/*
 * Checked exception type with no added state.
 */
package ads.bridge;

public class AdQualityException extends Exception {
}
