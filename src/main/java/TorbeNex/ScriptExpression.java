/*
 * Parses expression text into a tree by recursive descent, then evaluates that tree to a string.
 * Precedence runs from lowest to highest: or, and, not, a single comparison, + and -, then * / %,
 * then unary minus and operands. Binary operators group to the left. Leaves hold literal text, and
 * inner nodes hold an operator with one or two children. Evaluation recurses from the root and
 * treats operands as numbers for arithmetic, as numbers or text for comparisons, and as truth
 * values for logic.
 */
package TorbeNex;

/**
 * A parsed condition or arithmetic expression, as in if exp="...": literals ('text', "text",
 * numbers, bare words as text), parentheses, + - * / %, comparisons (== = != &lt;&gt; &lt; &lt;=
 * &gt; &gt;=; numeric when both sides are numbers), and !, not, &amp;&amp;, and, ||, or. Every
 * value is text; comparisons and logic give "true" or "false".
 */
public class ScriptExpression {
    /**
     * Null for a leaf; otherwise !, neg, &&, ||, an arithmetic sign, or a comparison already
     * normalized to ==, !=, <, <=, > or >=.
     */
    private final String op;
    private final ScriptExpression left;
    /**
     * Null for the one-operand nodes ! and neg.
     */
    private final ScriptExpression right;
    /**
     * Set only on leaves: a quoted string without its quotes, or a bare word as written.
     */
    private final String value;

    private ScriptExpression(String op, ScriptExpression left, ScriptExpression right, String value) {
        this.op = op;
        this.left = left;
        this.right = right;
        this.value = value;
    }

    /**
     * Parses the text; null when it is blank.
     *
     * @param flags reserved; 1 is the form IfTag uses
     */
    public static ScriptExpression parse(String text, int flags) throws ExpressionException {
        // Blank text yields no tree, so callers must check for null before evaluating.
        if (StringUtils.isBlank(text)) {
            return null;
        }
        Parser p = new Parser(text);
        ScriptExpression e = p.or();
        // Anything left after a complete expression is an error; for example "a b" stops after a
        // and reports 'b' as unexpected.
        p.skip();
        if (p.pos < text.length()) {
            throw new ExpressionException("Unexpected '" + text.substring(p.pos) + "' in expression " + text + ".");
        }
        return e;
    }

    /**
     * Evaluates the tree.
     *
     * @param callback not used; references are resolved before parsing
     */
    public String evaluate(Object callback) throws ExpressionException {
        if (op == null) {
            return value;
        }
        // The left child is evaluated first; the right one waits so that && and || can skip it.
        String a = left.evaluate(callback);
        if (op.equals("!")) {
            return String.valueOf(!truth(a));
        }
        if (op.equals("neg")) {
            return format(-number(a));
        }
        // Java's short-circuit operators leave the right side unevaluated, so it cannot throw,
        // once the left side decides the result.
        if (op.equals("&&")) {
            return String.valueOf(truth(a) && truth(right.evaluate(callback)));
        }
        if (op.equals("||")) {
            return String.valueOf(truth(a) || truth(right.evaluate(callback)));
        }
        String b = right.evaluate(callback);
        // Only the one-character operators are substrings of this list; comparison tokens such as
        // <= give -1.
        if ("+-*/%".indexOf(op) != -1) {
            // Both sides must be numeric, so + never concatenates text and 'a' + 1 throws.
            double x = number(a), y = number(b);
            if (op.equals("/") || op.equals("%")) {
                // A zero divisor throws instead of yielding infinity or NaN.
                if (y == 0) {
                    throw new ExpressionException("Division by zero.");
                }
                // 7 % 2 gives 1.0, which format prints as 1; 7 / 2 prints 3.5.
                return format(op.equals("/") ? x / y : x % y);
            }
            return format(op.equals("+") ? x + y : op.equals("-") ? x - y : x * y);
        }
        int cmp;
        // The comparison is numeric only when both sides parse as doubles; otherwise it uses
        // case-sensitive String.compareTo, so 10 > 9 is true but 10 > 9a compares the text and is
        // false.
        try {
            cmp = Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            cmp = a.compareTo(b);
        }
        boolean r;
        if (op.equals("==")) {
            r = cmp == 0;
        } else if (op.equals("!=")) {
            r = cmp != 0;
        } else if (op.equals("<")) {
            r = cmp < 0;
        } else if (op.equals("<=")) {
            r = cmp <= 0;
        } else if (op.equals(">")) {
            r = cmp > 0;
        } else {
            r = cmp >= 0;
        }
        return String.valueOf(r);
    }

    /**
     * A value that StringUtils.toBoolean rejects with a ConversionException counts as true when it
     * is not blank.
     */
    private static boolean truth(String v) {
        try {
            return StringUtils.toBoolean(v, false);
        } catch (ConversionException e) {
            return !StringUtils.isBlank(v);
        }
    }

