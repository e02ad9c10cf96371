/*
 * CallbackPair that takes a CompletionListener in both the success slot and the failure slot.
 */
package ads.bridge;

public final class CompletionPair extends CallbackPair {
    public CompletionPair(CompletionListener success, CompletionListener failure) {
        super(success, failure);
    }
}
