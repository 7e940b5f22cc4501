package TorbeNex;

/**
 * The kinds of SQL tokens the tokenizer produces.
 */
public enum TokenType {
    /** A word: keyword or identifier (quoted identifiers set Token.quoted). */
    Identifier,
    /** The NULL keyword. */
    Null,
    /** A '?' or '@name' parameter. */
    Parameter,
    /** '{' opening a JDBC escape. */
    ESCInitiator,
    /** '}' closing a JDBC escape. */
    ESCTerminator,
    /** '(' */
    Open,
    /** ')' */
    Close,
    /** '.' */
    Dot,
    /** An operator such as =, <>, *, +. */
    Operator,
    /** A quoted string literal. */
    Text,
    /** A numeric literal. */
    Number,
    /** ',' */
    Comma,
    /** ';' */
    Semicolon,
    /** The end of the text. */
    End
}
