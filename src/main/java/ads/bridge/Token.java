/*
 * Pairs a TokenType with its text; toString joins them with a space, as in INT 42.
 */
package ads.bridge;

public final class Token {
    public final TokenType type;
    public final String text;

    public Token(TokenType type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public String toString() {
        return type + " " + text;
    }
}
