/*
 * Unchecked parse failure carrying a statement number along with the message and cause.
 */
package ads.bridge;

public final class ParseException extends RuntimeException {
    public final int statement;

    public ParseException(int statement, String message, Throwable cause) {
        super(message, cause);
        this.statement = statement;
    }
}
