/*
 * ItemParser whose default parse passes the token list straight to evaluateList.
 */
package eval;

import java.util.ArrayList;

import ads.bridge.ItemParser;

public interface ListEvaluator extends ItemParser {
    Object evaluateList(ArrayList list);

    @Override
    default Object parse(ArrayList tokens) {
        return evaluateList(tokens);
    }
}
