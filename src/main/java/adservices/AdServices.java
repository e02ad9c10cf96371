/*
 * Empty base class that other AdServices types extend.
 */
package adservices;

public class AdServices {
}
