/*
 * Answers a SELECT or a set operation as TableRows, reading base rows from a RowSource and doing
 * everything the source does not in memory. For a single plain table, the QueryProcessor splits
 * the statement, and the pushed part reaches the source either once or once per value of an IN
 * list. Joins and subqueries instead read each table whole and build a Frame of parallel column
 * lists. From there one pipeline runs in order: WHERE, grouping, HAVING, projection, DISTINCT,
 * sorting, then paging. Every comparison goes through compare and keyOf, so numeric text and
 * numbers meet as equal values.
 */
package TorbeNex;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Runs SQL over the rows of a RowSource: the query processor decides what the source applies, and
 * this class does the rest in memory (WHERE parts, joins, GROUP BY with SUM/MIN, HAVING,
 * DISTINCT, ORDER BY, set operations, LIMIT/OFFSET/TOP).
 */
public final class QueryEvaluator {
    /**
     * Makes the split for single-table selects and names the per-column read policy; it is not
     * used for joined or subquery reads.
     */
    private final QueryProcessor processor;
    /**
     * The only place base rows come from. Every table read, pushed or whole, ends in getRows.
     */
    private final RowSource source;

    public QueryEvaluator(QueryProcessor processor, RowSource source) {
        this.processor = processor;
        this.source = source;
    }

    /** Runs a parsed SELECT or set operation. */
    public TableRows evaluate(BaseQuery query) throws ProviderException {
        // Set operations are checked first so that a UnionQuery is routed to union, which calls
        // evaluate recursively for each side.
        if (query instanceof UnionQuery) {
            return union((UnionQuery) query);
        }
        if (!(query instanceof SelectStatement)) {
            throw error("Only SELECT statements return rows");
        }
        return select((SelectStatement) query);
    }

    /** The columns and rows met while evaluating; each column remembers its FROM item. */
    private static final class Frame {
        /**
         * names, owners and types are parallel lists, one entry per frame column. Each row array
         * in rows is indexed the same way, so a column's position is valid in all four.
         */
        final ArrayList<String> names = new ArrayList<String>();
        final ArrayList<TableReference> owners = new ArrayList<TableReference>();
        final ArrayList<Integer> types = new ArrayList<Integer>();
        List<Object[]> rows = new ArrayList<Object[]>();

        void addColumns(TableRows r, TableReference owner) {
            for (int i = 0; i < r.getColumns().length; i++) {
                names.add(r.getColumns()[i]);
                owners.add(owner);
                // Without source types, every column is typed VARCHAR.
                types.add(r.getTypes() == null ? Types.VARCHAR : r.getTypes()[i]);
            }
        }

