/*
 * Reads a dotted name from the shared Parser position, advancing parser.index past it.
 */
package listeners;

import java.util.ArrayList;

import ads.bridge.ItemParser;
import ads.bridge.Parser;

public final class ArgumentParser implements ItemParser {
    public final Parser parser;

    public ArgumentParser(Parser parser) {
        this.parser = parser;
    }

    @Override
    public Object parse(ArrayList tokens) {
        StringBuilder typeName = new StringBuilder(parser.nextToken(tokens).text);
        // Tokens java . util . List give "java.util.List"; the loop stops at the end of input or
        // at the first token that is not a dot.
        while (parser.index < tokens.size() && parser.peekToken(tokens).text.equals(".")) {
            parser.index++;
            typeName.append('.').append(parser.nextToken(tokens).text);
        }
        return typeName.toString();
    }
}
