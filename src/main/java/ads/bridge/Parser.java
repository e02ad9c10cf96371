/*
 * Turns a token list into interned expression and statement trees by recursive descent, using the
 * field index as the single cursor that every method reads and advances. parseStatement dispatches
 * on keyword tokens and falls back to an expression statement. Expressions descend through
 * parseTernary, parseEquality, parseRelational, parseAdditive, parseMultiplicative, parsePostfix
 * and parsePrimary, so each level binds tighter than the one before it. A method that looks ahead
 * reads with nextToken and steps index back by one when the token is not its own. Built nodes go
 * through internExpr or internNode, and errors surface as ParseException carrying statementCount.
 */
package ads.bridge;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callbacks.ListItem;
import listeners.ArgumentParser;

public final class Parser {
    /**
     * The keyword texts are set once during class initialization and are compared with equals,
     * after a hashCode check, against token text in parsePrimary and parseStatement.
     */
    public static final String kwIf;
    public static final String kwElse;
    public static final String kwFor;
    public static final String kwWhile;
    public static final String kwTry;
    public static final String kwBreak;
    public static final String kwContinue;
    public static final String kwBrace;
    public static final String kwSwitch;
    public static final String kwCase;
    public static final String kwReturn;
    public static final String kwThis;
    public static final String kwArray;
    /**
     * Static pools keyed by the nodes themselves, so lookups depend on the equals and hashCode of
     * the node classes; they are shared by every Parser instance.
     */
    public static final HashMap exprPool;
    public static final HashMap nodePool;
    /**
     * Position of the next token to read; nextToken advances it, and every lookahead that turns
     * out not to match steps it back by exactly one.
     */
    public int index = 0;
    /**
     * Counter reported in every ParseException; parseBlock raises it once per statement and once
     * more for the closing token.
     */
    public int statementCount = 0;
    /**
     * Current block nesting level, raised and restored by parseBlock and recorded in IfStmt and
     * Block nodes; because it is a byte, more than 127 nested blocks would wrap it negative.
     */
    public byte depth = 0;

    static {
        StringFog.decrypt("", "");
        kwIf = StringFog.decrypt("", "");
        kwElse = StringFog.decrypt("", "");
        kwFor = StringFog.decrypt("", "");
        kwWhile = StringFog.decrypt("", "");
        kwTry = StringFog.decrypt("", "");
        kwBreak = StringFog.decrypt("", "");
        kwContinue = StringFog.decrypt("", "");
        kwBrace = StringFog.decrypt("", "");
        kwSwitch = StringFog.decrypt("", "");
        kwCase = StringFog.decrypt("", "");
        kwReturn = StringFog.decrypt("", "");
        kwThis = StringFog.decrypt("", "");
        kwArray = StringFog.decrypt("", "");
        exprPool = new HashMap();
        nodePool = new HashMap();
    }

    // Returns the shared instance equal to the given node, registering it if it is new.
    public static Stmt internNode(Stmt node) {
        // A node equal to one already pooled yields the pooled instance, and the argument is
        // dropped; only the first equal node becomes the shared one.
        Stmt stmt = (Stmt) nodePool.get(node);
        if (stmt == null) {
            nodePool.put(node, node);
            return node;
        }
        return stmt;
    }

    // Returns the shared instance equal to the given expression, registering it if it is new.
    public static Expr internExpr(Expr expr) {
        // Same lookup-or-register scheme as internNode, but over the expression pool.
        Expr existing = (Expr) exprPool.get(expr);
        if (existing == null) {
            exprPool.put(expr, expr);
            return expr;
        }
        return existing;
    }

    public static String formatError(String kind, String found, Object obj, String suffix) {
        // A null context object adds nothing; otherwise the object is appended through string
        // concatenation, which uses its toString.
        String extra = obj != null ? StringFog.decrypt("", "") + obj : "";
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        builder.append(kind);
        builder.append(extra);
        StringHelper.appendPart("", "", builder, found);
        // A null suffix is skipped, so callers such as expectToken may pass null for either
        // optional part.
        return builder.append(suffix != null ? StringHelper.prefixed("", "", suffix) : "")
                .toString();
    }

