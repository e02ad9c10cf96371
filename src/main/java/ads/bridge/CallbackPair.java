/*
 * Pairs success and failure listeners and picks one for each completion.
 */
package ads.bridge;

public class CallbackPair implements EntryType {
    public final ResultListener success;
    public final ResultListener failure;

    public CallbackPair(ResultListener success, ResultListener failure) {
        this.success = success;
        this.failure = failure;
    }

    /**
     * Calls success when succeeded is true and failure otherwise; the chosen listener must be
     * non-null.
     */
    public void complete(boolean succeeded, Object value) {
        (succeeded ? this.success : this.failure).onResult(value);
    }
}