        /**
         * Returns the first matching position, so an unqualified name shared by two joined tables
         * resolves to the leftmost one. A qualified name must match the owner's alias or table
         * name, ignoring case.
         */
        int find(ColumnField c) {
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i).equalsIgnoreCase(c.getName()) && (c.getTableName() == null || owns(owners.get(i), c.getTableName()))) {
                    return i;
                }
            }
            return -1;
        }

        static boolean owns(TableReference owner, String qualifier) {
            // A column with no owner never satisfies a qualifier.
            return owner != null && (qualifier.equalsIgnoreCase(owner.getAlias()) || qualifier.equalsIgnoreCase(owner.getName()));
        }
    }

    /**
     * Order of steps: build the frame, filter by WHERE, project, group, apply HAVING, apply
     * DISTINCT, sort and page. Each step reads only what the earlier ones left.
     */
    private TableRows select(SelectStatement s) throws ProviderException {
        Frame f = new Frame();
        Criteria where = s.getWhere();
        boolean orderPushed = false;
        if (s.getTable() == null) {
            // With no FROM, one empty row stands in so that SELECT 1 yields exactly one row.
            f.rows.add(new Object[0]);
        } else if (s.getJoins().isEmpty() && !s.getTable().isSubquery()) {
            ProcessingResult split = processor.process(s);
            // The whole WHERE is checked again on the rows read: a part handed to the source is
            // only as exact as the API's filter for that column (an IN on a column it cannot
            // filter comes back unfiltered).
            where = s.getWhere();
            ComparisonCriteria perValue = perValueColumn(s, split);
            TableRows r = perValue == null ? source.getRows(s, split) : readPerValue(s, split, perValue);
            // A source ordering is only trusted for a single read; per-value reads are
            // concatenated in IN-list order, so they are sorted here instead.
            orderPushed = split.isOrderPushed() && perValue == null;
            f.addColumns(r, (TableReference) s.getTable());
            f.rows = r.getRows();
        } else {
            // Joins and subqueries read each FROM item whole; WHERE and ON are then applied
            // entirely in memory.
            f = read((TableReference) s.getTable());
            for (TableReference join : s.getJoins()) {
                f = join(f, (JoinNode) join);
            }
        }
        if (where != null) {
            List<Object[]> kept = new ArrayList<Object[]>();
            for (Object[] row : f.rows) {
                // Only TRUE keeps a row; FALSE and unknown (null) both drop it.
                if (Boolean.TRUE.equals(test(where, f, row, null))) {
                    kept.add(row);
                }
            }
            f.rows = kept;
        }

        // Output columns: * expands to the columns of the FROM items.
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<Integer> types = new ArrayList<Integer>();
        ArrayList<ValueExpression> exprs = new ArrayList<ValueExpression>();
        // Grouping switches on for a GROUP BY, or for a select item that is itself an aggregate
        // call, as in SELECT SUM(x) FROM t.
        boolean aggregate = !s.getGroupBy().isEmpty();
        for (QueryField field : s.getColumns()) {
            if (field instanceof WildcardColumn) {
                for (int i = 0; i < f.names.size(); i++) {
                    TableReference owner = f.owners.get(i);
                    String qualifier = ((WildcardColumn) field).getTableName();
                    // Columns that the owner reports as hidden are left out of * even though they
                    // stay in the frame for WHERE and joins.
                    if ((qualifier == null || Frame.owns(owner, qualifier)) && !owner.isHidden(f.names.get(i))) {
                        names.add(f.names.get(i));
                        types.add(f.types.get(i));
                        exprs.add(new IndexRef(i));
                    }
                }
                continue;
            }
            // A ColumnField is looked up as itself; any other item is evaluated through the
            // expression it wraps.
            ValueExpression e = field instanceof ColumnField ? field : field.getValue();
            aggregate |= hasAggregate(e);
            names.add(field.getAlias() != null ? field.getAlias() : field.getName());
            if (e instanceof ColumnField) {
                int i = f.find((ColumnField) e);
                if (i < 0) {
                    throw error("Unknown column: " + field.getName());
                }
                types.add(f.types.get(i));
            } else {
                // An aggregate call is typed DECIMAL; any other computed value is typed VARCHAR.
                types.add(e instanceof FunctionCall && FunctionTable.isAggregate(((FunctionCall) e).getName()) ? Types.DECIMAL : Types.VARCHAR);
            }
            exprs.add(e);
        }

        // Each output row keeps the input row (or group) it came from, for HAVING and ORDER BY.
        List<List<Object[]>> groups = new ArrayList<List<Object[]>>();
        if (aggregate) {
            // The LinkedHashMap keeps groups in the order their first row appeared. Keys go
            // through keyOf, so 5 and "5.0" fall into the same group.
            LinkedHashMap<List<Object>, List<Object[]>> map = new LinkedHashMap<List<Object>, List<Object[]>>();
            for (Object[] row : f.rows) {
                List<Object> key = new ArrayList<Object>();
                for (GroupColumn g : s.getGroupBy()) {
                    key.add(keyOf(value(g.getExpression(), f, row, null)));
                }
                List<Object[]> group = map.get(key);
                if (group == null) {
                    map.put(key, group = new ArrayList<Object[]>());
                }
                group.add(row);
            }
            // An aggregate without GROUP BY over zero rows still yields one row, so SELECT SUM(x)
            // on an empty table returns a single row whose sum is computed over no values. With a
            // GROUP BY, no rows means no groups.
            if (map.isEmpty() && s.getGroupBy().isEmpty()) {
                map.put(new ArrayList<Object>(), new ArrayList<Object[]>());
            }
            groups.addAll(map.values());
        } else {
            for (Object[] row : f.rows) {
                groups.add(Collections.singletonList(row));
            }
        }
        List<Object[]> out = new ArrayList<Object[]>();
        List<List<Object[]>> from = new ArrayList<List<Object[]>>();
        HashSet<List<Object>> seen = new HashSet<List<Object>>();
        for (List<Object[]> group : groups) {
            // An empty group reads as a row of nulls, so plain columns beside an aggregate come
            // out null.
            Object[] first = group.isEmpty() ? new Object[f.names.size()] : group.get(0);
            if (s.getHaving() != null && !Boolean.TRUE.equals(test(s.getHaving(), f, first, group))) {
                continue;
            }
            Object[] row = new Object[exprs.size()];
            for (int i = 0; i < row.length; i++) {
                // Non-aggregate expressions take their values from the group's first row.
                // Aggregates are passed the whole group only when grouping is on.
                row[i] = value(exprs.get(i), f, first, aggregate ? group : null);
            }
            // DISTINCT runs after HAVING and keeps the first row with each value key; from stays
            // aligned with out, which sort relies on.
            if (s.isDistinct() && !seen.add(keyOf(row))) {
                continue;
            }
            out.add(row);
            from.add(group);
        }
        if (!orderPushed && !s.getOrderBy().isEmpty()) {
            sort(s.getOrderBy(), names, out, f, from, aggregate);
        }
        // When both LIMIT and TOP are given, LIMIT wins.
        ValueExpression limit = s.getLimit() != null ? s.getLimit() : s.getTop();
        return new TableRows(names.toArray(new String[0]), toInts(types), page(out, limit, s.getOffset()));
    }

    /** A select-list column given by its position in the frame (from *). */
    private static final class IndexRef extends ValueExpression {
        /**
         * A position in the frame, not in the output.
         */
        final int index;

        IndexRef(int index) {
            this.index = index;
        }
    }

    /**
     * Gets the pushed "column IN (list)" whose table the processor may only read per value of the
     * column (ReadPolicy Ultimate), or null.
     */
    private ComparisonCriteria perValueColumn(SelectStatement s, ProcessingResult split) throws ProviderException {
        // Only top-level AND parts are examined, and the first IN whose policy mode is Ultimate is
        // chosen.
        for (ComparisonCriteria in : conjuncts(split.getPushedWhere())) {
            if (in.getOperator() == ComparisonOperator.IN && in.getLeft() instanceof ColumnField) {
                Object policy = processor.getReadPolicy(in, (TableReference) s.getTable(), ((ColumnField) in.getLeft()).getName());
                if (policy instanceof ReadPolicy && ((ReadPolicy) policy).getMode() == ReadPolicy.Mode.Ultimate) {
                    return in;
                }
            }
        }
        return null;
    }

    /** Reads the table once per value of the IN list, with "column = value" pushed in its place. */
    private TableRows readPerValue(SelectStatement s, ProcessingResult split, ComparisonCriteria in) throws ProviderException {
        TableRows all = null;
        // Each item reads the table with its IN part replaced by an equality. For x IN (1, 2) that
        // gives two reads, x = 1 and then x = 2, and their rows are appended in list order.
        for (ValueExpression v : ((ValueList) in.getRight()).getItems()) {
            ComparisonCriteria eq = new ComparisonCriteria(in.getLeft(), ComparisonOperator.EQUAL, v);
            TableRows r = source.getRows(s, split.withPushedWhere(replace(split.getPushedWhere(), in, eq)));
            if (all == null) {
                // Column names and types come from the first read.
                all = new TableRows(r.getColumns(), r.getTypes(), new ArrayList<Object[]>());
            }
            all.getRows().addAll(r.getRows());
        }
        return all;
    }

    private static List<ComparisonCriteria> conjuncts(Criteria c) {
        List<ComparisonCriteria> list = new ArrayList<ComparisonCriteria>();
        // Only AND is descended, so parts under an OR or inside parentheses are not returned.
        if (c instanceof LogicalCriteria && ((LogicalCriteria) c).getOperator() == LogicalOperator.And) {
            list.addAll(conjuncts(((LogicalCriteria) c).getLeft()));
            list.addAll(conjuncts(((LogicalCriteria) c).getRight()));
        } else if (c instanceof ComparisonCriteria) {
            list.add((ComparisonCriteria) c);
        }
        return list;
    }

    private static Criteria replace(Criteria c, Criteria part, Criteria with) {
        // The match is by identity (==), so only the very node taken from conjuncts is replaced;
        // equal-looking copies are not.
        if (c == part) {
            return with;
        }
        LogicalCriteria l = (LogicalCriteria) c;
        return new LogicalCriteria(replace(l.getLeft(), part, with), l.getOperator(), replace(l.getRight(), part, with));
    }

    private Frame read(TableReference t) throws ProviderException {
        TableRows r;
        if (t.isSubquery()) {
            r = evaluate(t.getQuery());
        } else {
            ItemList<QueryField> star = new ItemList<QueryField>();
            star.add(new WildcardColumn());
            // A bare SELECT * over the table; no WHERE or ON from the outer statement goes with
            // it.
            SelectStatement s = new SelectStatement(star, null, null, new ItemList<TableReference>(),
                    new ItemList<OrderByCriteria>(), false, t, new ItemList<GroupColumn>(), false, null, null, false, null);
            r = source.getRows(s, new ProcessingResult(s));
        }
        Frame f = new Frame();
        f.addColumns(r, t);
        f.rows = r.getRows();
        return f;
    }

    /**
     * Joins the right item to the frame. The column pairs an ON condition compares with = (as
     * QueryVisitorAdapter collects them) index the right rows; the whole condition is then tested.
     */
    private Frame join(Frame left, JoinNode join) throws ProviderException {
        // The right item is read in full before any matching.
        Frame right = read(join.getTable());
        Frame f = new Frame();
        f.names.addAll(left.names);
        f.names.addAll(right.names);
        f.owners.addAll(left.owners);
        f.owners.addAll(right.owners);
        f.types.addAll(left.types);
        f.types.addAll(right.types);
        List<Integer> leftKeys = new ArrayList<Integer>();
        List<Integer> rightKeys = new ArrayList<Integer>();
        if (join.getCondition() != null) {
            ItemList<ColumnField> lefts = new ItemList<ColumnField>();
            ItemList<ColumnField> rights = new ItemList<ColumnField>();
            collectEquals(join.getCondition(), new QueryVisitorAdapter(lefts, rights));
            // Each equal pair is oriented so the first index belongs to the left frame and the
            // second to the right. A pair that fits neither way is not used as a key, though the
            // full condition still checks it.
            for (int i = 0; i < lefts.size() && i < rights.size(); i++) {
                ColumnField a = lefts.get(i);
                ColumnField b = rights.get(i);
                if (left.find(a) >= 0 && right.find(b) >= 0) {
                    leftKeys.add(left.find(a));
                    rightKeys.add(right.find(b));
                } else if (left.find(b) >= 0 && right.find(a) >= 0) {
                    leftKeys.add(left.find(b));
                    rightKeys.add(right.find(a));
                }
            }
        }
        // With no key pairs, every row gets the empty key, so all right rows are candidates for
        // each left row: a nested-loop join.
        HashMap<List<Object>, List<Object[]>> index = new HashMap<List<Object>, List<Object[]>>();
        for (Object[] r : right.rows) {
            List<Object> key = key(r, rightKeys);
            List<Object[]> list = index.get(key);
            if (list == null) {
                index.put(key, list = new ArrayList<Object[]>());
            }
            list.add(r);
        }
        // The value that fills the right columns of an unmatched outer row is taken once, up
        // front.
        Object nullValue = join.newNullValue().getValue();
        for (Object[] l : left.rows) {
            List<Object[]> candidates = index.get(key(l, leftKeys));
            boolean matched = false;
            if (candidates != null) {
                for (Object[] r : candidates) {
                    Object[] row = new Object[l.length + r.length];
                    System.arraycopy(l, 0, row, 0, l.length);
                    System.arraycopy(r, 0, row, l.length, r.length);
                    // Candidates share key values, but the whole ON condition is still tested on
                    // the combined row. f already holds both sides' columns, so qualified names
                    // resolve here.
                    if (join.getCondition() == null || Boolean.TRUE.equals(test(join.getCondition(), f, row, null))) {
                        f.rows.add(row);
                        matched = true;
                    }
                }
            }
            // Only a left outer join keeps a left row with no TRUE match, padded to the right
            // frame's width.
            if (!matched && join.isLeftOuter()) {
                Object[] row = new Object[l.length + right.names.size()];
                System.arraycopy(l, 0, row, 0, l.length);
                for (int i = l.length; i < row.length; i++) {
                    row[i] = nullValue;
                }
                f.rows.add(row);
            }
        }
        return f;
    }

    /** Visits the = comparisons of the AND-joined parts of a condition. */
    private static void collectEquals(Criteria c, QueryVisitorAdapter visitor) throws ProviderException {
        // Equalities under an OR are not collected, since they do not hold for every joined row.
        if (c instanceof LogicalCriteria && ((LogicalCriteria) c).getOperator() == LogicalOperator.And) {
            collectEquals(((LogicalCriteria) c).getLeft(), visitor);
            collectEquals(((LogicalCriteria) c).getRight(), visitor);
        } else if (c instanceof ParenthesesCriteria) {
            collectEquals(((ParenthesesCriteria) c).getInner(), visitor);
        } else if (c instanceof ComparisonCriteria && ((ComparisonCriteria) c).getOperator() == ComparisonOperator.EQUAL) {
            visitor.visitBinary(c);
        }
    }

    /** A join key; a row with a null in it gets a key no other row has. */
    private static List<Object> key(Object[] row, List<Integer> columns) {
        List<Object> key = new ArrayList<Object>();
        for (int i : columns) {
            // A fresh Object equals nothing else, so a null never joins, while a left outer row is
            // still padded.
            key.add(row[i] == null ? new Object() : keyOf(row[i]));
        }
        return key;
    }

    private TableRows union(UnionQuery u) throws ProviderException {
        TableRows left = evaluate(u.getLeft());
        TableRows right = evaluate(u.getRight());
        // The result takes the left side's column names and types, so only the column count has to
        // match.
        if (left.getColumns().length != right.getColumns().length) {
            throw error("Each part of " + u.getOperator() + " must have the same number of columns");
        }
        HashSet<List<Object>> rightKeys = new HashSet<List<Object>>();
        for (Object[] row : right.getRows()) {
            rightKeys.add(keyOf(row));
        }
        List<Object[]> out = new ArrayList<Object[]>();
        HashSet<List<Object>> seen = new HashSet<List<Object>>();
        for (Object[] row : left.getRows()) {
            boolean inRight = rightKeys.contains(keyOf(row));
            // For EXCEPT and INTERSECT, only left rows are output, deduplicated through seen. For
            // example, left (1, 1, 2) EXCEPT right (2) gives (1).
            boolean keep = u.getOperator() == SetOperator.EXCEPT ? !inRight
                    : u.getOperator() == SetOperator.INTERSECT ? inRight : true;
            // UNION ALL skips deduplication; the other operators keep the first copy of each row.
            if (keep && (u.getOperator() == SetOperator.UNION_ALL || seen.add(keyOf(row)))) {
                out.add(row);
            }
        }
        if (u.getOperator() == SetOperator.UNION_ALL) {
            out.addAll(right.getRows());
        } else if (u.getOperator() == SetOperator.UNION) {
            // UNION adds right rows whose keys were not already seen on the left or earlier on the
            // right.
            for (Object[] row : right.getRows()) {
                if (seen.add(keyOf(row))) {
                    out.add(row);
                }
            }
        }
        ArrayList<String> names = new ArrayList<String>();
        Collections.addAll(names, left.getColumns());
        if (!u.getOrderBy().isEmpty()) {
            // A set operation has no frame, so ORDER BY can only name output columns.
            sort(u.getOrderBy(), names, out, null, null, false);
        }
        return new TableRows(left.getColumns(), left.getTypes(), page(out, u.getLimit(), u.getOffset()));
    }

    /**
     * Sorts output rows. Each ORDER BY item is resolved once (ColumnState): to an output column
     * (cached: read from the output row) or, failing that, to the input row.
     */
    private void sort(ItemList<OrderByCriteria> orderBy, List<String> names, List<Object[]> out, final Frame f,
            List<List<Object[]>> from, boolean aggregate) throws ProviderException {
        final ColumnState[] states = new ColumnState[orderBy.size()];
        final int[] outIndex = new int[orderBy.size()];
        for (int k = 0; k < states.length; k++) {
            ValueExpression e = orderBy.get(k).getExpression();
            ColumnField origin = e instanceof ColumnField ? (ColumnField) e : null;
            states[k] = new ColumnState(origin, orderBy.get(k).isAscending());
            outIndex[k] = -1;
            // Matching against output names ignores any qualifier and takes the first column of
            // that name. An alias therefore sorts by the output value.
            for (int i = 0; origin != null && i < names.size(); i++) {
                if (names.get(i).equalsIgnoreCase(origin.getName())) {
                    outIndex[k] = i;
                    break;
                }
            }
            // A non-column expression counts as found whenever a frame exists; an unknown column
            // inside it only fails when it is evaluated.
            boolean inInput = f != null && (origin == null || f.find(origin) >= 0);
            states[k].setTargetState(origin, outIndex[k] >= 0, outIndex[k] >= 0 || inInput);
            if (!states[k].isResolved()) {
                throw error("Unknown column in ORDER BY: " + e);
            }
        }
        // Sort keys are computed once per row, then the rows are sorted by them (stable).
        final List<Object[]> keys = new ArrayList<Object[]>();
        List<Integer> order = new ArrayList<Integer>();
        for (int r = 0; r < out.size(); r++) {
            Object[] key = new Object[states.length];
            for (int k = 0; k < states.length; k++) {
                if (states[k].isCached()) {
                    key[k] = out.get(r)[outIndex[k]];
                } else {
                    // Uncached keys are evaluated against the source row or group saved in from.
                    // For ORDER BY y where y is not selected, the value is read from the group's
                    // first row.
                    List<Object[]> group = from.get(r);
                    Object[] first = group.isEmpty() ? new Object[f.names.size()] : group.get(0);
                    key[k] = value(orderBy.get(k).getExpression(), f, first, aggregate ? group : null);
                }
            }
            keys.add(key);
            order.add(r);
        }
        // Collections.sort is stable, so rows whose keys tie keep their previous order.
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                for (int k = 0; k < states.length; k++) {
                    Object x = keys.get(a)[k];
                    Object y = keys.get(b)[k];
                    // Nulls rank below any value, so they come first ascending and last
                    // descending.
                    int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : QueryEvaluator.compare(x, y);
                    if (c != 0) {
                        return states[k].isAscending() ? c : -c;
                    }
                }
                return 0;
            }
        });
        List<Object[]> sorted = new ArrayList<Object[]>();
        for (int r : order) {
            sorted.add(out.get(r));
        }
        out.clear();
        out.addAll(sorted);
    }

    private List<Object[]> page(List<Object[]> rows, ValueExpression limit, ValueExpression offset) throws ProviderException {
        int from = offset == null ? 0 : number(offset);
        // With no limit, rows run to the end. Math.max keeps the end from falling before the
        // start. For 10 rows with OFFSET 8 LIMIT 5, from is 8 and to is 13, clamped to 10, giving
        // 2 rows.
        int to = limit == null ? rows.size() : from + number(limit);
        return new ArrayList<Object[]>(rows.subList(Math.min(from, rows.size()), Math.min(Math.max(to, from), rows.size())));
    }

    private int number(ValueExpression e) throws ProviderException {
        BigDecimal n = e instanceof LiteralValue ? toNumber(((LiteralValue) e).getValue()) : null;
        if (n == null) {
            throw error("LIMIT, OFFSET and TOP take a number");
        }
        // Only a literal is accepted, and fractions are cut off by intValue, so 2.9 becomes 2.
        return n.intValue();
    }

    private static boolean hasAggregate(ValueExpression e) {
        return e instanceof FunctionCall && FunctionTable.isAggregate(((FunctionCall) e).getName());
    }

    /** Evaluates an expression for a row; aggregates read the group (or the row alone). */
    private Object value(ValueExpression e, Frame f, Object[] row, List<Object[]> group) throws ProviderException {
        // An IndexRef is a frame position from *, read directly without a name lookup.
        if (e instanceof IndexRef) {
            return row[((IndexRef) e).index];
        } else if (e instanceof LiteralValue) {
            return ((LiteralValue) e).getValue();
        } else if (e instanceof ColumnField) {
            int i = f.find((ColumnField) e);
            if (i < 0) {
                throw error("Unknown column: " + ((ColumnField) e).getName());
            }
            return row[i];
        } else if (e instanceof QueryField) {
            return value(((QueryField) e).getValue(), f, row, group);
        } else if (e instanceof Criteria) {
            return test((Criteria) e, f, row, group);
        } else if (e instanceof FunctionCall) {
            FunctionCall call = (FunctionCall) e;
            ScalarFunction fn = FunctionTable.get(call.getName());
            if (fn == null) {
                throw error("Unknown function: " + call.getName());
            }
            List<String> args = new ArrayList<String>();
            if (FunctionTable.isAggregate(call.getName())) {
                if (call.getArguments().size() != 1) {
                    throw error(call.getName() + " takes one argument");
                }
                // An aggregate sees its single argument evaluated on each row of the group, or on
                // the row alone outside grouping. Nulls are dropped and the rest are passed as
                // text.
                for (Object[] r : group != null ? group : Collections.singletonList(row)) {
                    Object v = value(call.getArguments().get(0), f, r, null);
                    if (v != null) {
                        args.add(v.toString());
                    }
                }
            } else {
                // Scalar arguments pass the group through so that an aggregate nested in an
                // argument still sees it.
                for (ValueExpression a : call.getArguments()) {
                    Object v = value(a, f, row, group);
                    args.add(v == null ? null : v.toString());
                }
            }
            return fn.evaluate(args.toArray(new String[0]), new String[args.size()]);
        }
        throw error("Cannot evaluate " + e);
    }

    /** Tests a condition: TRUE, FALSE, or null when unknown (a NULL took part). */
    private Boolean test(Criteria c, Frame f, Object[] row, List<Object[]> group) throws ProviderException {
        if (c instanceof LogicalCriteria) {
            LogicalCriteria l = (LogicalCriteria) c;
            // Both sides are always evaluated, so an error on the right is raised even when the
            // left already decides the result.
            Boolean a = test(l.getLeft(), f, row, group);
            Boolean b = test(l.getRight(), f, row, group);
            Boolean decisive = l.getOperator() == LogicalOperator.And ? Boolean.FALSE : Boolean.TRUE;
            // Three-valued logic: for AND, FALSE on either side decides; otherwise either side
            // null gives null. NULL AND FALSE is FALSE, while NULL OR FALSE is null.
            if (decisive.equals(a) || decisive.equals(b)) {
                return decisive;
            }
            return a == null || b == null ? null : !decisive;
        } else if (c instanceof ParenthesesCriteria) {
            return test(((ParenthesesCriteria) c).getInner(), f, row, group);
        } else if (c instanceof WrappedCriteria) {
            Boolean b = test(((WrappedCriteria) c).getOperand(), f, row, group);
            // A negated unknown stays unknown.
            return b == null ? null : !b;
        }
        ComparisonCriteria cmp = (ComparisonCriteria) c;
        Object left = value(cmp.getLeft(), f, row, group);
        switch (cmp.getOperator()) {
            case IS:
                // IS and IS NOT never evaluate the right side; they only test the left for null.
                return left == null;
            case IS_NOT:
                return left != null;
            case IN: {
                if (left == null) {
                    return null;
                }
                // A null left is unknown. List items that are null are skipped, and with no match
                // the result is FALSE.
                for (ValueExpression item : ((ValueList) cmp.getRight()).getItems()) {
                    Object v = value(item, f, row, group);
                    if (v != null && compare(left, v) == 0) {
                        return true;
                    }
                }
                return false;
            }
            default:
                break;
        }
        Object right = value(cmp.getRight(), f, row, group);
        // Any other comparison with a null on either side is unknown.
        if (left == null || right == null) {
            return null;
        }
        switch (cmp.getOperator()) {
            case LIKE:
                return likePattern(right.toString()).matcher(left.toString()).matches();
            case EQUAL:
                return compare(left, right) == 0;
            case NOT_EQUAL:
                return compare(left, right) != 0;
            case BIGGER:
                return compare(left, right) > 0;
            case BIGGER_EQUAL:
                return compare(left, right) >= 0;
            case SMALLER:
                return compare(left, right) < 0;
            default:
                // Any operator not listed above is treated as smaller-or-equal.
                return compare(left, right) <= 0;
        }
    }

    /** A LIKE pattern (% any text, _ one character) as a case-insensitive regular expression. */
    private static Pattern likePattern(String like) {
        StringBuilder sb = new StringBuilder();
        for (char ch : like.toCharArray()) {
            // Every other character is quoted, so regex symbols in the pattern match literally.
            // For example, 'a_c%' becomes a, one character, c, then any text. matches() requires
            // the whole value to fit the pattern.
            sb.append(ch == '%' ? ".*" : ch == '_' ? "." : Pattern.quote(String.valueOf(ch)));
        }
        // DOTALL lets % and _ match line breaks too.
        return Pattern.compile(sb.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    /** Compares two values: as numbers when both are numbers, otherwise as text. */
    static int compare(Object a, Object b) {
        BigDecimal x = toNumber(a);
        BigDecimal y = toNumber(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        // Mixed values compare as text, case-sensitively. Numeric text compares by value, so "10"
        // ranks above "9", whereas as text it would rank below.
        return a.toString().compareTo(b.toString());
    }

    /**
     * Matches an optional sign, digits with an optional point or a point followed by digits, and
     * an optional exponent: "-3", "2.", ".5" and "1e5" match, "abc" does not.
     */
    private static final Pattern NUMBER = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");

    private static BigDecimal toNumber(Object o) {
        if (o instanceof BigDecimal) {
            return (BigDecimal) o;
        }
        // Strings are trimmed before matching, so " 7 " counts as the number 7.
        if (o instanceof Number || (o instanceof String && NUMBER.matcher(((String) o).trim()).matches())) {
            return new BigDecimal(o.toString().trim());
        }
        return null;
    }

    /** A value as compared for equality in keys: numbers by value, the rest by text. */
    private static Object keyOf(Object o) {
        BigDecimal n = toNumber(o);
        // stripTrailingZeros plus toPlainString gives one spelling per value: "2.50" and 2.5 both
        // become "2.5", and 100 stays "100" rather than 1E+2.
        return n != null ? n.stripTrailingZeros().toPlainString() : o == null ? null : o.toString();
    }

    private static List<Object> keyOf(Object[] row) {
        List<Object> key = new ArrayList<Object>();
        for (Object o : row) {
            key.add(keyOf(o));
        }
        return key;
    }

    private static int[] toInts(List<Integer> list) {
        int[] a = new int[list.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = list.get(i);
        }
        return a;
    }

    private static ProviderException error(String message) {
        // Every SQL error from evaluation is built here, in the SQL category.
        return ErrorFactory.create(new ErrorInfo(ErrorCategory.SQL, message));
    }
}