    public final Token peekToken(ArrayList tokens) {
        try {
            // Returns null at the end of the list instead of throwing, so callers that dereference
            // the result check index against the size first.
            if (index < tokens.size()) {
                return (Token) tokens.get(index);
            }
            return null;
        } catch (Exception e) {
            throw new ParseException(statementCount, StringFog.decrypt("", ""), e);
        }
    }

    public final Expr parseAdditive(ArrayList tokens) {
        Expr left = parseMultiplicative(tokens);
        // The loop makes this level left-associative: for a OP b OP c, left becomes (a OP b) after
        // the first pass and ((a OP b) OP c) after the second.
        while (index < tokens.size()) {
            String text = nextToken(tokens).text;
            int hashCode = text.hashCode();
            // The hashCode comparison is a cheap pre-check; equals confirms the match, because
            // different strings can share a hash.
            if (hashCode == 43 && text.equals(StringFog.decrypt("", ""))) {
                left = internExpr(new BinaryExpr(left, parseMultiplicative(tokens), 0));
                continue;
            }
            if (hashCode == 45 && text.equals(StringFog.decrypt("", ""))) {
                // Node kind 3 here is the same kind that parsePrimary uses to encode a leading
                // unary operator as 0 OP x.
                left = internExpr(new ArithmeticExpr(left, parseMultiplicative(tokens), 3));
                continue;
            }
            // The token read was not one of this level's operators, so it is pushed back for the
            // caller.
            index--;
            return left;
        }
        return left;
    }

    public final Expr parseEquality(ArrayList tokens) {
        Expr left = parseRelational(tokens);
        // Unlike the additive level, this level reads at most one operator and recurses into
        // itself for the right side, so a chain nests to the right: a OP b OP c becomes a OP (b OP
        // c).
        if (index < tokens.size()) {
            String text = nextToken(tokens).text;
            int hashCode = text.hashCode();
            if (hashCode == 1216 && text.equals(StringFog.decrypt("", ""))) {
                return internExpr(new BinaryExpr(left, parseEquality(tokens), 2));
            }
            if (hashCode == 3968 && text.equals(StringFog.decrypt("", ""))) {
                return internExpr(new BinaryExpr(left, parseEquality(tokens), 1));
            }
            index--;
            return left;
        }
        return left;
    }

    public final Expr parsePostfix(ArrayList tokens) {
        Expr left = parsePrimary(tokens);
        // Suffixes repeat, so member access and indexing can chain any number of times after one
        // primary.
        while (index < tokens.size()) {
            String text = nextToken(tokens).text;
            int hashCode = text.hashCode();
            if (hashCode == 46 && text.equals(StringFog.decrypt("", ""))) {
                left = parseSuffix(left, tokens);
                continue;
            }
            if (hashCode == 91 && text.equals(StringFog.decrypt("", ""))) {
                // The bracketed expression is parsed at the top expression level, so it may itself
                // contain a conditional.
                Expr indexExpr = parseTernary(tokens);
                expectToken(nextToken(tokens), StringFog.decrypt("", ""),
                    indexExpr, StringFog.decrypt("", ""));
                Token token = nextToken(tokens);
                // After the closing token, one more token is read: if it matches, a second
                // expression follows and the node becomes a SliceExpr over start and end;
                // otherwise it is pushed back and a plain IndexExpr is built.
                if (token.text.equals(StringFog.decrypt("", ""))) {
                    Expr endExpr = parseTernary(tokens);
                    left = internExpr(new SliceExpr(left, indexExpr, endExpr));
                    continue;
                }
                index--;
                left = internExpr(new IndexExpr(left, indexExpr));
                continue;
            }
            if (hashCode == 1376 && text.equals(StringFog.decrypt("", ""))) {
                // The cast requires left to be a VariableExpr, and the method returns right away,
                // so nothing can chain after these two postfix operators.
                return internExpr(new PostIncrementExpr((VariableExpr) left));
            }
            if (hashCode == 1440 && text.equals(StringFog.decrypt("", ""))) {
                return internExpr(new PostDecrementExpr((VariableExpr) left));
            }
            index--;
            return left;
        }
        return left;
    }

