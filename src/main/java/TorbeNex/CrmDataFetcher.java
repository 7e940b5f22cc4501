/*
 * Runs a SELECT for one entity against a REST JSON API and writes the rows into the caller's
 * ResultFeed. execute loads table metadata and the column schema, builds the filter and a request
 * URL, and then runs the request through a JSON parser. This class is the parser's row handler.
 * The fields set in execute (builder, metadata, entity name, schema, continuation token) are read
 * by buildRequest, createJsonResponse and handleResponse, so execute must set them before any of
 * those runs.
 */
package TorbeNex;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public class CrmDataFetcher implements ResponseHandler, CommandExecutor {
    private final ApiEndpointRegistry endpointRegistry;

    private FilterQueryBuilder queryBuilder;
    private TableMetadata metadata;
    private String entityName;
    private DatabaseMetadata fieldDefinitions;
    private String nextToken;
    /**
     * Maps each custom field id to its column name. createJsonResponse fills it and no shown code
     * clears it, so entries from earlier calls remain.
     */
    private HashMap<String, String> customFieldIds = new HashMap<String, String>();

    public CrmDataFetcher() {
        this.endpointRegistry = new ApiEndpointRegistry();
    }

    @Override
    public void execute(ConnectionContext connection, ParsedQuery query, ExecutionContext context) throws ProviderException {
        ResultFeed data = context.getFeed();
        entityName = query.getStatement().getTable().getName();
        metadata = CventHelper.getTableMetadata(connection, entityName, true);
        fieldDefinitions = CventHelper.getSchema(context.getFeed(), entityName);
        queryBuilder = new FilterQueryBuilder(query.getStatement(), fieldDefinitions);
        // The builder must be parsed and built before buildRequest reads its clauses, limit and
        // extra parameters.
        queryBuilder.parse(connection);
        queryBuilder.build();
        // A non-empty continuation value means this call fetches a later page instead of starting
        // a new query.
        nextToken = data.get("rows@next");
        HttpRequest req = buildRequest(connection);
        ResponseParser json = createJsonResponse(data, queryBuilder.getBasePath(), null, this);
        writeResponse(req, json);
    }

    private void writeResponse(HttpRequest req, ResponseParser json) throws ProviderException {
        new RequestExecutor(req, json).execute();
    }

    @SuppressWarnings("unchecked")
    public ResponseParser createJsonResponse(ResultFeed data, String resourcesPath, String objType, ResponseHandler preparer) throws ProviderException {
        // The JSON parser is given these candidate row paths: the builder's base path, then two
        // fixed paths, then objType when one is supplied.
        ArrayList resourcePaths = new ArrayList();
        resourcePaths.add(resourcesPath);
        resourcePaths.add("/json/data/data");
        resourcePaths.add("/json/Resources");

        JsonResponseParser converter = new JsonResponseParser(data);
        Hashtable fieldMappings = new Hashtable();
        // Each column has one source, in this priority: other:xPath, then other:internalname, then
        // customfieldid. A column that has an xPath is never recorded as a custom field, even if
        // it also has a customfieldid.
        for (int index = 0; index < fieldDefinitions.size(); index++) {
            if (fieldDefinitions.getAttribute(index, "other:xPath") != null)
                fieldMappings.put(fieldDefinitions.getAttribute(index, "other:xPath"), fieldDefinitions.getName(index));
            else if (!StringUtils.isNullOrEmpty(fieldDefinitions.getAttribute(index, "other:internalname")))
                fieldMappings.put(fieldDefinitions.getAttribute(index, "other:internalname"), fieldDefinitions.getName(index));
            else if (!StringUtils.isNullOrEmpty(fieldDefinitions.get(index).getProperty("customfieldid")))
                customFieldIds.put(fieldDefinitions.get(index).getProperty("customfieldid"), fieldDefinitions.get(index).getName());
        }
        converter.setColumnMap(fieldMappings);
        if (!StringUtils.isNullOrEmpty(objType)) {
            resourcePaths.add(objType);
        }
        converter.setPaths(resourcePaths);
        if (preparer != null) {
            converter.setHandler(preparer);
        }
        // The parser reads the next page's token from /paging/nextToken in the response.
        converter.setNextPagePath("/paging/nextToken");
        return converter;
    }

    private HttpRequest buildRequest(ConnectionContext connection) throws ProviderException {
        // The 400 and 404 status codes are passed to setIgnoredStatusCodes on the request.
        int[] errorCodes = new int[]{HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_NOT_FOUND};
        HttpRequest req = RequestFactory.create(connection);
        StringBuilder url = new StringBuilder();
        // The URL is built from the base URL, then the API version, then the path the builder
        // derives from the SELECT endpoint registered for the entity name in lowercase.
        url.append(endpointRegistry.getBaseUrl()).append(endpointRegistry.getApiVersion()).append(queryBuilder.buildUrl(metadata, endpointRegistry.getEndpoints().get(entityName.toLowerCase()).get(StatementType.SELECT)));
        ArrayList<QueryParameter> params = new ArrayList<QueryParameter>();
        // With a token, the query string holds only that token and sort, filter and limit are left
        // out; the two branches also pass different flags to buildQueryString.
        if (!StringUtils.isNullOrEmpty(nextToken)) {
            params.add(new QueryParameter("token", nextToken));
            url.append(CventHelper.buildQueryString(params, true));
        } else {
            addQueryParams(params);
            url.append(CventHelper.buildQueryString(params, false));
        }
        req.setUrl(url.toString());
        req.setIgnoredStatusCodes(errorCodes);
        return req;
    }

    /**
     * Adds sort, filter and limit only when each one is non-empty. The builder's extra parameters
     * follow in Hashtable key order, which is not fixed.
     */
    private void addQueryParams(ArrayList<QueryParameter> params) {
        if (!StringUtils.isNullOrEmpty(queryBuilder.getOrderByClause()))
            params.add(new QueryParameter("sort", queryBuilder.getOrderByClause()));
        if (!StringUtils.isNullOrEmpty(queryBuilder.getWhereClause()))
            params.add(new QueryParameter("filter", queryBuilder.getWhereClause()));
        if (!StringUtils.isNullOrEmpty(queryBuilder.getLimit()))
            params.add(new QueryParameter("limit", queryBuilder.getLimit()));
        Hashtable prefilters = queryBuilder.getExtraUrlParams();
        Enumeration filters = prefilters.keys();
        while (filters.hasMoreElements()) {
            String key = (String) filters.nextElement();
            String value = (String) prefilters.get(key);
            params.add(new QueryParameter(key, value));
        }
    }

    @Override
    public void handleResponse(ResultFeed data) throws ProviderException {
        // For entities listed in eventTables, every row except those of SessionDocuments gets an
        // EventId. It comes from eventid, else event.Id, else the builder's session key;
        // SessionDocuments rows get the session key as SessionId instead.
        DataRecord row = data.currentRow();
        if (StringUtils.contains(RequestFactory.eventTables, entityName)) {
            if (!StringUtils.equalsIgnoreCase(entityName, "SessionDocuments")) {
                String eventId = StringUtils.isNullOrEmpty(row.getValue("eventid")) ? row.getValue("event.Id") : row.getValue("eventid");
                if (StringUtils.isNullOrEmpty(eventId)) {
                    eventId = queryBuilder.getSessionKey();
                }
                data.put("EventId", eventId);
            } else {
                data.put("SessionId", queryBuilder.getSessionKey());
            }
        }
        // Walks every customfields.N entry of the row; ids with no custom-field column are skipped.
        for (int index = 0; !StringUtils.isNullOrEmpty(data.currentRow().getValue("customfields." + index + ".id")); index++) {
            // Only ids present in customFieldIds produce a column; the loop stops at the first
            // index whose id is empty.
            String customFieldId = data.currentRow().getValue("customfields." + index + ".id");
            if (customFieldIds.containsKey(customFieldId)) {
                // For MultiSelect fields, each value is appended with a comma and the last comma
                // is trimmed, so the values A and B become "A,B".
                if (StringUtils.equalsIgnoreCase(data.currentRow().getValue("customfields." + index + ".type"), "MultiSelect")) {
                    StringBuilder valueJoiner = new StringBuilder();
                    for (int i = 0; i < data.currentRow().getCount("customfields." + index + ".value"); i++) {
                        valueJoiner.append(data.currentRow().getValueAt("customfields." + index + ".value", i)).append(",");
                    }
                    data.put(customFieldIds.get(customFieldId), StringUtils.trimEnd(valueJoiner.toString(), ','));
                } else {
                    data.put(customFieldIds.get(customFieldId), data.currentRow().getValue("customfields." + index + ".value"));
                }
            }
        }
        // The row is committed only after the derived columns have been written into it.
        data.commit();
    }
}