    private static double number(String v) throws ExpressionException {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ExpressionException("'" + v + "' is not a number.");
        }
    }

    /**
     * Whole finite values under 1e15 in magnitude print without a fraction, so 3.0 becomes 3; 2.5
     * stays 2.5, and 1e20 prints as 1.0E20.
     */
    private static String format(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** Recursive descent over the expression text. */
    private static class Parser {
        final String s;
        /**
         * The one cursor that every rule method advances past what it consumes.
         */
        int pos = 0;

        Parser(String s) {
            this.s = s;
        }

        void skip() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
        }

        /** Consumes the first of the tokens found here; words must end at a non-letter. */
        String take(String... tokens) {
            skip();
            for (String t : tokens) {
                // Matching ignores case and tries tokens in the order given, so callers list
                // two-character operators before their one-character prefixes.
                if (s.regionMatches(true, pos, t, 0, t.length())) {
                    int end = pos + t.length();
                    // A word token such as or is skipped when a letter or digit follows, so orange
                    // stays a bare word.
                    if (Character.isLetter(t.charAt(0)) && end < s.length() && Character.isLetterOrDigit(s.charAt(end))) {
                        continue;
                    }
                    pos = end;
                    return t;
                }
            }
            return null;
        }

        ScriptExpression or() throws ExpressionException {
            ScriptExpression e = and();
            // Each pass makes the tree built so far the left child, so a or b or c groups as (a or
            // b) or c.
            while (take("||", "or") != null) {
                e = new ScriptExpression("||", e, and(), null);
            }
            return e;
        }

        ScriptExpression and() throws ExpressionException {
            ScriptExpression e = not();
            while (take("&&", "and") != null) {
                e = new ScriptExpression("&&", e, not(), null);
            }
            return e;
        }

        ScriptExpression not() throws ExpressionException {
            skip();
            // The guard keeps the start of != from being read as negation. Because the operand of
            // not is parsed from comparison level, !a == b means !(a == b).
            if (!s.startsWith("!=", pos) && take("!", "not") != null) {
                return new ScriptExpression("!", not(), null, null);
            }
            return compare();
        }

        ScriptExpression compare() throws ExpressionException {
            ScriptExpression e = sum();
            // Two-character tokens come first so <= is not taken as < followed by =.
            String t = take("==", "!=", "<>", "<=", ">=", "=", "<", ">");
            if (t != null) {
                // = and <> are stored as == and !=, so evaluate needs only six comparison cases.
                t = t.equals("=") ? "==" : t.equals("<>") ? "!=" : t;
                // Only one comparison is read; in a < b < c the second < is left over and the
                // parse fails.
                e = new ScriptExpression(t, e, sum(), null);
            }
            return e;
        }

        ScriptExpression sum() throws ExpressionException {
            ScriptExpression e = product();
            String t;
            // Left grouping gives 8 - 3 - 2 = (8 - 3) - 2 = 3.
            while ((t = take("+", "-")) != null) {
                e = new ScriptExpression(t, e, product(), null);
            }
            return e;
        }

        ScriptExpression product() throws ExpressionException {
            ScriptExpression e = unary();
            String t;
            while ((t = take("*", "/", "%")) != null) {
                e = new ScriptExpression(t, e, unary(), null);
            }
            return e;
        }

        ScriptExpression unary() throws ExpressionException {
            // Minus recurses on itself, so --2 evaluates to 2; a minus before a word fails only at
            // evaluation, when the word is not a number.
            if (take("-") != null) {
                return new ScriptExpression("neg", unary(), null, null);
            }
            skip();
            if (pos >= s.length()) {
                throw new ExpressionException("Unexpected end of expression " + s + ".");
            }
            char c = s.charAt(pos);
            if (c == '(') {
                pos++;
                ScriptExpression e = or();
                if (take(")") == null) {
                    throw new ExpressionException("Missing ) in expression " + s + ".");
                }
                return e;
            }
            if (c == '\'' || c == '"') {
                // A quoted string ends at the next quote of the same kind and has no escapes, so
                // the other quote kind may appear inside it.
                int end = s.indexOf(c, pos + 1);
                if (end == -1) {
                    throw new ExpressionException("Unterminated string in expression " + s + ".");
                }
                String v = s.substring(pos + 1, end);
                pos = end + 1;
                return new ScriptExpression(null, null, null, v);
            }
            int start = pos;
            // Bare words take letters, digits and . _ : @ #, so 3.5 and data:x each read as one
            // operand.
            while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || "._:@#".indexOf(s.charAt(pos)) != -1)) {
                pos++;
            }
            // Nothing was read when an operator or symbol stands where an operand belongs, as in 1
            // + * 2.
            if (pos == start) {
                throw new ExpressionException("Unexpected '" + c + "' in expression " + s + ".");
            }
            return new ScriptExpression(null, null, null, s.substring(start, pos));
        }
    }
}