    public final Expr parseMultiplicative(ArrayList tokens) {
        Expr left = parsePostfix(tokens);
        // Left-associative in the same way as parseAdditive; its three operators build
        // ArithmeticExpr kinds 2, 1 and 0.
        while (index < tokens.size()) {
            String text = nextToken(tokens).text;
            int hashCode = text.hashCode();
            if (hashCode == 37 && text.equals(StringFog.decrypt("", ""))) {
                left = internExpr(new ArithmeticExpr(left, parsePostfix(tokens), 2));
                continue;
            }
            if (hashCode == 42 && text.equals(StringFog.decrypt("", ""))) {
                left = internExpr(new ArithmeticExpr(left, parsePostfix(tokens), 1));
                continue;
            }
            if (hashCode == 47 && text.equals(StringFog.decrypt("", ""))) {
                left = internExpr(new ArithmeticExpr(left, parsePostfix(tokens), 0));
                continue;
            }
            index--;
            return left;
        }
        return left;
    }

    public final Expr parseTernary(ArrayList tokens) {
        Expr condition = parseEquality(tokens);
        // The size guard is needed because peekToken returns null at the end of the list.
        if (index < tokens.size()) {
            Token token = peekToken(tokens);
            if (token.text.equals(StringFog.decrypt("", ""))) {
                index++;
                // Both branches recurse into parseTernary, so nested conditionals in the false
                // branch nest to the right.
                Expr trueExpr = parseTernary(tokens);
                expectToken(nextToken(tokens), StringFog.decrypt("", ""),
                        trueExpr, StringFog.decrypt("", ""));
                Expr falseExpr = parseTernary(tokens);
                return internExpr(new ConditionalExpr(condition, trueExpr, falseExpr));
            }
        }
        return condition;
    }

