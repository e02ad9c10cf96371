/*
 * Predicate contract that decides whether a given key is accepted.
 */
package ads.bridge;

public interface ILocalInterface {
    boolean accepts(String key);
}
