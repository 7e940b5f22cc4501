/*
 * Renders a statement tree as SQL text in one shared buffer. write picks the clause layout from
 * the statement's class and recurses into a union's sides or an insert's source, so nested
 * statements land inline in the same text. Parts are written through their own string form. The
 * buffer is never reset, so two calls to write give their texts run together in getOutput.
 */
package TorbeNex;

/**
 * Writes a statement tree back as SQL text.
 */
public final class QueryWriter {
    private final StringBuilder output = new StringBuilder();

    private QueryWriter() {
    }

    public static QueryWriter create() {
        return new QueryWriter();
    }

    public void write(BaseQuery query) throws Exception {
        if (query instanceof SelectStatement) {
            SelectStatement s = (SelectStatement) query;
            output.append("SELECT ");
            if (s.isDistinct()) {
                output.append("DISTINCT ");
            }
            // TOP is written after DISTINCT and before the column list, so the output reads SELECT
            // DISTINCT TOP 5 a.
            if (s.getTop() != null) {
                output.append("TOP ").append(s.getTop()).append(' ');
            }
            for (int i = 0; i < s.getColumns().size(); i++) {
                QueryField f = s.getColumns().get(i);
                // The separator depends on position: nothing before the first column and a comma
                // before each later one.
                output.append(i > 0 ? ", " : "").append(f);
                if (f.getAlias() != null) {
                    output.append(" AS [").append(f.getAlias()).append(']');
                }
            }
            if (s.getTable() != null) {
                output.append(" FROM ").append(s.getTable());
            }
            for (TableReference join : s.getJoins()) {
                output.append(' ').append(join);
            }
            append(" WHERE ", s.getWhere());
            for (int i = 0; i < s.getGroupBy().size(); i++) {
                // The first item carries the GROUP BY keyword and each later one a comma, so an
                // empty list writes no clause at all.
                output.append(i > 0 ? ", " : " GROUP BY ").append(s.getGroupBy().get(i));
            }
            append(" HAVING ", s.getHaving());
            writeTail(s.getOrderBy(), s.getLimit(), s.getOffset());
        } else if (query instanceof UnionQuery) {
            UnionQuery u = (UnionQuery) query;
            write(u.getLeft());
            // Underscores in the operator's constant name become spaces, so a constant named
            // UNION_ALL would be written UNION ALL.
            output.append(' ').append(u.getOperator().name().replace('_', ' ')).append(' ');
            write(u.getRight());
            // The tail comes after both sides, so ORDER BY, LIMIT and OFFSET are written once, for
            // the whole union.
            writeTail(u.getOrderBy(), u.getLimit(), u.getOffset());
        } else if (query instanceof InsertStatement) {
            InsertStatement s = (InsertStatement) query;
            output.append("INSERT INTO ").append(s.getTable());
            ItemList<QueryField> cols = s.getColumns();
            for (int i = 0; i < cols.size(); i++) {
                // The first name opens the parenthesis and the last closes it, so a single column
                // b is written (b).
                output.append(i > 0 ? ", " : " (").append(cols.get(i).getName()).append(i == cols.size() - 1 ? ")" : "");
            }
            if (s.getSource() != null) {
                output.append(' ');
                // An insert from a query writes the nested statement into this same buffer.
                write(s.getSource());
            } else {
                for (int i = 0; i < cols.size(); i++) {
                    output.append(i > 0 ? ", " : " VALUES (").append(cols.get(i).getValue());
                }
                output.append(')');
            }
        } else if (query instanceof UpdateStatement) {
            UpdateStatement s = (UpdateStatement) query;
            output.append("UPDATE ").append(s.getTable());
            for (int i = 0; i < s.getColumns().size(); i++) {
                QueryField f = s.getColumns().get(i);
                output.append(i > 0 ? ", " : " SET ").append(f.getName()).append(" = ").append(f.getValue());
            }
            append(" WHERE ", s.getWhere());
        } else if (query instanceof DeleteStatement) {
            output.append("DELETE FROM ").append(query.getTable());
            append(" WHERE ", ((DeleteStatement) query).getWhere());
        } else if (query instanceof ExecStatement) {
            ExecStatement s = (ExecStatement) query;
            output.append("EXEC ").append(s.getProcedureName());
            for (int i = 0; i < s.getParameters().size(); i++) {
                QueryField f = s.getParameters().get(i);
                // Each parameter is written as name = value, the first after a space and the rest
                // after commas.
                output.append(i > 0 ? ", " : " ").append(f.getName()).append(" = ").append(f.getValue());
            }
        }
    }

    /**
     * Writes the keyword and part only when the part is not null, so absent WHERE, HAVING, LIMIT
     * and OFFSET clauses are left out.
     */
    private void append(String keyword, Object part) {
        if (part != null) {
            output.append(keyword).append(part);
        }
    }

    private void writeTail(ItemList<OrderByCriteria> orderBy, ValueExpression limit, ValueExpression offset) {
        for (int i = 0; i < orderBy.size(); i++) {
            output.append(i > 0 ? ", " : " ORDER BY ").append(orderBy.get(i));
        }
        append(" LIMIT ", limit);
        append(" OFFSET ", offset);
    }

    public String getOutput() {
        return output.toString();
    }
}
