/*
 * Stateless class exposed as one shared INSTANCE.
 */
package errors;

public final class ErrorKind {
    public static final ErrorKind INSTANCE = new ErrorKind();
}
