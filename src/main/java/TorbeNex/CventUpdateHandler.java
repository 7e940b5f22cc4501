/*
 * Sends an UPDATE as a single PUT. execute first checks that the table permits MERGE, then
 * validates and parses the WHERE with FilterQueryBuilder. It builds the URL from the registry's
 * base URL, the API version and the table's UPDATE endpoint, and sends the builder's JSON as the
 * body. The JSON reply is parsed and handed back to handleResponse, which commits a row only when
 * the reply has an id.
 */
package TorbeNex;

import java.util.ArrayList;

/**
 * Runs an UPDATE against the Cvent API: one PUT to the table's UPDATE path for the row the WHERE
 * clause names by key. This object also handles the response.
 */
public class CventUpdateHandler implements ResponseHandler, CommandExecutor {
    private final ApiEndpointRegistry endpoints = new ApiEndpointRegistry();

    @Override
    public void execute(ConnectionContext connection, ParsedQuery query, ExecutionContext context) throws ProviderException {
        ResultFeed feed = context.getFeed();
        String tableName = query.getStatement().getTable().getName();
        TableMetadata table = CventHelper.getTableMetadata(connection, tableName, true);
        DatabaseMetadata schema = CventHelper.getSchema(feed, tableName);

        // Updates are allowed only when the comma-separated info:methods property lists MERGE;
        // otherwise the statement fails with code 393220.
        if (!StringUtils.contains(StringUtils.split(table.getProperty("info:methods"), ","), "MERGE", true)) {
            throw ErrorFactory.create(new ErrorInfo.Builder().category(ErrorCategory.SQL).code(393220)
                    .message(StringUtils.format("Table {0} records cannot be updated.", tableName)).build());
        }
        FilterQueryBuilder builder = new FilterQueryBuilder(query.getStatement(), schema);
        builder.setConnection(connection);
        builder.setTableInfo(table);
        builder.setOperation(StatementType.UPDATE);
        // Criteria are checked before parse, so unsupported ones fail with code 393220 before any
        // request is built.
        if (!builder.validateCriteria(query.getUpdate().getWhere(), schema)) {
            throw ErrorFactory.create(new ErrorInfo.Builder().category(ErrorCategory.SQL).code(393220)
                    .message("Unsupported criteria for UPDATE, UPSERT, or DELETE statement").build());
        }
        builder.parse();

        HttpRequest request = RequestFactory.create(connection);
        request.setUrl(endpoints.getBaseUrl() + endpoints.getApiVersion() + builder.buildUrl(table,
                endpoints.getEndpoints().get(tableName.toLowerCase()).get(StatementType.UPDATE)));
        request.setMethod("PUT");

        JsonResponseParser parser = new JsonResponseParser(feed);
        ArrayList<String> paths = new ArrayList<String>();
        // A single empty path is the only path the parser is given.
        paths.add("");
        parser.setPaths(paths);
        parser.setHandler(this);
        RequestExecutor executor = new RequestExecutor(request, parser);
        executor.setBody(builder.buildJson());
        executor.execute();
        RequestFactory.finish(feed);
    }

    /** The answer is the updated row: it counts as one affected row. */
    @Override
    public void handleResponse(ResultFeed feed) throws ProviderException {
        // A reply without an id commits nothing, so no affected row is reported.
        if (!StringUtils.isEmpty(feed.getRecord().get("id"))) {
            feed.setValue("@affectedrows", "1");
            feed.commitRow();
        }
    }
}
