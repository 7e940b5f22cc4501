package TorbeNex;

/**
 * Represents a token.
 */
public final class Token
{
    /**
     * The token kind/type.
     */
    public final TokenType type;
    
    /**
     * The token text.
     */
    public final String text;

    /**
     * A value indicating whether the token is quoted.
     */
    public final boolean quoted;

    /**
     * The token prefix (if any).
     */
    public final String prefix;

    /**
     * The token suffix (if any).
     */
    public final String suffix;

    /**
     * Gets an empty token instance.
     */
    public static final Token EMPTY = new Token("", TokenType.Identifier);
    
    /**
     * Gets a null token.
     */
    public static final Token NULL = new Token("NULL", TokenType.Null);
    
    /**
     * Gets a parameter token.
     */
    public static final Token PARAMETER = new Token("?", TokenType.Parameter);
    
    /**
     * Gets an escape token.
     */
    public static final Token ESC_INITIATOR = new Token("{", TokenType.ESCInitiator);
    
    /**
     * Gets an escape terminator.
     */
    public static final Token ESC_TERMINATOR = new Token("}", TokenType.ESCTerminator);
    
    /**
     * Gets an open parenthesis.
     */
    public static final Token OPEN_PAREN = new Token("(", TokenType.Open);
    
    /**
     * Gets a close parenthesis.
     */
    public static final Token CLOSE_PAREN = new Token(")", TokenType.Close);

    /**
     * Gets a dot.
     */
    public static final Token DOT = new Token(".", TokenType.Dot);
    
    /**
     * Gets an equals token.
     */
    public static final Token EQUALS = new Token("=", TokenType.Operator);
    
    /**
     * Gets a greater-than token.
     */
    public static final Token GREATER = new Token(">", TokenType.Operator);
    
    /**
     * Gets a greater-equal token.
     */
    public static final Token GREATER_EQUAL = new Token(">=", TokenType.Operator);

    /**
     * Gets a less-than token.
     */
    public static final Token LESS = new Token("<", TokenType.Operator);
    
    /**
     * Gets a less-equal token.
     */
    public static final Token LESS_EQUAL = new Token("<=", TokenType.Operator);

    /**
     * Gets a not-equal token.
     */
    public static final Token NOT_EQUAL = new Token("!=", TokenType.Operator);
    
    /**
     * Gets a string concatenation token.
     */
    public static final Token CONCAT = new Token("||", TokenType.Operator);
    
    /**
     * Gets a less-greater token.
     */
    public static final Token LESS_GREATER = new Token("<>", TokenType.Operator);
    
    /**
     * Gets a null-safe equal token.
     */
    public static final Token NULL_SAFE_EQUAL = new Token("<=>", TokenType.Operator);
    
    /**
     * Gets a double-equal token.
     */
    public static final Token DOUBLE_EQUAL = new Token("==", TokenType.Operator);
    
    /**
     * Gets an addition token.
     */
    public static final Token PLUS = new Token("+", TokenType.Operator);
    
    /**
     * Gets a subtraction token.
     */
    public static final Token MINUS = new Token("-", TokenType.Operator);
    
    /**
     * Gets a multiplication token.
     */
    public static final Token MULTIPLY = new Token("*", TokenType.Operator);

    /**
     * Gets a division token.
     */
    public static final Token DIVIDE = new Token("/", TokenType.Operator);

    /**
     * Gets a modulo token.
     */
    public static final Token MODULO = new Token("%", TokenType.Operator);
    
    /**
     * Gets a NOT token.
     */
    public static final Token NOT = new Token("!", TokenType.Operator);
    
    /**
     * Gets a pipe token.
     */
    public static final Token PIPE = new Token("|", TokenType.Operator);

    /**
     * Initializes a new instance of the Token class
     * for the specified text and type.
     */
    public Token(String text, TokenType type)
    {
        // Plain tokens are unquoted and have no prefix or suffix.
        this (text, false, null, null, type);
    }

    /**
     * Initializes a new instance of the Token class
     * for the specified text, quoting, prefix, suffix and type.
     */
    public Token(String text, boolean quoted, String prefix, String suffix, TokenType type)
    {
        this.type = type;
        this.text = text;
        this.quoted = quoted;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * Gets a value indicating whether the token equals the empty token
     * <see cref="EMPTY"/>.
     */
    public boolean isEmpty()
    {
        // Compares with EMPTY: empty text of type Identifier.
        return equals(EMPTY);
    }

    /**
     * Returns the token text.
     */
    @Override
    public String toString()
    {
        return text;
    }

    /**
     * Gets a value indicating whether this token represents the
     * specified keyword.
     */
    public boolean isKeyword(String name)
    {
        if (type != TokenType.Identifier)
        {
            return false;
        }

        // A quoted identifier is never treated as a keyword.
        if (quoted)
        {
            return false;
        }

        return text.equalsIgnoreCase(name);
    }

    /**
     * Returns the HashCode for this Object.
     * @return The HashCode for this Object.
     */
    @Override
    public int hashCode()
    {
        int hash = 7;
        hash = (97 * hash) + this.type.hashCode();
        // The text is lowercased so that tokens equal under the case-insensitive equals also share
        // a hash code. Prefix, suffix and quoting are ignored.
        hash = (97 * hash) + this.text.toLowerCase().hashCode();
        return hash;
    }

    /**
     * Returns whether a supplied Object is equal to this Token.
     * Comparison of the <see cref="text"/> is case-insensitive.
     * @return TRUE if the Objects are equal; else FALSE.
     */
    @Override
    public boolean equals(Object subject)
    {
        if (subject instanceof Token)
        {
            Token token = (Token)subject;
            // Quoting, prefix and suffix do not take part in equality. The non-short-circuit & has
            // the same result here because both sides are plain booleans.
            return text.equalsIgnoreCase(token.text)
                & token.type == type;
        }
        else if (subject instanceof String)
        {
            // A String is compared with the text only, ignoring type. This is not symmetric,
            // because String.equals(token) is false.
            return text.equalsIgnoreCase((String)subject);
        }

        return false;
    }

    /**
     * Determines whether the text of the current token is equal to the given string.
     */
    public boolean textEquals(String comparison)
    {
        return text.equalsIgnoreCase(comparison);
    }

    /**
     * Determines whether this token is equal to the given object.
     */
    public boolean isEqualTo(Object subject)
    {
        return this.equals(subject);
    }

    /**
     * Determines whether this token represents a parameter.
     */
    public boolean isParameter()
    {
        return equals(PARAMETER) 
                || type == TokenType.Parameter
                || (type == TokenType.Identifier && text.startsWith("@") && !quoted);
    }
}
