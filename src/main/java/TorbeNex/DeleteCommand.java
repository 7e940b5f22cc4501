/*
 * Runs a DELETE statement against a REST API. execute loads the table metadata and schema, then
 * builds a FilterQueryBuilder that turns the statement into the request path, and rejects tables
 * whose methods do not include DELETE. A plain statement sends one HTTP DELETE and writes an
 * @affectedrows row. A bulk statement POSTs a job, receives the job id through handleResponse, and
 * then fetches and fills the job results. handleResponse is the shared parser callback, and
 * bulkMode decides whether it stores the job id or writes a row.
 */
package TorbeNex;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Hashtable;

public class DeleteCommand implements ResponseHandler, CommandExecutor
{
    /**
     * Supplies the base URL, the API version and a per-table endpoint map, keyed by lowercased
     * table name and then by statement type.
     */
    private final ApiEndpointRegistry endpoints = new ApiEndpointRegistry();
    private FilterQueryBuilder deleteQuery;
    private ConnectionContext connection;
    private TableMetadata metadata;
    private ResultFeed resultWriter;
    private String tableName;
    private String jobId;

    //bulk related members
    private RestBulkWriter bulkHelper;
    private boolean bulkMode;

    @Override
    public void execute(ConnectionContext connection, ParsedQuery query, ExecutionContext context) throws ProviderException
    {
        this.connection = connection;
        resultWriter = context.getFeed();
        tableName = query.getStatement().getTable().getName();
        metadata = CventHelper.getTableMetadata(connection, tableName, true);

        DatabaseMetadata schemaMetadata = CventHelper.getSchema(context.getFeed(), tableName);

        deleteQuery = new FilterQueryBuilder(query.getStatement(), schemaMetadata);
        deleteQuery.setConnection(connection);
        deleteQuery.setMetadata(metadata);
        deleteQuery.setOperation(StatementType.DELETE);
        // Connection, metadata and operation are set before parse, and parsing happens before
        // createDeleteRequest calls deleteQuery.buildUrl.
        deleteQuery.parse();

        // Is the table deletable?
        checkDeletable();

        if (CventHelper.isBulk(query.getStatement()))
        {
            bulkMode = true;
            // The result table is taken from the connection up front and is filled only when the
            // bulk job returned an id.
            ResultTable results = this.connection.getResultTable();
            bulkHelper = new RestBulkWriter(this.metadata, this.connection);
            // bulkMode is set before sendBulkDelete, so handleResponse records the returned id
            // instead of writing an affected-rows row.
            bulkHelper.setOperation("DELETE");

            // While the bulk job is being sent, handleResponse stores the returned job id in jobId.
            // If no id comes back, no results are fetched.
            sendBulkDelete(query);
            if (!StringUtils.isNullOrEmpty(jobId))
            {
                bulkHelper.prepareResultsRequest(connection, jobId);

                // Results are read from the "/json/data/" path of the bulk results response.
                ArrayList list = new ArrayList();
                list.add("/json/data/");

                JsonResponseParser resultParser = bulkHelper.createResultParser(resultWriter, list);
                bulkHelper.execute(resultParser);
                CventHelper.fillResults(null, results, bulkHelper.getResults());
            }
        }
        else
        {
            HttpRequest tempRequest = createDeleteRequest(this.connection);

            Hashtable options = new Hashtable();

            // Each option value is a one-element array naming the JSON path where an error message
            // or code is read.
            options.put("errormessagepath", new String[]{"/json/error/message"});
            options.put("errorcodepath", new String[]{"/json/error/code"});

            tempRequest.setOptions(options);
            // The parser gets an empty row path and no data path, and this object as handler, so
            // handleResponse runs on the parsed response.
            new RequestExecutor(tempRequest, createParser(resultWriter, "", "", this)).execute();

            // The affected-row count written here is the fixed value 1, not a number taken from
            // the response.
            resultWriter.setOutput("@affectedrows", "1");
            resultWriter.writeRow();
        }
    }

