package TorbeNex;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This class handles DELETE either through a bulk job or through one request per statement. It is
 * also the response processor that records the bulk job id.
 */
public class DeleteCommand implements ResponseHandler, CommandExecutor
{
    private final ApiEndpointRegistry config = new ApiEndpointRegistry();
    private FilterQueryBuilder deleteQuery;
    private ConnectionContext connection;
    private TableMetadata metadata;
    private ResultFeed resultWriter;
    private String tableName;
    private String recordId;

    //bulk related members
    private RestBulkWriter bulkHelper;
    private boolean bulkMode;

    @Override
    public void execute(ConnectionContext connection, ParsedQuery query, ExecutionContext session) throws ProviderException
    {
        this.connection = connection;
        resultWriter = session.getResultWriter();
        tableName = query.getStatement().getTable().getName();
        // The metadata must be loaded before checkDeletable, because that check reads the table's
        // allowed methods from it.
        metadata = CventHelper.getTableMetadata(connection, tableName, true);

        DatabaseMetadata schemaMetadata = CventHelper.getSchema(session.getResultWriter(), tableName);

        deleteQuery = new FilterQueryBuilder(query.getStatement(), schemaMetadata);
        deleteQuery.setConnection(connection);
        deleteQuery.setMetadata(metadata);
        deleteQuery.setOperation(StatementType.DELETE);
        deleteQuery.parse();

        // Is the table deletable?
        checkDeletable();

        if (CventHelper.isBulk(query.getStatement()))
        {
            bulkMode = true;
            ResultTable results = this.connection.getResultTable();
            bulkHelper = new RestBulkWriter(this.metadata, this.connection);
            bulkHelper.setOperation("DELETE");

            // While the bulk job is being sent, process() stores the returned job id in recordId.
            // If no id comes back, no results are fetched.
            sendBulkDelete(query);
            if (!StringUtils.isNullOrEmpty(recordId))
            {
                bulkHelper.prepareResultsRequest(connection, recordId);

                ArrayList list = new ArrayList();
                list.add("/json/data/");

                JsonResponseParser resultParser = bulkHelper.createJobWriter(resultWriter, list);
                bulkHelper.execute(resultParser);
                CventHelper.fillResults(null, results, bulkHelper.getResults());
            }
        }
        else
        {
            HttpRequest tempRequest = createDeleteRequest(this.connection);

            Hashtable hashtable = new Hashtable();

            hashtable.put("errormessagepath", new String[]{"/json/error/message"});
            hashtable.put("errorcodepath", new String[]{"/json/error/code"});

            tempRequest.setOptions(hashtable);
            new RequestExecutor(tempRequest, buildRequest(resultWriter, "", "", this)).execute();

            // A successful single delete always reports one affected row.
            resultWriter.setOutput("@affectedrows", "1");
            resultWriter.writeRow();
        }
    }

    private void checkDeletable() throws ProviderException
    {
        // The method list is comma-separated and DELETE is matched ignoring case.
        String[] methods = StringUtils.split(this.metadata.getAttribute("info:methods"), ",");
        if (!StringUtils.contains(methods, "DELETE", true))
        {
            throw ErrorFactory.create(new ErrorInfo.Builder().category(ErrorCategory.SQL).code(393220).message(StringUtils.format("Table {0} cannot delete records.", tableName)).build());
        }
    }

    private void sendBulkDelete(ParsedQuery query) throws ProviderException
    {
        HttpRequest tempRequest = createDeleteRequest(this.connection);

        // The per-record URL is overwritten here with the bulk jobs endpoint.
        tempRequest.setUrl("https://api-platform.cvent.com/ea/bulk-jobs");
        tempRequest.setMethod("POST");

        bulkHelper.setHttpRequest(tempRequest);

        RequestExecutor webscan = new RequestExecutor(tempRequest, buildRequest(resultWriter, "", "", this));
        try
        {
            webscan.setBody(this.bulkHelper.buildJsonBody(query));
            webscan.send();
        }
        catch (Exception ex)
        {
            throw ErrorFactory.create(new ErrorInfo.Builder().category(ErrorCategory.SQL).code(393220).message("Bulk Update Failed:  " + StringUtils.getMessage(ex)).build());
        }
    }

    public ResponseParser buildRequest(ResultFeed resultWriter,
            String tableName,
            String dataPath,
            ResponseHandler responseProcessor) throws ProviderException
    {
        ArrayList stringList = new ArrayList();

        JsonResponseParser aJsonRequest = new JsonResponseParser(resultWriter);

        aJsonRequest.setMode(1);
        stringList.add(tableName);

        if (!StringUtils.isNullOrEmpty(dataPath))
        {
            stringList.add(dataPath);
        }

        aJsonRequest.setPaths(stringList);

        if (responseProcessor != null)
        {
            aJsonRequest.setProcessor(responseProcessor);
        }

        return aJsonRequest;
    }

    private HttpRequest createDeleteRequest(ConnectionContext connection) throws ProviderException
    {
        // Responses with 400 and 404 are passed to the response handling instead of being treated
        // as failures by the request layer.
        int[] expectedCodes = new int[]{400, 404};

        HttpRequest request = RequestFactory.createRequest(connection);
        request.setAuthorization("Bearer " + connection.getProperty("oauthaccesstoken"));
        request.setContentType("application/json");

        //build the URI
        StringBuilder builder = new StringBuilder();
        builder.append(this.config.getBaseUrl())
                .append(this.config.getApiVersion())
                .append(deleteQuery.buildUrl(metadata,
                                      (String[]) ((Hashtable) this.config.getEndpoints().get(this.tableName.toLowerCase())).get(StatementType.DELETE)));

        request.setUrl(builder.toString());
        request.setMethod("DELETE");

        request.setHandledStatusCodes(expectedCodes);

        return request;
    }

    @Override
    public void handleResponse(ResultFeed resultWriter) throws ProviderException
    {
        if (bulkMode)
        {
            // Bulk responses read a lowercase "id", while single deletes check "Id".
            recordId = resultWriter.getRow().getValue("id");
        }
        else if (!StringUtils.isNullOrEmpty(resultWriter.getRow().getValue("Id")))
        {
            resultWriter.setOutput("@affectedrows", "1");
            resultWriter.writeRow();
        }
    }
}
