/*
 * Turns one SQL statement into a query tree by recursive descent over a token list that
 * SqlTokenizer builds up front; pos indexes the current token, and every helper reads or advances
 * it. parse picks the statement kind from the first keyword and, except for CREATE and ALTER,
 * accepts an optional semicolon and then demands the end of the text. Conditions nest OR over AND,
 * AND over NOT and parentheses, and those over single comparisons. Each parameter marker becomes a
 * literal holding the caller's value at parse time, so the map must be filled before parsing.
 */
package TorbeNex;

import java.util.ArrayList;
import java.util.Map;

/**
 * Recursive-descent parser for SELECT (with joins, subqueries in FROM and set operations), INSERT,
 * UPDATE, DELETE and EXEC. Parameters ('?', '@name') are bound while parsing.
 */
public final class SqlParser {
    private final SqlTokenizer tokenizer;
    private final ArrayList<Token> tokens;
    private final Map<String, Object> parameters;
    /**
     * Index into tokens of the next unread token; the position in error messages is derived from
     * it.
     */
    private int pos;
    /**
     * Counts positional '?' markers in order of appearance, so the first binds to parameter key
     * "1" and the second to "2".
     */
    private int parameterCount;

    private final String sql;

    public SqlParser(String sql, Map<String, Object> parameters) throws ProviderException {
        this.sql = sql;
        this.tokenizer = new SqlTokenizer(sql);
        this.tokens = tokenizer.getTokens();
        this.parameters = parameters;
    }

    /** Makes the error for a syntax error at a position of the SQL text. */
    static ProviderException syntaxError(int position, String message) {
        return ErrorFactory.create(new ErrorInfo(ErrorCategory.SQL, "Syntax error at position " + position + ": " + message));
    }

    private ProviderException error(String expected) {
        Token t = peek();
        // Reports where the current token starts in the text and what it is, or 'end of text' at
        // the End token.
        return syntaxError(tokenizer.getPosition(pos), "expected " + expected + " but found "
                + (t.type == TokenType.End ? "end of text" : "'" + t.text + "'"));
    }

    public BaseQuery parse() throws ProviderException {
        BaseQuery query;
        if (isKeyword("INSERT")) {
            query = parseInsert();
        } else if (isKeyword("UPDATE")) {
            query = parseUpdate();
        } else if (isKeyword("DELETE")) {
            query = parseDelete();
        } else if (isKeyword("EXEC") || isKeyword("EXECUTE")) {
            query = parseExec();
        } else if (isKeyword("SELECT")) {
            query = parseQuery(false);
        } else if (isKeyword("CREATE") || isKeyword("ALTER")) {
            // Returns directly, so definitions skip the semicolon and end-of-text check below.
            return parseDefinition();
        } else {
            throw error("SELECT, INSERT, UPDATE, DELETE or EXEC");
        }
        // A trailing semicolon is optional, but anything after it fails: "SELECT a FROM t; x"
        // stops at 'x' with 'expected end of statement'.
        accept(TokenType.Semicolon);
        if (peek().type != TokenType.End) {
            throw error("end of statement");
        }
        return query;
    }

    /** CREATE [TEMP|TEMPORARY] TABLE ... and ALTER TABLE ...; their text is kept as written. */
    private BaseQuery parseDefinition() throws ProviderException {
        if (acceptKeyword("CREATE")) {
            // TEMP or TEMPORARY is consumed and kept, while TABLE is left in place so the kept
            // text starts with it: "CREATE TEMP TABLE t (a int)" yields "TEMP" and "TABLE t (a
            // int)".
            String keyword = isKeyword("TEMP") || isKeyword("TEMPORARY") ? next().text : "";
            if (!isKeyword("TABLE")) {
                throw error("TABLE");
            }
            return new CreateTableNode(keyword, sql.substring(tokenizer.getPosition(pos)).trim());
        }
        expectKeyword("ALTER");
        expectKeyword("TABLE");
        // Skips one token, the table name, to look at the action word. Only ADD is told apart, and
        // the whole statement text is kept.
        next();
        AlterActionType type = isKeyword("ADD") ? AlterActionType.ADD_COLUMN : AlterActionType.OTHER;
        return new AlterTableNode(type, sql.trim());
    }

    private Token peek() {
        return tokens.get(pos);
    }

    private Token next() {
        return tokens.get(pos++);
    }

    private boolean isKeyword(String word) {
        return peek().isKeyword(word);
    }

