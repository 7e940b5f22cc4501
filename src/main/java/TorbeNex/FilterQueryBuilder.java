/*
 * Turns a parsed query's criteria, sort columns and column values into the parts of a request:
 * filter text, a sort string, extra URL parameters, a URL and a JSON body. buildCriteria walks the
 * criteria tree recursively and checks each comparison against field metadata properties. A
 * comparison that can't be written as filter text yields an empty string; some are instead
 * recorded in extraUrlParams or set usesPathParam. createParameter and collectFieldValues fill the
 * inherited urlParams and bodyParams tables, which buildUrl reads later, so criteria and values
 * must be added before buildUrl and buildJson run. whereClause, orderByClause, extraUrlParams,
 * usesPathParam, sessionKey and basePath all change over the builder's life and are never reset.
 */
package TorbeNex;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class FilterQueryBuilder extends QueryBuilder{


    /**
     * A parameter is built only when the field's other:filterable is true and its
     * other:supportedoperators accepts the operator. Otherwise an empty QueryParameter with no
     * name is returned, which buildCriteria treats as "no filter". The operator may be rewritten
     * before it is stored. The result goes into urlParams under its name and replaces any earlier
     * entry with that name.
     */
    public  QueryParameter createParameter(ComparisonOperator operator, FieldValue field, FieldValue val ) throws ProviderException {

        QueryParameter param = new QueryParameter();

        if (StringUtils.toBoolean(field.fieldInfo.getProperty("other:filterable"), false)
            && PropertyFileReader.supportsOperator(field.fieldInfo.getProperty("other:supportedoperators"), operator)) {

            String value;
            FieldMapInfo fieldMetaData = field.fieldInfo;
            // IN with a value list becomes a parenthesised list of quoted values, each encoded on
            // its own. For example, values a and b give ('a','b'): the loop writes every value but
            // the last with a trailing comma, and the last one closes the parenthesis.
            if (val.values != null && val.values.size() > 0 && operator == ComparisonOperator.IN) {
                StringBuilder sb = new StringBuilder();
                sb.append("(");
                for (int i=0; i < val.values.size()-1;i++) {
                    sb.append("'").append(StringUtils.encode(val.values.get(i))).append("',");
                }
                sb.append("'").append(StringUtils.encode(val.values.get(val.values.size()-1))).append("')");
                value = sb.toString();
            }
            else {
                value = val.value;
                // The value is reparsed from the "date
                // time zone" form and rewritten with fractional seconds and zone.
                if (Types.TIMESTAMP == fieldMetaData.getSqlType()) {
                    DateValue d = DateValue.parse(value, "yyyy-MM-dd'T'HH:mm:ss Z");

                    // This widening happens only on the timestamp path; any operator other than
                    // strict < or > is left unchanged.
                    if (StringUtils.equalsIgnoreCase(fieldMetaData.getTableName(), "Emails")
                            && StringUtils.equalsIgnoreCase(fieldMetaData.getName(), "LastModified")) {
                        // Emails.LastModified is compared inclusively
                        if (operator == ComparisonOperator.SMALLER) {
                            operator = ComparisonOperator.SMALLER_EQUAL;
                        } else if (operator == ComparisonOperator.BIGGER) {
                            operator = ComparisonOperator.BIGGER_EQUAL;
                        }

                    }

                    value = d.format("yyyy-MM-dd'T'HH:mm:ss.fffzzz");

                }
                // Encoding runs after any timestamp rewrite, so the reformatted date is what gets
                // encoded.
                value = StringUtils.encode(value);

                // An EQUAL on Exhibitors.Id becomes IN with a one-element list, so value 42 turns
                // into ('42') and buildCriteria renders it with the "in" keyword.
                if (StringUtils.equalsIgnoreCase(fieldMetaData.getTableName(), "Exhibitors") &&
                    StringUtils.equalsIgnoreCase(fieldMetaData.getName(), "Id") &&
                    operator == ComparisonOperator.EQUAL) {
                    operator = ComparisonOperator.IN;
                    value = "('" + value +"')";
                }

            }
            // The stored parameter is named after the field's other:internalname, not its column
            // name.
            param = newParameter(operator, fieldMetaData);
            param.setValue(value);
            urlParams.put(param.getName(), param);

        }

        return param;
    }

    /**
     * Holds query-string parameters that bypass the filter text: "after" and "before" dates, and
     * fields that carry other:extraurlparam. A non-empty table makes addWhere succeed even when
     * the filter text is empty.
     */
    private Hashtable<String, String> extraUrlParams = new Hashtable<String, String>();
    /**
     * Set when a filterable EQUAL comparison targets a field with other:pathparam true. It is
     * never reset, and it also lets addWhere succeed with empty filter text.
     */
    private boolean usesPathParam = false;

    /**
     * Sets a filter name only when other:filter is non-empty, so buildCriteria can prefer that
     * name over the internal name when rendering.
     */
    private QueryParameter newParameter(ComparisonOperator operator, FieldMapInfo mapInfo) {

        QueryParameter param = new QueryParameter();
        param.setName(mapInfo.getProperty("other:internalname"));
        if (!StringUtils.isEmpty(mapInfo.getProperty("other:filter"))){
            param.setFilterName(mapInfo.getProperty("other:filter"));
        }
        param.setOperator(operator);

        param.setFieldInfo(mapInfo);

        return param;
    
    }

    /**
     * Skips each column whose value is null or reads as null. Each remaining value becomes a
     * parameter named after the field metadata and passes through applyParameter before it is
     * routed. Fields with other:clientsidefield true go to urlParams under their name; all others
     * go to bodyParams under the lower-cased name.
     */
    @Override
    protected void collectFieldValues() throws ProviderException {

        // Columns without a value are skipped.
        for (Iterator<QueryField> iterator = query.getColumns().iterator(); iterator.hasNext(); ) {

            QueryField   fi = iterator.next();
            FieldValue  fieldValue = new FieldValue();

            if(fi.getValue() == null) {
                continue;
            }
            PropertyFileReader.readValue(fi.getValue(), fieldValue );
            if(fieldValue.value != null) {
                QueryParameter para        = new QueryParameter();

                FieldMapInfo fieldMapInfo = metadata.getFieldInfo(fi.getName());

                para.setName( fieldMapInfo.getName() );
                para.setFieldInfo(fieldMapInfo);
                para.setValue(fieldValue.value);
                
                applyParameter(para);

                if(StringUtils.toBoolean(fieldMapInfo.getProperty("other:clientsidefield"), false)){
                    urlParams.put(para.getName(), para);
                }
                else{
                    // Because the key is lower-cased, names that differ only in case share one
                    // entry, and the later one replaces the earlier.
                    bodyParams.put(para.getName().toLowerCase(), para);
                }
            }

        }

    }


    /**
     * These outcomes are accepted: a single comparison on a key field or on a field whose
     * isrequired is "true", and an AND of two such comparisons. An OR of two valid comparisons
     * returns false. A logical node whose two sides are not both plain comparisons throws error
     * 393220, so nested logic and parentheses are rejected. Example: Id = 5 AND Name = 'x', where
     * Name is neither a key nor required, gives false for the right side and false overall.
     */
    public boolean validateCriteria(Criteria baseCriteria, DatabaseMetadata dbm) throws ProviderException {

        if(baseCriteria instanceof LogicalCriteria) {
            if( ((LogicalCriteria)baseCriteria).getLeft() instanceof ComparisonCriteria && ((LogicalCriteria)baseCriteria).getRight() instanceof ComparisonCriteria ) {
                boolean leftValid = validateCriteria( ((LogicalCriteria)baseCriteria).getLeft(), dbm );
                boolean rightValid = validateCriteria( ((LogicalCriteria)baseCriteria).getRight(), dbm );
                if(leftValid && rightValid) {
                    if(((LogicalCriteria)baseCriteria).getOperator() == LogicalOperator.Or) {
                        return false;
                    }
                    else {
                        return true;
                    }
                }
                else {
                    return false;
                }
            }
            else {
                throw ErrorFactory.create(
                        new ErrorInfo.Builder().
                                category(ErrorCategory.SQL).
                                message( "Unsupported criteria for UPDATE, UPSERT, or DELETE statement" )
                                .code(393220).
                                build());
            }
        }
        else if(baseCriteria instanceof ComparisonCriteria){
            ComparisonCriteria comparison = (ComparisonCriteria)baseCriteria;
            QueryField fi = null;
            if(comparison.getLeft() instanceof QueryField) {
                fi = (QueryField) comparison.getLeft();
            }
            else if(comparison.getRight() instanceof QueryField) {
                fi = (QueryField) comparison.getRight();
            }

            // a non-key field is only accepted when it is marked as required
            if(fi != null && !dbm.isKeyField(fi.getName())) {
                return StringUtils.equalsIgnoreCase(dbm.getFieldInfo(fi.getName()).getProperty("isrequired"),"true");

            }
        }

        return true;

    }
    /**
     * Set by buildUrl from a criteria parameter for three specific tables; stays null otherwise.
     */
    private String sessionKey;
    /**
     * Appends the field's other:sortname and the lower-cased direction from
     * StringUtils.orderDirection, separated by a colon. Later columns are joined with commas, as
     * in title:d1,created:d2. Returns false and leaves the clause unchanged when the field has no
     * sort name or the metadata lookup throws.
     */
    @Override
    public boolean addOrderBy(OrderByCriteria orderByCriteria) {
        try {
            String sortName = metadata.getFieldInfo(orderByCriteria.getFieldName()).getProperty("other:sortname");

            if(StringUtils.isEmpty(sortName))
                return false;

            if (orderByClause.length() < 1) {

                orderByClause.append( sortName )
                        .append(":")
                        .append(StringUtils.toLowerCase(StringUtils.orderDirection(orderByCriteria, false)));

            }
            else {
                orderByClause.append( "," )
                        .append( sortName )
                        .append(":")
                        .append( StringUtils.toLowerCase(StringUtils.orderDirection(orderByCriteria, false)) );
            }
            return true;
        } catch (ProviderException e) {

            return false;
        }


    }

    /**
     * Both builders keep text across calls; each addWhere appends with no separator.
     */
    private final StringBuilder whereClause = new StringBuilder();
    private final StringBuilder orderByClause = new StringBuilder();


    /**
     * buildCriteria runs first, so any path parameter or extra URL parameter it records in this
     * same call already counts. The method returns false only when the text is empty and neither
     * was recorded.
     */
    @Override
    public boolean addWhere(Criteria criteria, ArrayList<QueryParameter> paramList, boolean generateWhere) throws ProviderException {

        String queryString = buildCriteria (criteria);

        if (StringUtils.isEmpty(queryString) && !usesPathParam && extraUrlParams.size() == 0 ) {

            return false;
        }

        whereClause.append(queryString);
        return true;

    }

    /**
     * Writes a criteria tree as encoded filter text and returns "" for anything it can't express.
     * A logical node joins its two sides with an encoded space and the upper-cased operator from
     * PropertyFileReader.logicalOperator. Parentheses are unwrapped without adding brackets. Any
     * criteria that is neither logical nor parenthesised is cast to ComparisonCriteria.
     */
    private String buildCriteria(Criteria criteria) throws ProviderException {

        if(criteria instanceof LogicalCriteria) {
                String leftCriteriaString = buildCriteria(((LogicalCriteria)criteria).getLeft());
                String rightCriteriaString = buildCriteria(((LogicalCriteria)criteria).getRight());

                boolean leftCriteriaExist = !StringUtils.isEmpty(leftCriteriaString);
                boolean rightCriteriaExist = !StringUtils.isEmpty(rightCriteriaString);

                // If one side is empty, the other is returned alone. For example, in a = 1 AND b =
                // 2 with b unsupported, only the text for a survives, whether the operator is AND
                // or OR.
                if (leftCriteriaExist && rightCriteriaExist) {
                    return  leftCriteriaString +
                            StringUtils.encode(" ") +
                            PropertyFileReader.logicalOperator((LogicalCriteria) criteria).toUpperCase()  +
                            StringUtils.encode(" ") +
                            rightCriteriaString;
                } else if (leftCriteriaExist) {
                    return leftCriteriaString;
                } else if (rightCriteriaExist) {
                    return rightCriteriaString;
                }
        } else if (criteria instanceof ParenthesesCriteria) {

            return buildCriteria(((ParenthesesCriteria) criteria).getInner());

        } else {

            final ComparisonCriteria comparison = (ComparisonCriteria) criteria;
            ComparisonOperator operator = comparison.getOperator();
            FieldValue field = new FieldValue();
            FieldValue val = new FieldValue();

            // resolve fills field and val from the comparison; if it fails, the comparison yields
            // "".
            if (PropertyFileReader.resolve(comparison, field, val, metadata, operator, "")) {

                FieldMapInfo fieldMapInfo = PropertyFileReader.findFieldInfo(field.getFieldInfo().getName(), metadata);
                boolean filterable = false;

                // The supported-operator check runs when the list exists or the field is
                // filterable. A supported-operator string with spaces is matched with underscores
                // in their place.
                if (field.fieldInfo.getProperty("other:supportedoperators") != null
                        || StringUtils.toBoolean(field.fieldInfo.getProperty("other:filterable"), false)) {

                    // whitespace in the supported operators is replaced with underscores before matching
                    filterable = PropertyFileReader.supportsOperator(
                            StringUtils.replace(
                                        field.fieldInfo.getProperty("other:supportedoperators"),
                                        " ",
                                        "_"
                                    ),
                            operator
                    );
                }

                // This branch runs even when the field is not filterable. A timestamp on a field
                // with other:supportbeforeafter is converted to UTC and shifted by -1 for >=. Then
                // > and >= are stored as "after", < and <= as "before", and the comparison gives
                // no filter text. Other operators fall through.
                if (StringUtils.toBoolean(field.fieldInfo.getProperty("other:supportbeforeafter"), false)
                        && Types.TIMESTAMP == fieldMapInfo.getSqlType()) {

                    DateValue df = DateValue.parse(val.getValue()).toUtc();
                    if (operator == ComparisonOperator.BIGGER_EQUAL) {
                        df.shift(-1);
                    }

                    final String date = df.format("yyyy-MM-dd'T'HH:mm:ss'Z'");

                    if (operator == ComparisonOperator.BIGGER || operator == ComparisonOperator.BIGGER_EQUAL) {
                        extraUrlParams.put("after", date);
                        return "";
                    } else if (operator == ComparisonOperator.SMALLER || operator == ComparisonOperator.SMALLER_EQUAL) {
                        extraUrlParams.put("before", date);
                        return "";
                    }

                }

                if (filterable) {

                    // The flag is set, but rendering of the filter text continues.
                    if (StringUtils.toBoolean(fieldMapInfo.getProperty("other:pathparam"),false) && operator==ComparisonOperator.EQUAL){
                        usesPathParam = true;
                    }

                    // A field that names an extra URL parameter puts its raw value under that name
                    // and gives no filter text.
                    if (!StringUtils.isEmpty(fieldMapInfo.getProperty("other:extraurlparam"))) {
                        //add the extra param to the url
                        extraUrlParams.put(fieldMapInfo.getProperty("other:extraurlparam"), val.getValue());

                        return "";
                    }

                    if (PropertyFileReader.resolve(comparison, field, val, metadata, operator, "")) {

                        //for the LIKE operator we have to check if it contains a pattern or not
                        if (operator == ComparisonOperator.LIKE){
                            // A LIKE value classified as a pattern gives no filter text. A plain
                            // value becomes a wildcard value and is rendered with "contains".
                            if (LikePattern.classify(val.getValue())==LikePattern.Kind.Pattern){
                                //we don't support LIKE with patterns
                                return "";
                            }
                            else{
                                //it's a simple string based like, converted to a wildcard value
                                val.value = LikePattern.toWildcard(val.getValue());
                            }
                        }


                        // createParameter may widen the operator or turn EQUAL into IN, so the
                        // text below reads the operator from the parameter, not from the local
                        // variable.
                        QueryParameter parameter = createParameter(operator, field, val);

                        // Text is produced only for a named parameter on a field that lists
                        // supported operators. Otherwise "" is returned, though createParameter
                        // may already have stored the parameter in urlParams.
                        if (!StringUtils.isEmpty(parameter.getName()) && field.fieldInfo.getProperty("other:supportedoperators") != null) {
                            String fieldName;
                            String valueString = "";

                            if (!StringUtils.isEmpty(parameter.getFilterName())) {
                                fieldName = parameter.getFilterName();
                            } else {
                                fieldName = parameter.getName();
                            }

                            // Example: filter name status, EQUAL, value open gives encoded
                            // "status", an encoded space, "eq", an encoded space, then 'open'. IS
                            // and IS NOT append no value, and an IN value already carries its
                            // parentheses and quotes.
                            if (parameter.getOperator() == ComparisonOperator.IS || parameter.getOperator() == ComparisonOperator.IS_NOT ) {
                                valueString = "";
                            } else if (parameter.getOperator() == ComparisonOperator.IN) {
                                valueString = StringUtils.encode(" ")+parameter.getValue();
                            } else {
                                valueString = StringUtils.encode(" ") + "'" + parameter.getValue() + "'";
                            }
                            return StringUtils.encode(fieldName) + StringUtils.encode(" ") + operatorName(parameter.getOperator()) + valueString;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Any operator not listed here maps to "", so its filter text has no operator keyword.
     */
    private String operatorName(ComparisonOperator oper) {
        if (oper == ComparisonOperator.EQUAL) {
            return "eq";
        } else if (oper == ComparisonOperator.NOT_EQUAL) {
            return "ne";
        } else if (oper == ComparisonOperator.BIGGER) {
            return "gt";
        } else if (oper == ComparisonOperator.SMALLER) {
            return "lt";
        } else if (oper == ComparisonOperator.BIGGER_EQUAL) {
            return "ge";
        } else if (oper == ComparisonOperator.SMALLER_EQUAL) {
            return "le";
        } else if (oper == ComparisonOperator.LIKE) {
            return "contains";
        } else if (oper == ComparisonOperator.IN) {
            return "in";
        } else if (oper == ComparisonOperator.IS) {
            return StringUtils.encode("is null");
        } else if (oper == ComparisonOperator.IS_NOT) {
                return StringUtils.encode("is not null");
        }
        return "";
    }


    /**
     * Records the alias of the auth criteria's target, or leaves entityAlias unchanged when it is
     * null. Always returns true.
     */
    @Override
    public boolean setAuthCriteria(Criteria authCriteria) {

        if(authCriteria != null) {
            entityAlias =  authCriteria.getTarget().getAlias("");
        }

        return true;
    }


    private String entityAlias = "";


    protected   String getSessionKey(){

        return sessionKey;
    }

    public FilterQueryBuilder(BaseQuery bq, DatabaseMetadata dbm) {
        super(bq,dbm);
    }

    public String getOrderByClause() {
        return orderByClause.toString();
    }

    public String getWhereClause() {
        return whereClause.toString();
    }

    public String getEntityAlias() {
        return entityAlias;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * Starts as "/data"; buildUrl switches it to "/" for an Id equality on AccountUserGroups, so
     * getBasePath reflects that only after buildUrl.
     */
    private String basePath = "/data";

    public Hashtable<String, String> getExtraUrlParams() {
        return extraUrlParams;
    }

    public boolean isUsesPathParam() {
        return usesPathParam;
    }

    /**
     * First takes sessionKey from the sessionId criteria parameter for SessionDocuments, or from
     * eventId for EventSurveys and EventOrders. Then, for each URL parameter whose field has
     * other:isupdatedrequired true, a new name/value parameter is copied into bodyParams. Finally
     * composeUrl builds the URL from urlParams, the given paths and the inherited context.
     */
    public String buildUrl(TableMetadata table, String[] paths) throws ProviderException {


        if (StringUtils.equalsIgnoreCase(table.getName(),"SessionDocuments")){
            QueryParameter p = getCriteriaParams().get("sessionId");
            if (p!=null){
                sessionKey = p.getValue();
            }

        } else if(StringUtils.equalsIgnoreCase(table.getName(),"EventSurveys")) {
            QueryParameter p = getCriteriaParams().get("eventId");
            if (p!=null){
                sessionKey = p.getValue();
            }
        } else if(StringUtils.equalsIgnoreCase(table.getName(),"EventOrders")) {
            QueryParameter p = getCriteriaParams().get("eventId");
            if (p!=null){
                sessionKey = p.getValue();
            }
        }
        //Make sure all fields marked isupdatedrequired are in the body parameters
        for (Enumeration e = urlParams.keys(); e.hasMoreElements();) {
            String s = (String) e.nextElement();
            QueryParameter p = urlParams.get(s);
            String key = p.getName();

            final FieldMapInfo fieldMapInfo = metadata.getFieldInfo(p.getName());
            if (StringUtils.toBoolean(fieldMapInfo.getProperty("other:isupdatedrequired"), false)) {
                bodyParams.put(key, new QueryParameter(key, p.getValue()));

                
            }
            if (StringUtils.equalsIgnoreCase(p.getName(),"Id") && p.getOperator()==ComparisonOperator.EQUAL && StringUtils.equalsIgnoreCase(table.getName(),"AccountUserGroups")
                    ){
                basePath = "/";
            }
        }

        return composeUrl(urlParams, paths, false, true, false, context);
    }

    /**
     * Each body parameter is placed at a JSON path: aggregate names as arrays under /data,
     * wrapArrayPath values at that path, xPath values at their own path, and all others under
     * /data/ plus the internal name, or the column name when there is none.
     */
    public String buildJson() throws ProviderException {

        final Hashtable<String, QueryParameter> params = getPostParams();
        final StringBuilder json = new StringBuilder();

        Enumeration<String> enumerator = params.keys();


        JsonBuilder jsonBuilder = new JsonBuilder();


        while (enumerator.hasMoreElements()) {
            String key = enumerator.nextElement();
            QueryParameter parameter = params.get(key);
            String regularName = parameter.getName();

            final FieldMapInfo fieldMapInfo = metadata.getFieldInfo(regularName);
            //otherwise, use the regular name
            if (!StringUtils.isEmpty(fieldMapInfo.getProperty("other:internalname"))) {
                regularName = fieldMapInfo.getProperty("other:internalname");
            }

            String actualValue = parameter.getValue();

            // The aggregate test ignores case, but the name is split on "Aggregate" exactly as
            // written, and the first piece goes under /data/.
            if (fieldMapInfo.getProperty("other:xPath") != null) {
                if(StringUtils.contains(regularName, "aggregate", true)) {
                    String[] tmp = StringUtils.split(regularName, "Aggregate");
                    String xpath = "/data/" + tmp[0];
                    jsonBuilder.setArrayMode(true);
                    jsonBuilder.put(xpath, actualValue, JsonType.ARRAY);
                } else if (!StringUtils.isEmpty(fieldMapInfo.getProperty("other:wrapArrayPath"))) {

                    String xpath = fieldMapInfo.getProperty("other:wrapArrayPath");
                    jsonBuilder.setArrayMode(true);
                    jsonBuilder.put(xpath, actualValue, PropertyFileReader.jsonType(fieldMapInfo.getSqlType(), JsonType.DEFAULT));
                }
                else {
                    String xpath = fieldMapInfo.getProperty("other:xPath");
                    //this will change [abc] into /abc
                    if( xpath.charAt(0) == '[' && xpath.charAt(xpath.length()-1) == ']') {
                        xpath = StringUtils.replace(StringUtils.replace(xpath,"[","/"),"]","");
                    }

                    // Timestamps on the xPath and plain routes are reparsed from the
                    // "yyyy-MM-dd'T'HH:mm:ss Z" form and written with DateValue.toString.
                    // Aggregate and wrapArrayPath values are passed on unchanged.
                    if (fieldMapInfo.getSqlType() == Types.TIMESTAMP) {
                        DateValue date = DateValue.parse(parameter.getValue(),"yyyy-MM-dd'T'HH:mm:ss Z");
                        actualValue = date.toString();
                    }
                    jsonBuilder.put(xpath, actualValue, PropertyFileReader.jsonType(fieldMapInfo.getSqlType(), JsonType.DEFAULT));
                }

            } else {
                if (fieldMapInfo.getSqlType() == Types.TIMESTAMP) {
                    DateValue date = DateValue.parse(parameter.getValue(),"yyyy-MM-dd'T'HH:mm:ss Z");
                    actualValue = date.toString();
                }
                // For example, internal name firstName is written at /data/firstName.
                regularName = "/data/" + regularName;
                jsonBuilder.put(regularName, actualValue, PropertyFileReader.jsonType(fieldMapInfo.getSqlType(), JsonType.DEFAULT));
            }

            
            
        }
        String formattedJson = StringUtils.formatJson(jsonBuilder.toString(), true);

        // Output that is already an array is never wrapped again; otherwise it is wrapped in
        // brackets only for non-update statements when other:wrapjsonforinserts is set.
        if (formattedJson.startsWith("[") || formattedJson.startsWith("]") || !shouldWrapJson()) {
            json.append(formattedJson);
        } else {
            json.append("[\n").append(formattedJson).append("\n]");
        }

        return json.toString();
    }

    /**
     * UPDATE statements are never wrapped; other statements are wrapped only when the config flag
     * other:wrapjsonforinserts is true, which defaults to false.
     */
    private boolean shouldWrapJson() throws ProviderException {
        if (statementType == StatementType.UPDATE) { 
            
            return false;
        }
        
        return StringUtils.toBoolean(config.getProperty("other:wrapjsonforinserts"), false);
    }

}
