/*
 * Checks how Parser turns Token lists into Expr nodes and what those nodes compute. Each value
 * test feeds one token followed by a closing ")" and inspects the node that comes back. Nodes with
 * the same text come back as the same instance, even from a different Parser. Blocks stop at their
 * closing token, and wrong or missing tokens raise ParseException. The last test runs parsed
 * bodies through CallTarget.invoke.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callbacks.ListItem;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {
    /**
     * Operator token that parseBlock takes as the end of a block: a list that starts with it gives
     * an empty block and leaves the index at 1.
     */
    private static final Token END = new Token(TokenType.OPERATOR, StringFog.decrypt("", ""));
    /**
     * Appended after every single-value token so the expression has a terminator to stop at, as an
     * argument list would.
     */
    private static final Token CLOSE = new Token(TokenType.OPERATOR, ")");

    /**
     * Copies into a mutable raw ArrayList, because Arrays.asList is fixed-size and the Parser
     * methods take an ArrayList.
     */
    private static ArrayList tokens(Token... tokens) {
        return new ArrayList(Arrays.asList(tokens));
    }

    /**
     * A fresh Parser on every call, so assertSame on two results shows that sharing of nodes spans
     * parser instances.
     */
    private static Expr parse(TokenType type, String text) {
        return new Parser().parseTernary(tokens(new Token(type, text), CLOSE));
    }

    /**
     * Kind codes as pinned below: 0 double, 1 long, 2 boolean, 3 string, 4 int.
     */
    private static void assertLiteral(Object value, int kind, Expr expr) {
        LiteralExpr literal = (LiteralExpr) expr;
        assertEquals(value, literal.value);
        assertEquals(kind, literal.kind);
    }

    @Test
    public void s1_tokensGiveInternedNodesAndBlocksEndAtTheirClosingToken() {
        Expr variable = parse(TokenType.IDENTIFIER, "x");
        assertEquals("x", ((VariableExpr) variable).name);
        assertSame(variable, parse(TokenType.IDENTIFIER, "x"));
        assertNotSame(variable, parse(TokenType.IDENTIFIER, "y"));

        assertLiteral(7, 4, parse(TokenType.INT, "7"));
        // 12345678901 is above Integer.MAX_VALUE (2147483647), so it becomes a Long of kind 1,
        // whereas 7 stays an Integer of kind 4.
        assertLiteral(12345678901L, 1, parse(TokenType.INT, "12345678901"));
        assertLiteral(1.5, 0, parse(TokenType.DOUBLE, "1.5"));
        assertLiteral(true, 2, parse(TokenType.BOOLEAN, "true"));
        assertLiteral("a\tb\u0041", 3, parse(TokenType.STRING, "a\\tb\\u0041"));
        assertSame(parse(TokenType.INT, "7"), parse(TokenType.INT, "7"));
        assertEquals("/re/", ((RawExpr) parse(TokenType.SPECIAL, "/re/")).text);
        // An unknown keyword yields null rather than an exception.
        assertNull(parse(TokenType.KEYWORD, "unknown"));

        // Only END is consumed, so "after" remains for the caller.
        ArrayList list = tokens(END, new Token(TokenType.IDENTIFIER, "after"));
        Parser parser = new Parser();
        Block block = parser.parseBlock(list);
        assertTrue(block.statements.isEmpty());
        // The block records the nesting depth it was opened at (1), and the parser's depth falls
        // back to 0 once it closes.
        assertEquals(1, block.depth);
        assertEquals(1, parser.index);
        assertEquals(0, parser.depth);
        // A second parser over the same list returns the identical Block, so blocks are shared
        // like values.
        assertSame(block, new Parser().parseBlock(list));
    }

    @Test
    public void s1_wrongOrMissingTokenEndsInParseException() {
        Token x = new Token(TokenType.IDENTIFIER, "x");
        // An identifier followed by "," is not a statement, and an identifier with nothing after
        // it fails too.
        assertThrows(ParseException.class, () -> new Parser().parseStatement(tokens(x, new Token(TokenType.OPERATOR, ","))));
        assertThrows(ParseException.class, () -> new Parser().parseStatement(tokens(x)));
        assertThrows(ParseException.class, () -> new Parser().parsePrimary(tokens(new Token(TokenType.OPERATOR, "+"))));
        // When parseList runs out before ")", the exception's statement field is 0.
        ParseException missing = assertThrows(ParseException.class,
                () -> new Parser().parseList(tokens(x), ")", new ListItem(new Parser(), 1)));
        assertEquals(0, missing.statement);
    }

    @Test
    public void s1_evaluateListParsesOneValueOrCall() {
        Parser parser = new Parser();
        // With DataHolder as the item parser, the single identifier comes back as the shared
        // VariableExpr.
        ArrayList items = parser.parseList(tokens(new Token(TokenType.IDENTIFIER, "a"), CLOSE), ")",
                new DataHolder(parser));
        assertEquals(List.of(parse(TokenType.IDENTIFIER, "a")), items);

        DataHolder holder = new DataHolder(new Parser());
        assertSame(parse(TokenType.IDENTIFIER, "b"), holder.evaluateList(tokens(new Token(TokenType.IDENTIFIER, "b"), CLOSE)));
        // A lone INT token with no terminator fails.
        assertThrows(ParseException.class, () -> holder.evaluateList(tokens(new Token(TokenType.INT, "5"))));
    }

    @Test
    public void s1_parsedNodeComputesWhenCallTargetRuns() {
        CommandContext context = new CommandContext();
        // Arguments bind by position to parameter names, so x takes 42 and the body returns it.
        CallTarget echo = new CallTarget("echo", List.of("x"), parse(TokenType.IDENTIFIER, "x"));
        assertEquals(42, echo.invoke(context, null, null, List.of(42)));
        CallTarget literal = new CallTarget("five", List.of(), parse(TokenType.INT, "5"));
        assertEquals(5, literal.invoke(context, null, null, List.of()));
        // A variable with no binding fails only when invoked, not when parsed.
        CallTarget missing = new CallTarget("y", List.of(), parse(TokenType.IDENTIFIER, "y"));
        assertThrows(EvalException.class, () -> missing.invoke(context, null, null, List.of()));
        // A body that is an empty block returns null.
        assertNull(new CallTarget("empty", List.of(), new Parser().parseBlock(tokens(END)))
                .invoke(context, null, null, List.of()));
    }
}
