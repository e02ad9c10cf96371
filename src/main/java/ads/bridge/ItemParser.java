/*
 * Contract for turning a token list into a parsed item.
 */
package ads.bridge;

import java.util.ArrayList;

public interface ItemParser {
    Object parse(ArrayList tokens);
}