    private void checkDeletable() throws ProviderException
    {
        // info:methods holds a comma-separated list; if DELETE is not among its entries, error
        // 393220 is thrown before any request is built.
        String[] methods = StringUtils.split(this.metadata.getAttribute("info:methods"), ",");
        if (!StringUtils.contains(methods, "DELETE", true))
        {
            throw ErrorFactory.create(new ErrorInfo.Builder().category(ErrorCategory.SQL).code(393220).message(StringUtils.format("Table {0} cannot delete records.", tableName)).build());
        }
    }

    private void sendBulkDelete(ParsedQuery query) throws ProviderException
    {
        // Starting from the DELETE request keeps its authorization, content type and handled
        // status codes; only the URL and method are then replaced with the bulk-jobs POST.
        HttpRequest tempRequest = createDeleteRequest(this.connection);

        tempRequest.setUrl("https://api-platform.cvent.com/ea/bulk-jobs");
        tempRequest.setMethod("POST");

        bulkHelper.setHttpRequest(tempRequest);

        RequestExecutor executor = new RequestExecutor(tempRequest, createParser(resultWriter, "", "", this));
        try
        {
            // Any failure while building the JSON body or sending is rethrown as a
            // ProviderException with code 393220 and the original message appended.
            executor.setBody(this.bulkHelper.buildJsonBody(query));
            executor.send();
        }
        catch (Exception ex)
        {
            throw ErrorFactory.create(new ErrorInfo.Builder().category(ErrorCategory.SQL).code(393220).message("Bulk Update Failed:  " + StringUtils.getMessage(ex)).build());
        }
    }

    /**
     * Builds a JSON parser in mode 1. The row path is always added, even when empty, while the
     * data path is added only if non-empty; for example ("", "") yields the path list [""]. The
     * handler is attached only when it is non-null.
     */
    public ResponseParser createParser(ResultFeed resultWriter,
            String rowPath,
            String dataPath,
            ResponseHandler responseProcessor) throws ProviderException
    {
        ArrayList paths = new ArrayList();

        JsonResponseParser parser = new JsonResponseParser(resultWriter);

        parser.setMode(1);
        paths.add(rowPath);

        if (!StringUtils.isNullOrEmpty(dataPath))
        {
            paths.add(dataPath);
        }

        parser.setPaths(paths);

        if (responseProcessor != null)
        {
            parser.setHandler(responseProcessor);
        }

        return parser;
    }

    private HttpRequest createDeleteRequest(ConnectionContext connection) throws ProviderException
    {
        // Responses with these codes are passed to the response handling instead of being treated
        // as failures by the request layer.
        int[] expectedCodes = new int[]{HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_NOT_FOUND};

        HttpRequest request = RequestFactory.createRequest(connection);
        // The bearer token comes from the oauthaccesstoken connection property.
        request.setAuthorization("Bearer " + connection.getProperty("oauthaccesstoken"));
        request.setContentType("application/json");

        //build the URI
        StringBuilder builder = new StringBuilder();
        // The URL is the base URL, then the API version, then the path from buildUrl for this
        // table's DELETE endpoint; the table name is lowercased for the lookup, so registry keys
        // are expected in lowercase.
        builder.append(this.endpoints.getBaseUrl())
                .append(this.endpoints.getApiVersion())
                .append(deleteQuery.buildUrl(metadata,
                                      this.endpoints.getEndpoints().get(this.tableName.toLowerCase()).get(StatementType.DELETE)));

        request.setUrl(builder.toString());
        request.setMethod("DELETE");

        request.setHandledStatusCodes(expectedCodes);

        return request;
    }

    @Override
    public void handleResponse(ResultFeed resultWriter) throws ProviderException
    {
        // Bulk responses read the job id from "id", while plain responses check "Id", with a
        // capital I, before writing a row with @affectedrows 1.
        if (bulkMode)
        {
            jobId = resultWriter.getRow().getValue("id");
        }
        else if (!StringUtils.isNullOrEmpty(resultWriter.getRow().getValue("Id")))
        {
            resultWriter.setOutput("@affectedrows", "1");
            resultWriter.writeRow();
        }
    }
}
