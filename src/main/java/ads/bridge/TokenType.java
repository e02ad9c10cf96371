/*
 * The kinds of token that a Token can carry.
 */
package ads.bridge;

public enum TokenType {
    IDENTIFIER, KEYWORD, OPERATOR, SPECIAL, STRING, INT, DOUBLE, BOOLEAN
}