    private boolean acceptKeyword(String word) {
        if (isKeyword(word)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expectKeyword(String word) throws ProviderException {
        if (!acceptKeyword(word)) {
            throw error(word);
        }
    }

    private boolean accept(TokenType type) {
        if (peek().type == type) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(TokenType type, String text) throws ProviderException {
        if (!accept(type)) {
            throw error("'" + text + "'");
        }
    }

    private boolean acceptOperator(String op) {
        if (peek().type == TokenType.Operator && peek().text.equals(op)) {
            pos++;
            return true;
        }
        return false;
    }

    private String identifier() throws ProviderException {
        if (peek().type != TokenType.Identifier) {
            throw error("a name");
        }
        return next().text;
    }

    /** A table name; of a qualified name (catalog.schema.table) the last part. */
    private String tableName() throws ProviderException {
        String name = identifier();
        // For "db.dbo.orders" the loop reads db, then dbo, then orders, and returns orders.
        while (accept(TokenType.Dot)) {
            name = identifier();
        }
        return name;
    }

    /**
     * These words start or continue a clause, so alias() refuses them as bare aliases: in "FROM t
     * WHERE ...", WHERE is not taken as the alias of t. After AS, any name is accepted.
     */
    private static final String[] RESERVED = { "FROM", "WHERE", "GROUP", "HAVING", "ORDER", "LIMIT", "OFFSET", "UNION",
            "EXCEPT", "INTERSECT", "JOIN", "INNER", "LEFT", "CROSS", "ON", "SET", "VALUES", "SELECT", "OUTER" };

    /** An alias after [AS], or null. */
    private String alias() throws ProviderException {
        if (acceptKeyword("AS")) {
            return identifier();
        }
        Token t = peek();
        if (t.type == TokenType.Identifier) {
            for (String r : RESERVED) {
                if (t.isKeyword(r)) {
                    return null;
                }
            }
            pos++;
            return t.text;
        }
        return null;
    }

    private BaseQuery parseQuery(boolean nested) throws ProviderException {
        // Operands are parsed without their own ORDER BY or LIMIT, so those clauses after the last
        // operand apply to the whole result.
        BaseQuery query = parseSelect(nested, false);
        while (true) {
            SetOperator op;
            if (acceptKeyword("UNION")) {
                op = acceptKeyword("ALL") ? SetOperator.UNION_ALL : SetOperator.UNION;
            } else if (acceptKeyword("EXCEPT")) {
                op = SetOperator.EXCEPT;
            } else if (acceptKeyword("INTERSECT")) {
                op = SetOperator.INTERSECT;
            } else {
                break;
            }
            // Set operators chain to the left: "A UNION B EXCEPT C" becomes (A UNION B) EXCEPT C.
            // Each later operand is marked compound.
            query = new UnionQuery(query, op, parseSelect(nested, true));
        }
        ItemList<OrderByCriteria> orderBy = new ItemList<OrderByCriteria>();
        if (acceptKeyword("ORDER")) {
            expectKeyword("BY");
            do {
                ValueExpression e = expression();
                // DESC gives a descending key; otherwise an optional ASC is consumed and the key
                // is ascending.
                boolean asc = !acceptKeyword("DESC");
                if (asc) {
                    acceptKeyword("ASC");
                }
                orderBy.add(new OrderByCriteria(e, asc));
            } while (accept(TokenType.Comma));
        }
        ValueExpression limit = null;
        ValueExpression offset = null;
        if (acceptKeyword("LIMIT")) {
            limit = expression();
            // OFFSET is read only right after a LIMIT value.
            if (acceptKeyword("OFFSET")) {
                offset = expression();
            }
        }
        // The query is either a single SelectStatement or a UnionQuery built above. With no ORDER
        // BY it still receives an empty list, and limit and offset stay null when absent.
        if (query instanceof SelectStatement) {
            ((SelectStatement) query).orderBy = orderBy;
            ((SelectStatement) query).limit = limit;
            ((SelectStatement) query).offset = offset;
        } else {
            ((UnionQuery) query).orderBy = orderBy;
            ((UnionQuery) query).limit = limit;
            ((UnionQuery) query).offset = offset;
        }
        return query;
    }

    private SelectStatement parseSelect(boolean nested, boolean compound) throws ProviderException {
        expectKeyword("SELECT");
        boolean distinct = acceptKeyword("DISTINCT");
        if (!distinct) {
            acceptKeyword("ALL");
        }
        // TOP takes a single value, such as 10 or a parameter.
        ValueExpression top = acceptKeyword("TOP") ? primary() : null;
        ItemList<QueryField> columns = new ItemList<QueryField>();
        do {
            columns.add(selectItem());
        } while (accept(TokenType.Comma));

        TableReference from = null;
        ItemList<TableReference> joins = new ItemList<TableReference>();
        ItemList<TableSource> tables = new ItemList<TableSource>();
        if (acceptKeyword("FROM")) {
            from = fromItem();
            tables.add(from);
            while (true) {
                JoinNode join;
                // A comma or CROSS JOIN makes a join with no condition and left set to false.
                // Plain JOIN, INNER JOIN and LEFT [OUTER] JOIN all require ON and a condition.
                if (accept(TokenType.Comma)) {
                    join = new JoinNode(fromItem(), false, null);
                } else if (acceptKeyword("CROSS")) {
                    expectKeyword("JOIN");
                    join = new JoinNode(fromItem(), false, null);
                } else if (isKeyword("JOIN") || isKeyword("INNER") || isKeyword("LEFT")) {
                    boolean left = acceptKeyword("LEFT");
                    if (left) {
                        acceptKeyword("OUTER");
                    } else {
                        acceptKeyword("INNER");
                    }
                    expectKeyword("JOIN");
                    TableReference table = fromItem();
                    expectKeyword("ON");
                    join = new JoinNode(table, left, condition());
                } else {
                    break;
                }
                joins.add(join);
                // tables collects the FROM table and each joined table in order, and setTables
                // hands it to the statement.
                tables.add(join.getTable());
            }
        }
        Criteria where = null;
        // The WHERE criteria are targeted at the FROM table, not at any joined table.
        if (acceptKeyword("WHERE")) {
            where = condition();
            where.setTarget(from);
        }
        ItemList<GroupColumn> groupBy = new ItemList<GroupColumn>();
        if (acceptKeyword("GROUP")) {
            expectKeyword("BY");
            do {
                groupBy.add(new GroupColumn(expression()));
            } while (accept(TokenType.Comma));
        }
        Criteria having = acceptKeyword("HAVING") ? condition() : null;
        // Order-by, limit and offset are placeholders here; parseQuery replaces them.
        SelectStatement select = new SelectStatement(columns, where, having, joins, new ItemList<OrderByCriteria>(),
                distinct, from, groupBy, nested, null, null, compound, top);
        select.setTables(tables);
        return select;
    }

    private QueryField selectItem() throws ProviderException {
        if (acceptOperator("*")) {
            return new WildcardColumn();
        }
        // Three-token lookahead for "t.*", which yields a wildcard over table t; pos += 2 then
        // skips the dot and the star.
        if (peek().type == TokenType.Identifier && tokens.get(pos + 1).type == TokenType.Dot
                && tokens.get(pos + 2).type == TokenType.Operator && tokens.get(pos + 2).text.equals("*")) {
            String table = next().text;
            pos += 2;
            return new WildcardColumn(table);
        }
        ValueExpression e = expression();
        String alias = alias();
        // A plain column serves as its own field; any other value is wrapped in a field named by
        // its text form. The alias may be null.
        QueryField field = e instanceof ColumnField ? (QueryField) e : new QueryField(e.toString(), null, e);
        field.setAlias(alias);
        return field;
    }

    private TableReference fromItem() throws ProviderException {
        if (accept(TokenType.Open)) {
            BaseQuery query = parseQuery(true);
            expect(TokenType.Close, ")");
            // A subquery in FROM may be left without an alias, in which case null is passed.
            return new DerivedTableRef(alias(), query);
        }
        NamedTableInfo info = new NamedTableInfo(tableName());
        String alias = alias();
        return alias == null ? new NamedTableRef(info) : new NamedTableRef(alias, info);
    }

    private BaseQuery parseInsert() throws ProviderException {
        expectKeyword("INSERT");
        expectKeyword("INTO");
        NamedTableRef table = new NamedTableRef(new NamedTableInfo(tableName()));
        ItemList<QueryField> columns = new ItemList<QueryField>();
        if (accept(TokenType.Open)) {
            do {
                columns.add(new ColumnField(null, identifier()));
            } while (accept(TokenType.Comma));
            expect(TokenType.Close, ")");
        }
        if (acceptKeyword("VALUES")) {
            expect(TokenType.Open, "(");
            int i = 0;
            do {
                // VALUES must give exactly one value per listed column, matched by index. "INSERT
                // INTO t (a, b) VALUES (1)" fails with 'a value for each column', and with no
                // column list the first value already fails.
                if (i >= columns.size()) {
                    throw error("as many values as columns");
                }
                columns.get(i++).setValue(expression());
            } while (accept(TokenType.Comma));
            if (i < columns.size()) {
                throw error("a value for each column");
            }
            expect(TokenType.Close, ")");
            return new InsertStatement(table, columns, null);
        }
        if (!isKeyword("SELECT")) {
            throw error("VALUES or SELECT");
        }
        // Any other form must be INSERT ... SELECT, which is parsed as a nested query.
        return new InsertStatement(table, columns, parseQuery(true));
    }

    private BaseQuery parseUpdate() throws ProviderException {
        expectKeyword("UPDATE");
        NamedTableInfo info = new NamedTableInfo(tableName());
        String alias = alias();
        TableReference table = alias == null ? new NamedTableRef(info) : new NamedTableRef(alias, info);
        expectKeyword("SET");
        ItemList<QueryField> columns = new ItemList<QueryField>();
        do {
            // column() always returns a ColumnField, so the cast holds; "SET t.a = 1" keeps the
            // qualifier t.
            ColumnField column = (ColumnField) column();
            expectOperator("=");
            column.setValue(expression());
            columns.add(column);
        } while (accept(TokenType.Comma));
        Criteria where = null;
        if (acceptKeyword("WHERE")) {
            where = condition();
            where.setTarget(table);
        }
        return new UpdateStatement(table, columns, where);
    }

    private BaseQuery parseDelete() throws ProviderException {
        expectKeyword("DELETE");
        // FROM is optional, so "DELETE t WHERE ..." and "DELETE FROM t WHERE ..." parse the same.
        acceptKeyword("FROM");
        TableReference table = new NamedTableRef(new NamedTableInfo(tableName()));
        Criteria where = null;
        if (acceptKeyword("WHERE")) {
            where = condition();
            where.setTarget(table);
        }
        return new DeleteStatement(table, where);
    }

    private BaseQuery parseExec() throws ProviderException {
        // Steps over EXEC or EXECUTE, which parse has already checked.
        pos++;
        TableReference procedure = new NamedTableRef(new NamedTableInfo(tableName()));
        ItemList<QueryField> parameters = new ItemList<QueryField>();
        if (peek().type == TokenType.Identifier || peek().type == TokenType.Parameter) {
            do {
                Token name = next();
                // This check is only reached after a comma; pos-- puts the bad token back so the
                // error names it.
                if (name.type != TokenType.Identifier && name.type != TokenType.Parameter) {
                    pos--;
                    throw error("a parameter name");
                }
                expectOperator("=");
                // "EXEC p @id = 5" gives a parameter named id, while bare names are kept as
                // written.
                String text = name.text.startsWith("@") ? name.text.substring(1) : name.text;
                parameters.add(new QueryField(text, null, expression()));
            } while (accept(TokenType.Comma));
        }
        return new ExecStatement(procedure, parameters);
    }

    private void expectOperator(String op) throws ProviderException {
        if (!acceptOperator(op)) {
            throw error("'" + op + "'");
        }
    }

    private Criteria condition() throws ProviderException {
        Criteria left = andCondition();
        while (acceptKeyword("OR")) {
            // OR binds loosest and chains left: "a=1 OR b=2 AND c=3" becomes a=1 OR (b=2 AND c=3).
            left = new LogicalCriteria(left, LogicalOperator.Or, andCondition());
        }
        return left;
    }

    private Criteria andCondition() throws ProviderException {
        Criteria left = notCondition();
        while (acceptKeyword("AND")) {
            left = new LogicalCriteria(left, LogicalOperator.And, notCondition());
        }
        return left;
    }

    private Criteria notCondition() throws ProviderException {
        if (acceptKeyword("NOT")) {
            // NOT is recursive, so "NOT NOT a=1" is wrapped twice.
            return new WrappedCriteria(notCondition());
        }
        // An opening parenthesis here always starts a grouped condition, which is kept as its own
        // node.
        if (accept(TokenType.Open)) {
            Criteria inner = condition();
            expect(TokenType.Close, ")");
            return new ParenthesesCriteria(inner);
        }
        return predicate();
    }

    private Criteria predicate() throws ProviderException {
        ValueExpression left = expression();
        if (acceptKeyword("IS")) {
            boolean not = acceptKeyword("NOT");
            if (!accept(TokenType.Null)) {
                throw error("NULL");
            }
            // IS [NOT] NULL compares against a null literal, and NULL must follow directly.
            return new ComparisonCriteria(left, not ? ComparisonOperator.IS_NOT : ComparisonOperator.IS,
                    new LiteralValue(null, false, null));
        }
        // A leading NOT is allowed only before LIKE or IN. The finished comparison is then
        // wrapped, just as for NOT in notCondition.
        boolean not = acceptKeyword("NOT");
        Criteria c;
        if (acceptKeyword("LIKE")) {
            c = new ComparisonCriteria(left, ComparisonOperator.LIKE, expression());
        } else if (acceptKeyword("IN")) {
            expect(TokenType.Open, "(");
            ValueList list;
            if (isKeyword("SELECT")) {
                // IN takes either a subquery or a comma list of values inside the parentheses.
                list = new ValueList(parseQuery(true));
            } else {
                ItemList<ValueExpression> items = new ItemList<ValueExpression>();
                do {
                    items.add(expression());
                } while (accept(TokenType.Comma));
                list = new ValueList(items);
            }
            expect(TokenType.Close, ")");
            c = new ComparisonCriteria(left, ComparisonOperator.IN, list);
        } else if (not) {
            throw error("LIKE or IN");
        } else {
            ComparisonOperator op = comparisonOperator();
            c = new ComparisonCriteria(left, op, expression());
        }
        return not ? new WrappedCriteria(c) : c;
    }

    private ComparisonOperator comparisonOperator() throws ProviderException {
        Token t = peek();
        if (t.type == TokenType.Operator) {
            String s = t.text;
            // Both = and == mean equal, and both <> and != mean not equal. Any other token,
            // whether an operator or not, is a syntax error.
            ComparisonOperator op = s.equals("=") || s.equals("==") ? ComparisonOperator.EQUAL
                    : s.equals("<>") || s.equals("!=") ? ComparisonOperator.NOT_EQUAL
                    : s.equals(">") ? ComparisonOperator.BIGGER
                    : s.equals(">=") ? ComparisonOperator.BIGGER_EQUAL
                    : s.equals("<") ? ComparisonOperator.SMALLER
                    : s.equals("<=") ? ComparisonOperator.SMALLER_EQUAL : null;
            if (op != null) {
                pos++;
                return op;
            }
        }
        throw error("a comparison operator");
    }

    private ValueExpression expression() throws ProviderException {
        // Delegates straight to primary, so a value is one literal, parameter, negative number,
        // function call or column, with no arithmetic between them.
        return primary();
    }

    private ValueExpression primary() throws ProviderException {
        Token t = peek();
        switch (t.type) {
            case Text:
                pos++;
                return new LiteralValue(t.text, true, null);
            case Number:
                pos++;
                return new LiteralValue(t.text, false, null);
            case Null:
                pos++;
                return new LiteralValue(null, false, null);
            case Parameter:
                pos++;
                // A '?' takes the next ordinal, so "a = ? AND b = ?" binds keys "1" and "2", while
                // "@id" binds key "id".
                return bind(t.text.equals("?") ? String.valueOf(++parameterCount) : t.text.substring(1));
            case Operator:
                // A minus directly before a number becomes a negative literal, so '-' followed by
                // '5' gives "-5"; a minus anywhere else is an error.
                if (t.text.equals("-") && tokens.get(pos + 1).type == TokenType.Number) {
                    pos++;
                    return new LiteralValue("-" + next().text, false, null);
                }
                break;
            case Identifier:
                // An unquoted name followed by '(' is a function call with zero or more arguments,
                // as in NOW(). A quoted name is always read as a column.
                if (!t.quoted && tokens.get(pos + 1).type == TokenType.Open) {
                    pos += 2;
                    ItemList<ValueExpression> args = new ItemList<ValueExpression>();
                    if (!accept(TokenType.Close)) {
                        do {
                            args.add(expression());
                        } while (accept(TokenType.Comma));
                        expect(TokenType.Close, ")");
                    }
                    return new FunctionCall(t.text, args);
                }
                return column();
            default:
                break;
        }
        throw error("a value or column");
    }

    private ValueExpression column() throws ProviderException {
        String name = identifier();
        if (accept(TokenType.Dot)) {
            // "t.a" gives table t and column a, while "a" has no table.
            return new ColumnField(name, identifier());
        }
        return new ColumnField(null, name);
    }

    private LiteralValue bind(String name) {
        Object value = parameters == null ? null : parameters.get(name);
        // Numbers and booleans become non-text literals; any other value is marked as text. A null
        // map or an absent key binds a null value, also marked as text, and the parameter name is
        // kept on the literal.
        boolean text = !(value instanceof Number || value instanceof Boolean);
        return new LiteralValue(value == null ? null : value.toString(), text, name);
    }
}