    public final Expr parsePrimary(ArrayList tokens) {
        Token tok = nextToken(tokens);
        if (tok.type == TokenType.IDENTIFIER) {
            String identifier = tok.text;
            // An identifier always costs one extra token of lookahead, which is pushed back when
            // it is neither an assignment nor a call opener.
            String text = nextToken(tokens).text;
            int hashCode = text.hashCode();
            if (hashCode == 61 && text.equals(StringFog.decrypt("", ""))) {
                // The target goes through the pool before the right side is parsed, and the value
                // is parsed with parseTernary, so chained assignments nest to the right.
                VariableExpr varExpr = (VariableExpr) internExpr(new VariableExpr(identifier));
                Expr value = parseTernary(tokens);
                return internExpr(new AssignExpr(varExpr, value));
            }
            if (hashCode == 40 && text.equals(StringFog.decrypt("", ""))) {
                // Call arguments are read by parseList until its end token, with a ListItem item
                // parser.
                ArrayList argList = parseList(tokens, StringFog.decrypt("", ""), new ListItem(this, 1));
                return internExpr(new CallExpr(identifier, argList));
            }
            index--;
            return internExpr(new VariableExpr(identifier));
        } else if (tok.type == TokenType.STRING || tok.type == TokenType.INT ||
            tok.type == TokenType.DOUBLE || tok.type == TokenType.BOOLEAN) {
            if (tok.type == TokenType.INT) {
                // Integer literals take the narrowest type that parses: a token such as 3000000000
                // exceeds Integer.MAX_VALUE of 2147483647, so it becomes a Long literal of kind 1.
                try {
                    Integer intValue = Integer.parseInt(tok.text);
                    return internExpr(new LiteralExpr(intValue, 4));
                } catch (Exception e) {
                    // When neither Integer nor Long can parse the text, control falls through to
                    // the string path below and the token becomes a kind 3 string literal.
                    try {
                        Long longValue = Long.parseLong(tok.text);
                        return internExpr(new LiteralExpr(longValue, 1));
                    } catch (Exception e2) {
                        // Ignore, fallback to string
                    }
                }
            } else if (tok.type == TokenType.DOUBLE) {
                Double doubleValue = Double.parseDouble(tok.text);
                return internExpr(new LiteralExpr(doubleValue, 0));
            } else if (tok.type == TokenType.BOOLEAN) {
                Boolean boolValue = Boolean.parseBoolean(tok.text);
                return internExpr(new LiteralExpr(boolValue, 2));
            }
            // STRING tokens and INT tokens too large for a long both reach this point and are
            // unescaped before being stored.
            String unescaped = StringUtils.unescape(tok.text);
            return internExpr(new LiteralExpr(unescaped, 3));
        } else if (tok.type == TokenType.SPECIAL) {
            String special = tok.text;
            return internExpr(new RawExpr(special));
        } else if (tok.type == TokenType.KEYWORD) {
            String keyword = tok.text;
            int hashCode = keyword.hashCode();
            if (hashCode == 3392903 && keyword.equals(kwReturn)) {
                synchronized (NullExpr.class) {}
                return NullExpr.INSTANCE;
            }
            if (hashCode == 109801339 && keyword.equals(kwThis)) {
                // The keyword held in kwThis must be followed by a specific token and then a
                // member suffix; the suffix is applied to a VariableExpr named by that keyword's
                // text.
                expectToken(nextToken(tokens), StringFog.decrypt("", ""), tok,
                        StringFog.decrypt("", ""));
                Expr vExpr = internExpr(new VariableExpr(kwThis));
                return parseSuffix(vExpr, tokens);
            }
            return null;
        } else if (tok.type == TokenType.OPERATOR) {
            String text = tok.text;
            int hashCode = text.hashCode();
            if (hashCode == 123 && text.equals(kwBrace)) {
                HashMap entries = new HashMap();
                // Entries are parsed as Pairs of key and expression; a duplicate key overwrites
                // the earlier value when it is put into the map.
                ArrayList entryList = parseList(tokens, StringFog.decrypt("", ""), new ParamParser(this, 2));
                int size = entryList.size();
                for (int i = 0; i < size; i++) {
                    Pair pair = (Pair) entryList.get(i);
                    entries.put((String) pair.first, (Expr) pair.second);
                }
                return internExpr(new ObjectLiteralExpr(entries));
            }
            if (hashCode == 91 && text.equals(StringFog.decrypt("", ""))) {
                ArrayList elements = parseList(tokens, StringFog.decrypt("", ""), new ListItem(this, 1));
                return internExpr(new ArrayLiteralExpr(elements));
            }
            if (hashCode == 45 && text.equals(StringFog.decrypt("", ""))) {
                // A leading operator of this kind is turned into a binary node with a pooled
                // literal 0 on the left; for an operand 5 this gives ArithmeticExpr(0, 5, 3).
                Expr zero = internExpr(new LiteralExpr(0, 4));
                // The operand is parsed with parsePrimary, not parsePostfix, so the operator
                // applies to the bare primary only.
                Expr nextPrim = parsePrimary(tokens);
                return internExpr(new ArithmeticExpr(zero, nextPrim, 3));
            }
            if (hashCode == 40 && text.equals(StringFog.decrypt("", ""))) {
                Expr grouped = parseTernary(tokens);
                // The parenthesized expression is wrapped in a ParenExpr, so grouping survives in
                // the tree and the wrapper is what gets interned.
                grouped = internExpr(new ParenExpr(grouped));
                expectToken(nextToken(tokens), StringFog.decrypt("", ""),
                        grouped, StringFog.decrypt("", ""));
                return grouped;
            }
            if (hashCode == 33 && text.equals(StringFog.decrypt("", ""))) {
                // The operand is parsed one level higher than for the other unary operator, so it
                // includes any postfix suffixes.
                Expr operand = parsePostfix(tokens);
                return internExpr(new NotExpr(operand));
            }
            // fail always throws; the following throw only tells Java that the branch cannot fall
            // through to a return.
            fail(StringFog.decrypt("", "") + tok.text);
            throw null;
        } else {
            fail(StringFog.decrypt("", "") + tok);
            throw null;
        }
    }

