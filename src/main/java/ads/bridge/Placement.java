/*
 * Base placement type whose active flag PlacementRegistry sets on registration.
 */
package ads.bridge;

public class Placement {
    public boolean active;
}
