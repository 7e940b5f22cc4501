/*
 * Inserts rows into a Cvent table over HTTP, either as one POST whose body comes from a
 * FilterQueryBuilder or as a bulk job whose results are fetched afterwards. execute is the entry
 * point: it fills the fields that createInsertRequest, createParser, bulkInsert and handleResponse
 * later read, so those methods depend on execute having run first. Parsers built here call back
 * into handleResponse for each record. In bulk mode that callback keeps the job id in recordId;
 * otherwise it counts affected rows.
 */
package TorbeNex;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class CventInsertHandler implements ResponseHandler, CommandExecutor {
  /**
   * Supplies the base URL, the API version and the per-table endpoint map that createInsertRequest
   * joins into the request URL.
   */
  private final ApiEndpointRegistry endpoints = new ApiEndpointRegistry();
  private FilterQueryBuilder queryBuilder;
  private RestBulkWriter bulkWriter;
  private ConnectionContext connection;
  private String recordId;
  private TableMetadata tableInfo;
  private ResultFeed feed;
  private String tableName;
  private DatabaseMetadata columnMetadata;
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
  public void execute(ConnectionContext connection, ParsedQuery statement, ExecutionContext context) throws ProviderException {
    // Kept in fields because bulkInsert, createParser and handleResponse read them instead of
    // taking parameters.
    this.connection = connection;
    this.feed = context.getFeed();

    this.tableName = statement.getTree().getTable().getName();
    this.tableInfo = CventHelper.getTableMetadata(connection, tableName, true);

    // Must be set before createParser runs, because createParser loops over this schema to build
    // the column map.
    columnMetadata = CventHelper.getSchema(context.getFeed(), tableName);

    queryBuilder = new FilterQueryBuilder(statement.getTree(), columnMetadata);
    queryBuilder.setConnection(connection);
    queryBuilder.setTableInfo(tableInfo);
    // Runs before build and buildUrl are called on the builder in the request steps below.
    queryBuilder.prepare();

    // Checked before any request is built, so a table without POST in its methods fails with no
    // network call.
    checkPostAllowed();
    // bulk inserts run as a bulk job
    if (CventHelper.isBulk(statement.getTree())) {
      // Must be true before bulkInsert sends the job, since handleResponse reads this flag to
      // decide whether to keep the returned id.
      useBulk = true;

      ResultTable results = this.connection.getResultTable();
      bulkWriter = new RestBulkWriter(tableInfo, this.connection);
      bulkWriter.setOperation("INSERT");

      bulkInsert(statement);

      // recordId is set only by handleResponse during bulkInsert; when the job response carried no
      // id, no results are requested.
      if (!StringUtils.isEmpty(recordId)) {
        bulkWriter.prepareResultsRequest(connection, recordId);

        List paths = new ArrayList();
        paths.add("/json/data/");

        JsonResponseParser jr = bulkWriter.createResultParser(feed, paths);
        bulkWriter.execute(jr);
        // Copies the bulk writer's results into the connection's result table.
        CventHelper.fillResults(null, results, bulkWriter.getResults());
      }
    } else {
      HttpRequest httpRequest = createInsertRequest(connection);
      String body = queryBuilder.build();
      RequestExecutor executor = new RequestExecutor(httpRequest,
          createParser(feed, "", "", this));

      executor.setBody(body);
      executor.execute();

      // Runs after the single POST has been executed and its records handled.
      RequestFactory.finish(feed);
    }
  }

  private void checkPostAllowed() throws ProviderException {
    // Splits the comma list of allowed methods, so "GET,POST" passes the check below and "GET"
    // raises the error.
    String[] methods = StringUtils.tokenize(tableInfo.getProperty("info:methods"),
        ",");

    if (!StringUtils.contains(methods, "POST", true)) {
      String text = StringUtils.format("Table {0} records cannot be created.",
          tableName);
      throw ErrorFactory.create(
          new ErrorInfo.Builder().category(ErrorCategory.SQL).code(393220).message(text).build());
    }
  }

  public void bulkInsert(ParsedQuery statement) throws ProviderException {
    HttpRequest httpRequest = createInsertRequest(connection);
    String bulkApiUrl = "https://api-platform.cvent.com/ea/bulk-jobs";
    // Replaces the URL set by createInsertRequest and keeps its POST method; the endpoint lookup
    // still runs first, so the table must have an INSERT entry.
    httpRequest.setUrl(bulkApiUrl);

    bulkWriter.setHttpRequest(httpRequest);
    RequestExecutor executor = new RequestExecutor(httpRequest,
        createParser(feed, "", "", this));

    // Any exception from building the body or sending it, including a ProviderException, is
    // rethrown as a new error whose message starts with "Bulk Update Failed".
    try {
      executor.setBody(bulkWriter.buildJsonBody(statement));
      executor.execute();
    } catch (Exception ex) {
      throw ErrorFactory.create(new ErrorInfo.Builder().category(ErrorCategory.SQL).code(393220)
          .message("Bulk Update Failed:  " + StringUtils.errorText(ex)).build());
    }
  }

  public ResponseParser createParser(ResultFeed feed,
      String rowPath, String path, ResponseHandler handler) throws ProviderException {
    // The rowPath always comes first in the paths, even when it is empty. A non-empty path follows
    // it.
    List pathParts = new ArrayList();
    pathParts.add(rowPath);

    JsonResponseParser parser = new JsonResponseParser(feed);
    parser.setMode(1);

    // Maps each lowercased other:xPath value to its column name; columns without that property are
    // left out.
    Hashtable columnMap = new Hashtable();
    for (int i = 0; i < this.columnMetadata.getCount(); i++) {
      if (this.columnMetadata.getProperty(i, "other:xPath") != null) {
        columnMap.put(this.columnMetadata.getProperty(i, "other:xPath")
            .toLowerCase(), this.columnMetadata.getName(i));
      }
    }
    parser.setColumnMap(columnMap);


    if (!StringUtils.isEmpty(path)) {
      pathParts.add(path);
    }


    parser.setPaths(pathParts);
    if (handler != null) {
      parser.setHandler(handler);
    }
    return parser;
  }

  private HttpRequest createInsertRequest(ConnectionContext connection)
      throws ProviderException {
    HttpRequest request = RequestFactory.create(connection);

    StringBuilder b = new StringBuilder();
    // The three parts are joined with no separator added, so any slashes must already be in the
    // values.
    b.append(this.endpoints.getBaseUrl())
        .append(this.endpoints.getApiVersion())
        .append(this.queryBuilder.buildUrl(tableInfo,
            this.endpoints.getEndpoints().get(
                this.tableName.toLowerCase()).get(StatementType.INSERT)));

    request.setUrl(b.toString());
    request.setMethod("POST");
    return request;
  }

 
  @Override
  public void handleResponse(ResultFeed response) throws ProviderException {
    ItemCursor record = response.getRecord();

    if (useBulk) {
      // Overwritten for each record, so with several records the last id wins.
      recordId = record.get("id");
    } else {
      // A missing or empty status becomes "false", which can never match "200" or "201" below.
      String status = !StringUtils.isEmpty(record.get("status"))
          ? record.get("status")
          : "false";
      
      if (!StringUtils.isEmpty(record.get("Id")) || StringUtils.equalsIgnoreCase("201", status) || StringUtils.equalsIgnoreCase("200", status)) {
        response.setValue("@affectedrows", "1");
        response.commitRow();
      }
    }
  }
}
