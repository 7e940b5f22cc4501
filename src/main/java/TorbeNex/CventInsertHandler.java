package TorbeNex;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Runs an INSERT against the Cvent API. It uses a bulk job when the statement is a bulk insert,
 * else one POST per statement. This object also handles the responses.
 */
public class CventInsertHandler implements ResponseHandler, InsertExecutor {
  private final EndpointRegistry typeMapper = new EndpointRegistry();
  private RequestBuilder sqlGenerator;
  private BulkJobWriter bulkWriter;
  private ProviderConnection connection;
  private String recordId;
  private TableInfo tableInfo;
  private RequestContext request;
  private String tableName;
  private ColumnMetadata columnMetadata;
  private boolean useBulk;

  /**
   * Inserts the records of the statement, through a bulk job when the
   * statement asks for one, else with a single HTTP request.
   * 
   * @param connection the connection
   * @param statement the insert statement
   * @param context the execution context
   * @throws ProviderException
   */
  @Override
  public void insert(ProviderConnection connection, SqlStatement statement, ExecutionContext context) throws ProviderException {
    this.connection = connection;
    this.request = context.getRequest();

    this.tableName = statement.getTree().getTable().getName();
    this.tableInfo = MetadataUtil.getTableInfo(connection, tableName, true);

    columnMetadata = MetadataUtil.getColumnMetadata(context.getRequest(), tableName);

    sqlGenerator = new RequestBuilder(statement.getTree(), columnMetadata);
    sqlGenerator.setConnection(connection);
    sqlGenerator.setTableInfo(tableInfo);
    sqlGenerator.prepare();

    // Fails early when the table's info:methods property does not list POST. The check runs after
    // the request builder is prepared.
    checkPostAllowed();
    // bulk inserts run as a bulk job
    if (MetadataUtil.isBulkInsert(statement.getTree())) {
      // Must be set before bulkInsert runs, so that handleResponse takes the job id and does not
      // count rows.
      useBulk = true;

      ConnectionSession session = this.connection.getSession();
      bulkWriter = new BulkJobWriter(tableInfo, this.connection);
      bulkWriter.setOperation("INSERT");

      bulkInsert(statement);

      // Job results are fetched and saved only when the create response gave an id.
      if (!TextUtil.isEmpty(recordId)) {
        bulkWriter.prepareResultsRequest(connection, recordId);

        List immediateLods = new ArrayList();
        immediateLods.add("/json/data/data/");

        ResponseParser jr = bulkWriter.createJobWriter(request, immediateLods);
        bulkWriter.execute(jr);
        MetadataUtil.saveResults(null, session, bulkWriter.getResults());
      }
    } else {
      ApiRequest parentRequest = createInsertRequest(connection);
      String method = sqlGenerator.build();
      RequestExecutor requestWriter = new RequestExecutor(parentRequest,
          buildRequest(request, "", "", this));

      requestWriter.setBody(method);
      requestWriter.execute();

      RequestFactory.finish(request);
    }
  }

  private void checkPostAllowed() throws ProviderException {
    String[] methods = TextUtil.tokenize(tableInfo.getProperty("info:methods"),
        ",");

    if (!TextUtil.contains(methods, "POST", true)) {
      String text = TextUtil.format("Table {0} records cannot be created.",
          tableName);
      // Uses code 393220, the same code as a failed bulk insert.
      throw Errors.create(
          new ErrorInfo.Builder().category(ErrorCategory.SQL).code(393220).message(text).build());
    }
  }

  public void bulkInsert(SqlStatement statement) throws ProviderException {
    ApiRequest parentRequest = createInsertRequest(connection);
    // Replaces the table-specific URL from createInsertRequest and keeps the method and the
    // connection settings.
    String bulkApiUrl = "https://api-platform.cvent.com/ea/bulk-jobs";
    parentRequest.setUrl(bulkApiUrl);

    bulkWriter.setHttpRequest(parentRequest);
    RequestExecutor requestWriter = new RequestExecutor(parentRequest,
        buildRequest(request, "", "", this));

    try {
      String body = bulkWriter.buildJsonBody(statement);
      requestWriter.setBody(body);
      requestWriter.execute();
    } catch (Exception ex) {
      // Any failure while building the body or sending it is rethrown as one SQL error carrying
      // the cause's text.
      throw Errors.create(new ErrorInfo.Builder().category(ErrorCategory.SQL).code(393220)
          .message("Bulk Update Failed:  " + TextUtil.errorText(ex)).build());
    }
  }

  public ResponseParser buildRequest(RequestContext requestContext,
      String filter, String path, ResponseHandler handler) throws ProviderException {
    // The filter always comes first in the paths, even when it is empty. A non-empty path follows
    // it.
    List pathParts = new ArrayList();
    pathParts.add(filter);

    JsonResponseParser request = new JsonResponseParser(requestContext);
    request.setMode(1);

    Hashtable htable = new Hashtable();
    for (int i = 0; i < this.columnMetadata.getCount(); i++) {
      if (this.columnMetadata.getProperty(i, "other:xPath") != null) {
        // The xPath keys are lowercased, so response paths are matched to column names without
        // regard to case.
        htable.put(this.columnMetadata.getProperty(i, "other:xPath")
            .toLowerCase(), this.columnMetadata.getName(i));
      }
    }
    request.setColumnMap(htable);


    if (!TextUtil.isEmpty(path)) {
      pathParts.add(path);
    }


    request.setPaths(pathParts);
    if (handler != null) {
      request.setHandler(handler);
    }
    return request;
  }

  private ApiRequest createInsertRequest(ProviderConnection connection)
      throws ProviderException {
    ApiRequest request = RequestFactory.create(connection);

    StringBuilder b = new StringBuilder();
    b.append(this.typeMapper.getBaseUrl())
        .append(this.typeMapper.getApiPath())
        .append(this.sqlGenerator.buildUrl(tableInfo,
            (String[]) ((Hashtable) this.typeMapper.getTableOperations().get(
                this.tableName.toLowerCase())).get(Operation.INSERT)));

    request.setUrl(b.toString());
    request.setMethod("POST");
    return request;
  }

 
  @Override
  public void handleResponse(RequestContext response) throws ProviderException {
    ResponseRecord record = response.getRecord();

    if (useBulk) {
      // In bulk mode the response carries only the job id. No rows are counted.
      recordId = record.get("id");
    } else {
      String status = !TextUtil.isEmpty(record.get("status"))
          ? record.get("status")
          : "false";
      
      // A row counts as affected when the response has an "Id", or a status of 200 or 201. A
      // missing status is treated as "false".
      if (!TextUtil.isEmpty(record.get("Id")) || TextUtil.equalsIgnoreCase("201", status) || TextUtil.equalsIgnoreCase("200", status)) {
        response.setValue("@affectedrows", "1");
        response.commitRow();
      }
    }
  }
}
