package TorbeNex;

import java.util.ArrayList;

/**
 * Splits SQL text into tokens; each token's start position (from 0) is kept alongside.
 */
public final class SqlTokenizer {
    /**
     * Tried in order and the first match wins, so longer operators must precede their prefixes:
     * "<=>" is read whole rather than as "<=" then ">".
     */
    private static final String[] OPERATORS = { "<=>", "<>", "<=", ">=", "!=", "==", "||", "=", "<", ">", "+", "-", "*",
            "/", "%", "!", "|" };

    /**
     * Kept the same length as positions because add is the only writer, so index i of one matches
     * index i of the other.
     */
    private final ArrayList<Token> tokens = new ArrayList<Token>();
    private final ArrayList<Integer> positions = new ArrayList<Integer>();

    public SqlTokenizer(String sql) throws ProviderException {
        int i = 0;
        int n = sql.length();
        while (i < n) {
            char c = sql.charAt(i);
            int start = i;
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            } else if (sql.startsWith("--", i)) {
                // The newline itself is left for the white-space branch; a comment on the last
                // line with no newline runs to the end of the text.
                int end = sql.indexOf('\n', i);
                i = end < 0 ? n : end;
                continue;
            } else if (sql.startsWith("/*", i)) {
                int end = sql.indexOf("*/", i + 2);
                if (end < 0) {
                    throw SqlParser.syntaxError(start, "unterminated comment");
                }
                i = end + 2;
                continue;
            } else if (c == '\'' || c == '"' || c == '[' || c == '`') {
                // Brackets close with ], while the other three quote characters close with
                // themselves; the delimiters are kept on the token and the text between them is
                // unescaped.
                char close = c == '[' ? ']' : c;
                StringBuilder sb = new StringBuilder();
                i++;
                while (true) {
                    if (i >= n) {
                        throw SqlParser.syntaxError(start, "unterminated quoted text");
                    }
                    char d = sql.charAt(i++);
                    // For 'it''s' the second quote is followed by a third, giving it's; for [a]]b]
                    // the name is a]b.
                    if (d == close) {
                        // A doubled closing quote stands for one quote character.
                        if (i < n && sql.charAt(i) == close) {
                            sb.append(close);
                            i++;
                            continue;
                        }
                        break;
                    }
                    sb.append(d);
                }
                // Single quotes make a Text token; double quotes, brackets and backquotes make an
                // Identifier.
                add(new Token(sb.toString(), true, String.valueOf(c), String.valueOf(close),
                        c == '\'' ? TokenType.Text : TokenType.Identifier), start);
            } else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(sql.charAt(i + 1)))) {
                // Dots are accepted anywhere in the run, so "1.2.3" becomes one Number token.
                while (i < n && (Character.isDigit(sql.charAt(i)) || sql.charAt(i) == '.')) {
                    i++;
                }
                add(new Token(sql.substring(start, i), TokenType.Number), start);
            } else if (isWordStart(c)) {
                while (i < n && isWordPart(sql.charAt(i))) {
                    i++;
                }
                String word = sql.substring(start, i);
                // NULL in any case becomes the shared Token.NULL; every other word, keywords
                // included, is an Identifier.
                add(word.equalsIgnoreCase("NULL") ? Token.NULL : new Token(word, TokenType.Identifier), start);
            } else if (c == '?') {
                i++;
                add(Token.PARAMETER, start);
            } else if (c == '@') {
                i++;
                // An "@" with no word characters after it still yields a Parameter token of just
                // "@".
                while (i < n && isWordPart(sql.charAt(i))) {
                    i++;
                }
                add(new Token(sql.substring(start, i), TokenType.Parameter), start);
            } else if (c == '(') {
                i++;
                add(Token.OPEN_PAREN, start);
            } else if (c == ')') {
                i++;
                add(Token.CLOSE_PAREN, start);
            } else if (c == '.') {
                i++;
                add(Token.DOT, start);
            } else if (c == ',') {
                i++;
                add(new Token(",", TokenType.Comma), start);
            } else if (c == ';') {
                i++;
                add(new Token(";", TokenType.Semicolon), start);
            } else if (c == '{') {
                i++;
                add(Token.ESC_INITIATOR, start);
            } else if (c == '}') {
                i++;
                add(Token.ESC_TERMINATOR, start);
            } else {
                // The comment branches come first, so here a lone "-" or "/" is an operator.
                String op = null;
                for (String o : OPERATORS) {
                    if (sql.startsWith(o, i)) {
                        op = o;
                        break;
                    }
                }
                if (op == null) {
                    throw SqlParser.syntaxError(start, "unexpected character '" + c + "'");
                }
                i += op.length();
                add(new Token(op, TokenType.Operator), start);
            }
        }
        // An empty or comment-only text yields just this End token at offset n.
        add(new Token("", TokenType.End), n);
    }

    private static boolean isWordStart(char c) {
        // A word may start with # but not with a digit or $; "Contacts#TEMP" is one word.
        return Character.isLetter(c) || c == '_' || c == '#';
    }

    private static boolean isWordPart(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '#' || c == '$';
    }

    private void add(Token token, int position) {
        tokens.add(token);
        positions.add(position);
    }

    public ArrayList<Token> getTokens() {
        return tokens;
    }

    /** Gets the start position of token i. */
    public int getPosition(int i) {
        return positions.get(i);
    }
}
