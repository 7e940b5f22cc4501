package TorbeNex;

/**
 * The SQL dialect a statement was written in. The parser reads the one dialect it knows, so
 * statements carry null.
 */
public interface Dialect {
}
