/*
 * Parses one key: value entry of an object literal into a Pair. A string-token key is unescaped
 * and any other key token's text is used as is, while the value is parsed as a full ternary
 * expression.
 */
package ads.bridge;

import android.util.Pair;

import java.util.ArrayList;

public final class ParamParser implements ItemParser {
    public final Parser parser;

    public ParamParser(Parser parser, int kind) {
        this.parser = parser;
    }

    @Override
    public Object parse(ArrayList tokens) {
        Token key = parser.nextToken(tokens);
        // Fails through expectToken unless the token after the key is a colon.
        parser.expectToken(parser.nextToken(tokens), ":", key, null);
        String name = key.type == TokenType.STRING ? StringUtils.unescape(key.text) : key.text;
        return new Pair(name, parser.parseTernary(tokens));
    }
}
