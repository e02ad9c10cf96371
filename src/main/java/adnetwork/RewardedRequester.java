/*
 * Records that complete() ran; the result passed to it is not stored.
 */
package adnetwork;

public class RewardedRequester {
    public boolean completed;

    public void complete(Object result) {
        this.completed = true;
    }
}
