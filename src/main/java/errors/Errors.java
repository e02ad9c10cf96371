/*
 * fail always throws IllegalStateException with the message and never returns normally.
 */
package errors;

public final class Errors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
