package TorbeNex;

import java.util.Map;

/**
 * A parsed SQL statement as handed to the executors: its tree and its kind.
 */
public class ParsedQuery {
    private final String sql;
    private final StatementType type;
    private final BaseQuery tree;

    /**
     * Wraps SQL text that is passed on as written, without parsing.
     */
    public ParsedQuery(String sql, Map<String, Object> parameters, StatementType type) {
        this.sql = sql;
        this.type = type;
        // This form has no tree, so every statement getter returns null, and the type is the one
        // the caller gives.
        this.tree = null;
    }

    /**
     * Wraps a statement tree.
     */
    public ParsedQuery(BaseQuery tree) {
        // Null text marks a tree built elsewhere, so getSql returns null for it.
        this(null, tree);
    }

    /** Wraps a statement tree parsed from the text. */
    private ParsedQuery(String sql, BaseQuery tree) {
        this.sql = sql;
        this.tree = tree;
        // The type always follows the tree: a null tree or an EXEC statement gives UNKNOWN.
        this.type = typeOf(tree);
    }

    /**
     * Parses SQL text.
     */
    public static ParsedQuery parse(String sql) throws ProviderException {
        return parse(sql, null);
    }

    /**
     * Parses SQL text and binds its parameters: '?' number n (from 1) reads key "n", '@name' reads
     * key "name".
     */
    public static ParsedQuery parse(String sql, Map<String, Object> parameters) throws ProviderException {
        return new ParsedQuery(sql, new SqlParser(sql, parameters).parse());
    }

    private static StatementType typeOf(BaseQuery tree) {
        // A UNION counts as a SELECT; getSelect walks to its leftmost branch.
        if (tree instanceof SelectStatement || tree instanceof UnionQuery) {
            return StatementType.SELECT;
        } else if (tree instanceof InsertStatement) {
            return StatementType.INSERT;
        } else if (tree instanceof UpdateStatement) {
            return StatementType.UPDATE;
        } else if (tree instanceof DeleteStatement) {
            return StatementType.DELETE;
        }
        return StatementType.UNKNOWN;
    }

    /** Gets the SQL text given to the unparsed form, or null. */
    public String getSql() {
        return sql;
    }

    public StatementType getType() {
        return type;
    }

    public StatementType getQueryType() {
        return getType();
    }

    public BaseQuery getStatement() {
        return tree;
    }

    public BaseQuery getTree() {
        return getStatement();
    }

    public BaseQuery getClause() {
        return getStatement();
    }

    /** Gets the SELECT (the first branch of a UNION), or null. */
    public SelectStatement getSelect() {
        BaseQuery q = tree;
        // Follows left branches only, e.g. (A UNION B) UNION C gives A.
        while (q instanceof UnionQuery) {
            q = ((UnionQuery) q).getLeft();
        }
        return q instanceof SelectStatement ? (SelectStatement) q : null;
    }

    public InsertStatement getInsert() {
        // Only a top-level INSERT matches; the same goes for UPDATE, DELETE and EXEC below.
        return tree instanceof InsertStatement ? (InsertStatement) tree : null;
    }

    public UpdateStatement getUpdate() {
        return tree instanceof UpdateStatement ? (UpdateStatement) tree : null;
    }

    public DeleteStatement getDelete() {
        return tree instanceof DeleteStatement ? (DeleteStatement) tree : null;
    }

    /** Gets the EXEC statement, or null. */
    public ExecStatement getExec() {
        return tree instanceof ExecStatement ? (ExecStatement) tree : null;
    }
}
