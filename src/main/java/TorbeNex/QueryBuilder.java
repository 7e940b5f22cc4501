package TorbeNex;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a parsed statement into the parts of a REST request: URL parameters (filters and path
 * values), body parameters (the values written), and the filter and sort text the subclass
 * builds. composeUrl picks a path of the endpoint and fills its {placeholders}.
 */
public abstract class QueryBuilder {
    /** WHERE values (filters and path values), by internal or column name. */
    protected Hashtable<String, QueryParameter> urlParams = new Hashtable<String, QueryParameter>();
    /** Values written by INSERT or UPDATE, by lower-case name. */
    protected Hashtable<String, QueryParameter> bodyParams = new Hashtable<String, QueryParameter>();
    protected BaseQuery query;
    protected DatabaseMetadata metadata;
    protected TableMetadata config;
    protected ConnectionContext context;
    protected StatementType statementType;

    protected QueryBuilder(BaseQuery query, DatabaseMetadata metadata) {
        this.query = query;
        this.metadata = metadata;
        // The type comes from the tree, so EXEC or a null query gives UNKNOWN until setOperation
        // overrides it.
        this.statementType = new ParsedQuery(query).getType();
    }

    public void setConnection(ConnectionContext context) {
        this.context = context;
    }

    public void setTableInfo(TableMetadata config) {
        this.config = config;
    }

    public void setMetadata(TableMetadata config) {
        setTableInfo(config);
    }

    public void setOperation(StatementType statementType) {
        this.statementType = statementType;
    }

    /** Reads the statement: written values, WHERE, ORDER BY. */
    public void parse() throws ProviderException {
        // Order: written values, then WHERE, then ORDER BY, then the auth criteria from the same
        // WHERE.
        collectFieldValues();
        Criteria where = whereOf(query);
        if (where != null) {
            addWhere(where, null, true);
        }
        if (query instanceof SelectStatement) {
            for (OrderByCriteria orderBy : ((SelectStatement) query).getOrderBy()) {
                // Stops at the first term the subclass rejects. Sorting by later keys alone would
                // give a different order.
                if (!addOrderBy(orderBy)) {
                    break;
                }
            }
        }
        // Called even when there is no WHERE, with null.
        setAuthCriteria(where);
    }

    public void parse(ConnectionContext context) throws ProviderException {
        setConnection(context);
        parse();
    }

    public void prepare() throws ProviderException {
        parse();
    }

    /** The request body: none for a SELECT, else the JSON of the written values. */
    public String build() throws ProviderException {
        // Every type but SELECT gets a JSON body, UNKNOWN included.
        return statementType == StatementType.SELECT ? null : buildJson();
    }

    public abstract String buildJson() throws ProviderException;

    private static Criteria whereOf(BaseQuery q) {
        if (q instanceof SelectStatement) {
            return ((SelectStatement) q).getWhere();
        } else if (q instanceof UpdateStatement) {
            return ((UpdateStatement) q).getWhere();
        } else if (q instanceof DeleteStatement) {
            return ((DeleteStatement) q).getWhere();
        }
        return null;
    }

    /** The SELECT's LIMIT as text, or "" when there is none. */
    public String getLimit() {
        if (query instanceof SelectStatement && ((SelectStatement) query).getLimit() instanceof LiteralValue) {
            // A LIMIT that is not a literal also gives "".
            return ((LiteralValue) ((SelectStatement) query).getLimit()).getValue();
        }
        return "";
    }

    /** Writes a boolean column's value as the API's true/false. */
    protected void applyParameter(QueryParameter parameter) {
        FieldMapInfo info = parameter.getFieldInfo();
        // Only BOOLEAN columns are rewritten; BIT values are left as given.
        if (info != null && info.getSqlType() == Types.BOOLEAN && parameter.getValue() != null) {
            parameter.setValue(String.valueOf(StringUtils.parseBoolean(parameter.getValue(), false)));
        }
    }

    protected Hashtable<String, QueryParameter> getCriteriaParams() {
        return urlParams;
    }

