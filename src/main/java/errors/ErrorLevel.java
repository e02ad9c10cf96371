/*
 * Stateless class exposed as one shared INSTANCE created at class load.
 */
package errors;

public final class ErrorLevel {
    public static final ErrorLevel INSTANCE = new ErrorLevel();
}
