/*
 * Final subclass of adnetwork.RewardedRequester with no members of its own.
 */
package altnetwork;

public final class RewardedRequester extends adnetwork.RewardedRequester {
}