    protected Hashtable<String, QueryParameter> getPostParams() {
        return bodyParams;
    }

    /** The session or event id a path needs when no WHERE value gives it; none here. */
    protected String getSessionKey() {
        return null;
    }

    /**
     * Picks the last path whose {placeholders} the parameters (or the session key) all fill, and
     * fills them. With required, a path that cannot be filled is an error naming the column the
     * WHERE clause must give, unless a batch's staged rows give it; with appendQuery the other
     * parameters follow as a query string.
     */
    protected String composeUrl(Hashtable<String, QueryParameter> params, String[] paths, boolean appendQuery,
            boolean required, boolean encode, ConnectionContext connection) throws ProviderException {
        String missing = null;
        // Goes from the last path back to the first, so later paths win when several can be
        // filled.
        for (int i = paths.length - 1; i >= 0; i--) {
            StringBuffer url = new StringBuffer();
            // Placeholders are word characters in braces, e.g. events/{eventId}/sessions.
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(paths[i]);
            ArrayList<String> used = new ArrayList<String>();
            // Reset for each path. After the loop it holds the first unfilled placeholder of
            // paths[0].
            missing = null;
            while (m.find()) {
                String key = find(params, m.group(1));
                // The session key fills any placeholder no parameter matches.
                String value = key != null ? params.get(key).getValue() : getSessionKey();
                if (StringUtils.isEmpty(value)) {
                    missing = m.group(1);
                    break;
                }
                used.add(key);
                // quoteReplacement keeps $ and \ in a value literal instead of reading them as
                // group references.
                m.appendReplacement(url, Matcher.quoteReplacement(encode ? StringUtils.encode(value) : value));
            }
            if (missing == null) {
                m.appendTail(url);
                if (appendQuery) {
                    String sep = "?";
                    for (Enumeration<String> e = params.keys(); e.hasMoreElements(); ) {
                        String key = e.nextElement();
                        // Parameters already used in the path are left out of the query string,
                        // which follows Hashtable order.
                        if (!used.contains(key)) {
                            url.append(sep).append(StringUtils.encode(key)).append('=').append(params.get(key).getValue());
                            sep = "&";
                        }
                    }
                }
                return url.toString();
            }
        }
        // A bulk query skips the error and gets paths[0] with its placeholders unfilled.
        if (required && !CventHelper.isBulk(query)) {
            FieldMapInfo field = null;
            for (int i = 0; i < metadata.size() && field == null; i++) {
                // Names the column whose internal name is the missing placeholder; if none
                // matches, the error uses the placeholder itself.
                if (missing.equalsIgnoreCase(metadata.get(i).getProperty("other:internalname"))) {
                    field = metadata.get(i);
                }
            }
            String column = field != null ? field.getName() : missing;
            throw new ProviderException("MissingCriteria", "The table " + query.getTableName() + " needs " + column
                    + ": give it in the WHERE clause (" + column + " = '...').");
        }
        return paths[0];
    }

    /** The key of the parameter for a placeholder: by name, or by its column's internal name. */
    private static String find(Hashtable<String, QueryParameter> params, String placeholder) {
        for (Enumeration<String> e = params.keys(); e.hasMoreElements(); ) {
            String key = e.nextElement();
            QueryParameter p = params.get(key);
            // Matches the key, or the column's internal name, ignoring case. The first match in
            // Hashtable order wins.
            if (key.equalsIgnoreCase(placeholder) || (p.getFieldInfo() != null
                    && placeholder.equalsIgnoreCase(p.getFieldInfo().getProperty("other:internalname")))) {
                return key;
            }
        }
        return null;
    }

    protected abstract void collectFieldValues() throws ProviderException;

    public abstract boolean addOrderBy(OrderByCriteria orderByCriteria);

    public abstract boolean addWhere(Criteria criteria, ArrayList<QueryParameter> paramList, boolean generateWhere) throws ProviderException;

    public abstract boolean setAuthCriteria(Criteria criteria);
}
