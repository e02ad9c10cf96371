/*
 * Final subclass of adservices.AdServices that adds no members.
 */
package altadservices;

public final class AdServices extends adservices.AdServices {
}
