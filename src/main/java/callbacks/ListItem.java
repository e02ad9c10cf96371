/*
 * ItemParser that hands the token list to Parser.parseTernary; the kind argument is not kept.
 */
package callbacks;

import java.util.ArrayList;

import ads.bridge.ItemParser;
import ads.bridge.Parser;

public final class ListItem implements ItemParser {
    public final Parser parser;

    public ListItem(Parser parser, int kind) {
        this.parser = parser;
    }

    @Override
    public Object parse(ArrayList tokens) {
        return parser.parseTernary(tokens);
    }
}