    public final Stmt parseStatement(ArrayList tokens) {
        Token tok = nextToken(tokens);
        String text = tok.text;
        // Each case confirms its match with equals and otherwise breaks out, so a token that only
        // collides on hash still ends up as an expression statement.
        switch (text.hashCode()) {
            case -934396624:
                if (text.equals(kwTry)) {
                    Token peeked = peekToken(tokens);
                    // If the next token matches the terminator, the ReturnStmt gets no value;
                    // otherwise one expression is parsed, and in both cases the terminator is then
                    // required.
                    Stmt stmt = peeked.text.equals(StringFog.decrypt("", "")) ?
                            internNode(new ReturnStmt(null)) :
                            internNode(new ReturnStmt(parseTernary(tokens)));
                    expectToken(nextToken(tokens), StringFog.decrypt("", ""), stmt,
                            StringFog.decrypt("", ""));
                    return stmt;
                }
                break;
            case -567202649:
                if (text.equals(kwContinue)) {
                    expectKeyword(tokens, StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""));
                    // JumpStmt kind 1 is built here and kind 0 in the kwBreak branch; both require
                    // one token after the keyword.
                    return internNode(new JumpStmt(1));
                }
                break;
            case 59:
                if (text.equals(StringFog.decrypt("", ""))) {
                    return internNode(new ExprStmt(null));
                }
                break;
            case 123:
                if (text.equals(kwBrace)) {
                    // The opening token has already been consumed by nextToken, which parseBlock
                    // expects of its caller.
                    return parseBlock(tokens);
                }
                break;
            case 3357:
                if (text.equals(kwIf)) {
                    expectKeyword(tokens, StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""));
                    Expr condition = parseTernary(tokens);
                    expectToken(nextToken(tokens), StringFog.decrypt("", ""),
                            condition, StringFog.decrypt("", ""));
                    // The then-branch is parsed before checking for kwElse, so an inner if claims
                    // the nearest else first.
                    Stmt thenStmt = parseStatement(tokens);
                    Stmt elseStmt = null;
                    // The size guard is needed because peekToken returns null at the end of the
                    // list.
                    if (index < tokens.size() && peekToken(tokens).text.equals(kwElse)) {
                        index++;
                        elseStmt = parseStatement(tokens);
                    }
                    return internNode(new IfStmt(condition, thenStmt, elseStmt, depth));
                }
                break;
            case 101577:
                if (text.equals(kwFor)) {
                    expectKeyword(tokens, StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""));
                    String initEnd = StringFog.decrypt("", "");
                    Expr initializer = null;
                    // The initializer and the incrementer are optional and are skipped when their
                    // end token follows directly; the condition is always parsed.
                    if (!peekToken(tokens).text.equals(initEnd)) {
                        initializer = parseTernary(tokens);
                    }
                    expectToken(nextToken(tokens), initEnd,
                            initializer, StringHelper.prefixed("", "", initEnd));
                    Expr condition = parseTernary(tokens);
                    expectToken(nextToken(tokens), StringFog.decrypt("", ""),
                            condition, StringFog.decrypt("", ""));
                    String incrementEnd = StringFog.decrypt("", "");
                    Expr incrementer = null;
                    if (!peekToken(tokens).text.equals(incrementEnd)) {
                        incrementer = parseTernary(tokens);
                    }
                    expectToken(nextToken(tokens), incrementEnd,
                            incrementer, StringHelper.prefixed("", "", incrementEnd));
                    Stmt body = parseStatement(tokens);
                    return internNode(new ForStmt(initializer, condition, incrementer, body));
                }
                break;
            case 115131:
                if (text.equals(kwSwitch)) {
                    // The opening brace is consumed here, so parseBlock starts directly at the
                    // first statement of the first block.
                    expectKeyword(tokens, kwBrace,
                            StringFog.decrypt("", ""));
                    Block switchBlock = parseBlock(tokens);
                    expectKeyword(tokens, kwCase, StringFog.decrypt("", ""));
                    expectKeyword(tokens, StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""));
                    Token varToken = nextToken(tokens);
                    // The token after the second keyword and separator must be an identifier; it
                    // becomes the VariableExpr passed to the TryCatchStmt along with both blocks.
                    if (!varToken.type.equals(TokenType.IDENTIFIER)) {
                        fail(formatError(TokenType.IDENTIFIER.toString(),
                                varToken.type.toString(), switchBlock,
                                StringFog.decrypt("", "")));
                        throw null;
                    }
                    VariableExpr varExpr = (VariableExpr) internExpr(new VariableExpr(varToken.text));
                    expectKeyword(tokens, StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""));
                    expectKeyword(tokens, kwBrace, StringFog.decrypt("", ""));
                    Block caseBlock = parseBlock(tokens);
                    return internNode(new TryCatchStmt(switchBlock, caseBlock, varExpr));
                }
                break;
            case 116519:
                if (text.equals(kwArray)) {
                    // Items are read with a DataHolder item parser until the end token, so one
                    // statement can carry several entries.
                    ArrayList arrayExprs = parseList(tokens, StringFog.decrypt("", ""),
                            new DataHolder(this));
                    return internNode(new VarStmt(arrayExprs));
                }
                break;
            case 94001407:
                if (text.equals(kwBreak)) {
                    expectKeyword(tokens, StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""));
                    return internNode(new JumpStmt(0));
                }
                break;
            case 113101617:
                if (text.equals(kwWhile)) {
                    expectKeyword(tokens, StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""));
                    Expr condition = parseTernary(tokens);
                    expectKeyword(tokens, StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""));
                    Stmt body = parseStatement(tokens);
                    return internNode(new WhileStmt(condition, body));
                }
                break;
            default:
                break;
        }
        // No keyword form matched, so the keyword token is pushed back and reparsed as the start
        // of an expression statement that must end with the terminator.
        index--;
        Expr itemBase = parseTernary(tokens);
        expectToken(nextToken(tokens), StringFog.decrypt("", ""),
                itemBase, StringFog.decrypt("", ""));
        return internNode(new ExprStmt(itemBase));
    }

    public final Expr parseRelational(ArrayList tokens) {
        Expr left = parseAdditive(tokens);
        if (index < tokens.size()) {
            String text = nextToken(tokens).text;
            int hashCode = text.hashCode();
            if (hashCode == 1983 && text.equals(StringFog.decrypt("", ""))) {
                // The six operators here build two node classes: four ComparisonExpr kinds 0 to 3
                // and two EqualityExpr kinds 0 and 1, each with the right side parsed by recursion
                // into this level.
                return internExpr(new ComparisonExpr(left, parseRelational(tokens), 0));
            }
            if (hashCode == 1952 && text.equals(StringFog.decrypt("", ""))) {
                return internExpr(new EqualityExpr(left, parseRelational(tokens), 0));
            }
            if (hashCode == 1921 && text.equals(StringFog.decrypt("", ""))) {
                return internExpr(new ComparisonExpr(left, parseRelational(tokens), 2));
            }
            if (hashCode == 1084 && text.equals(StringFog.decrypt("", ""))) {
                return internExpr(new EqualityExpr(left, parseRelational(tokens), 1));
            }
            if (hashCode == 62 && text.equals(StringFog.decrypt("", ""))) {
                return internExpr(new ComparisonExpr(left, parseRelational(tokens), 1));
            }
            if (hashCode == 60 && text.equals(StringFog.decrypt("", ""))) {
                return internExpr(new ComparisonExpr(left, parseRelational(tokens), 3));
            }
            index--;
        }
        return left;
    }

    public final Block parseBlock(ArrayList tokens) {
        ArrayList statements = new ArrayList();
        // The captured value is the depth after incrementing, so a block opened at depth 0 records
        // 1; depth is restored before returning.
        byte blockDepth = ++depth;
        Token tok = peekToken(tokens);
        // The loop stops on the closing token without consuming it, and index++ below then steps
        // past it.
        while (!tok.text.equals(StringFog.decrypt("", ""))) {
            statementCount++;
            Stmt stmt = parseStatement(tokens);
            statements.add(stmt);
            tok = peekToken(tokens);
        }
        index++;
        statementCount++;
        depth--;
        return (Block) internNode(new Block(statements, blockDepth));
    }

    public final Token nextToken(List tokens) {
        try {
            // Reading past the end raises a ParseException; that exception is caught by the catch
            // below and wrapped in another ParseException with the same statementCount.
            if (index >= tokens.size()) {
                throw new ParseException(statementCount, StringFog.decrypt("", ""), null);
            }
            return (Token) tokens.get(index++);
        } catch (Exception e) {
            throw new ParseException(statementCount, StringFog.decrypt("", ""), e);
        }
    }

    public final Expr parseSuffix(Expr left, ArrayList tokens) {
        Token tok = nextToken(tokens);
        // A suffix must name an identifier; any other token type fails at once with the token in
        // the message.
        if (tok.type != TokenType.IDENTIFIER) {
            throw new ParseException(statementCount, StringFog.decrypt("", "") + tok, null);
        }
        String identifier = tok.text;
        ArrayList args = null;
        String following = nextToken(tokens).text;
        // The token after the name selects one of three forms: an argument list followed by a
        // required token, a second marker that skips arguments and leaves args null, or anything
        // else, which is pushed back and read as a field access.
        if (following.equals(StringFog.decrypt("", ""))) {
            args = parseList(tokens, StringFog.decrypt("", ""), new ArgumentParser(this));
            expectToken(nextToken(tokens), StringFog.decrypt("", ""), args,
                    StringFog.decrypt("", ""));
        } else if (!following.equals(StringFog.decrypt("", ""))) {
            index--;
            return internExpr(new ReflectiveFieldValue(left, identifier));
        }
        // Both call forms then read a further list with a ListItem item parser, which is stored as
        // the call's indices.
        ArrayList indices = parseList(tokens, StringFog.decrypt("", ""), new ListItem(this, 1));
        return internExpr(new MethodCallExpr(left, identifier, args, indices));
    }

    public final ArrayList parseList(ArrayList tokens, String endToken, ItemParser parser) {
        ArrayList items = new ArrayList();
        // An immediate end token consumes it and yields an empty list; otherwise the token is
        // pushed back so the item parser sees it.
        if (!nextToken(tokens).text.equals(endToken)) {
            index--;
            items.add(parser.parse(tokens));
            Token token = nextToken(tokens);
            // Items are separated by one fixed token; for x SEP y END this returns [x, y] with
            // index just past END.
            while (token.text.equals(StringFog.decrypt("", ""))) {
                items.add(parser.parse(tokens));
                token = nextToken(tokens);
            }
            StringBuilder builder = new StringBuilder();
            StringHelper.appendPart("", "", builder, endToken);
            // After the last item the token must be endToken, and the items parsed so far are
            // passed as context for the error message.
            expectToken(token, endToken, items, StringHelper.buildPart("", "", builder));
        }
        return items;
    }

    public final void expectToken(Token token, String expected, Object obj, String suffix) {
        // Only the token text is compared, not its type.
        if (!token.text.equals(expected)) {
            StringBuilder builder = new StringBuilder();
            StringHelper.appendPart("", "", builder, expected);
            String msg = formatError(StringHelper.buildPart("", "", builder),
                    StringHelper.buildPart("", "",
                    new StringBuilder().append(StringFog.decrypt("", "")).append(token.text)),
                    obj, suffix);
            fail(msg);
            throw null;
        }
    }

    public final void fail(String message) {
        // Every parse error in this class ends here or in nextToken, so each carries the current
        // statementCount.
        throw new ParseException(statementCount, message, null);
    }

    public final void expectKeyword(ArrayList tokens, String expected, String suffix) {
        // Consumes one token whether or not it matches, and passes no context object, so the error
        // message includes only the expected and found texts and the suffix.
        expectToken(nextToken(tokens), expected, null, suffix);
    }
}
