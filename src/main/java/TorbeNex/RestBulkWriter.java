/*
 * Sends staged rows to a REST service as a bulk job and gathers one result row per response.
 * execute installs the given parser, sets this object as its handler and hands the object to a
 * JobSubmitter. runJob uploads httpRequest through a RequestExecutor fed by that parser, and
 * handleResponse turns each response it receives into a result row. buildJsonBody turns the staged
 * records of the target table into one JSON document, with a data entry per record plus the
 * endpoint URL and HTTP method. setOperation must run before buildJsonBody and handleResponse, and
 * setHttpRequest or prepareResultsRequest must run before runJob.
 */
package TorbeNex;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class RestBulkWriter implements BulkOperation, ResponseHandler {
    /**
     * Endpoint lists keyed by the lowercased table name and then by StatementType; buildJsonBody
     * takes the first URL of each list.
     */
    private final ApiEndpointRegistry operationUrls = new ApiEndpointRegistry();
    private JsonResponseParser resultParser;
    private TableMetadata tableDef;
    private HttpRequest httpRequest;
    private String operation;
    /**
     * Result rows accumulate here across handleResponse calls; nothing in this class removes them.
     */
    private Vector<ItemCursor> results = new Vector();
    private ConnectionContext sessionContext;

    public RestBulkWriter(TableMetadata tableDef, ConnectionContext sessionContext) {
        this.tableDef = tableDef;
        this.sessionContext = sessionContext;
    }

    /**
     * The parser and handler are set before submit because runJob reads resultParser. A
     * ProviderException is translated when ErrorFactory.needsTranslation says so and is rethrown
     * unchanged otherwise; any other exception is wrapped in the HTTP category.
     */
    public void execute(JsonResponseParser resultParser) throws ProviderException {

        JobSubmitter submitJob = new JobSubmitter(this.sessionContext, this);
        this.resultParser = resultParser;
        this.resultParser.setHandler(this);
        try {
            submitJob.submit();
        } catch (ProviderException driverException) {
            if (ErrorFactory.needsTranslation(driverException)) {
                throw ErrorFactory.translate(driverException);
            } else {
                throw driverException;
            }
        } catch (Exception exception) {
            throw ErrorFactory.wrap(exception, ErrorCategory.HTTP);
        }

    }

    /**
     * UPDATE and INSERT each pick their statement, PUT or POST, and their endpoint; any other
     * operation value, DELETE included, takes the delete branch with method DELETE. Only INSERT
     * reads the wrapjsonforinserts table property. Rows come from the staging store for the
     * statement's target table and are matched to the REST table's fields by RecordMapping.
     */
    protected String buildJsonBody(ParsedQuery query) throws Exception {
        String docXpath = "";
        boolean isWrapJsonRequired = false;
        String parentId = "";

        String tableInternalName;
        ItemList<QueryField> columns;
        ItemList<QueryField> keyColumns;
        String httpMethod;
        String url;
        if (StringUtils.sameText(this.operation, "UPDATE")) {
            UpdateStatement rtUpdate = query.getUpdate();
            tableInternalName = query.getUpdate().getTarget().getTable().getName();
            columns = rtUpdate.getTarget().getColumns();
            keyColumns = rtUpdate.getKeyColumns();
            httpMethod = "PUT";

            url = this.operationUrls.getEndpoints().get(this.tableDef.getName().toLowerCase()).get(StatementType.UPDATE)[0];
        } else if (StringUtils.sameText(this.operation, "INSERT")) {
            InsertStatement rtInsert = query.getInsert();
            tableInternalName = query.getInsert().getTarget().getTable().getName();
            columns = rtInsert.getTarget().getColumns();
            keyColumns = rtInsert.getKeyColumns();
            httpMethod = "POST";
            url = this.operationUrls.getEndpoints().get(this.tableDef.getName().toLowerCase()).get(StatementType.INSERT)[0];
            isWrapJsonRequired = StringUtils.parseBoolean(this.tableDef.getProperty("other:wrapjsonforinserts"), false);

        } else {
            DeleteStatement rtDelete = query.getDelete();
            tableInternalName = query.getDelete().getTarget().getTableName();
            columns = rtDelete.getTarget().getColumns();
            keyColumns = rtDelete.getKeyColumns();
            httpMethod = "DELETE";
            url = this.operationUrls.getEndpoints().get(this.tableDef.getName().toLowerCase()).get(StatementType.DELETE)[0];

        }

        RecordCursor recordSet = this.sessionContext.getStagingStore().getRecords((TableName.parse(tableInternalName)).build());
        RecordMapping mapping = new RecordMapping(recordSet, columns, keyColumns, TableName.parse(this.tableDef.getName()).build(), this.sessionContext, true);
        JsonBuilder jsonBuilder = new JsonBuilder();
        int lineNumber = 0;

        while (true) {
            // Each record uses index lineNumber. Unwrapped, fields go under
            // /json/data[n]/dataRecord/; wrapped, they all go under /json/data[0]/dataRecord[n]/.
            // Example: field name of the third record goes to /json/data[2]/dataRecord/name or
            // /json/data[0]/dataRecord[2]/name.
            while (recordSet.next()) {
                for(int i = 0; i < mapping.columns.length; ++i) {
                    docXpath = "/json/data[";
                    int pos = mapping.positions[i];
                    docXpath = isWrapJsonRequired ? docXpath + 0 + "]/" : docXpath + lineNumber + "]/";
                    FieldMapInfo currentField = mapping.columns[i];
                    // A column with no mapped field adds an empty dataRecord node, and only for
                    // DELETE.
                    if (currentField == null && StringUtils.sameText(httpMethod, "DELETE")) {
                        jsonBuilder.addNode(docXpath + "dataRecord/", "");
                    } else {
                        String currentXPath = "";
                        currentXPath = isWrapJsonRequired ? docXpath + "dataRecord[" + lineNumber + "]/" + currentField.getProperty("other:internalname") : docXpath + "dataRecord/" + currentField.getProperty("other:internalname");

                        String currentValue = recordSet.getString(pos);
                        int type;
                        // A key field's value is sent as an id object under pathParams. The field
                        // itself is also written to the body only when isupdatedrequired is true
                        // and the statement is not a DELETE.
                        if (currentField.isKey()) {
                            // escape the id so it cannot break out of the JSON string
                            String escapedValue = currentValue == null ? null : currentValue.replace("\\", "\\\\").replace("\"", "\\\"");
                            String recordId = StringUtils.formatValue("\n \"id\": \"{0}\" \n", escapedValue);
                            jsonBuilder.addValue(docXpath + "/pathParams", "{" + recordId + "}", JsonType.OBJECT);
                            if (!StringUtils.parseBoolean(currentField.getProperty("other:isupdatedrequired"), false)) {
                                continue;
                            }

                            if (query.getQueryType() == StatementType.DELETE) {
                                continue;
                            }
                        }

                        // A field without an xPath is written as a string under its internal name;
                        // one with an xPath either joins an array or goes to its record path with
                        // a JSON type taken from its SQL type.
                        if (currentField.getProperty("other:xPath") != null) {
                            if (StringUtils.containsPart(currentField.getName(), "aggregate", true)) {
                                // Example: a field named TagsAggregate splits on Aggregate to
                                // Tags, so each value is appended as an array element at
                                // .../dataRecord/tags.
                                String[] items = StringUtils.split(currentField.getName(), "Aggregate");
                                currentXPath = isWrapJsonRequired ? docXpath + "dataRecord[" + lineNumber + "]/" + items[0].toLowerCase() : docXpath + "dataRecord/" + items[0].toLowerCase();
                                jsonBuilder.setAggregate(true);
                                jsonBuilder.addValue(currentXPath, currentValue, JsonType.ARRAY);
                            } else {
                                // The xPath is a path of the single-record body, whose record sits under /data.
                                String recordPath = currentField.getProperty("other:xPath").replaceFirst("^/data/", "");
                                // Example: xPath /data/address/city becomes address/city under the
                                // record's dataRecord path.
                                currentXPath = isWrapJsonRequired ? docXpath + "dataRecord[" + lineNumber + "]/" + recordPath : docXpath + "dataRecord/" + recordPath;
                                type = currentField.getSqlType();
                                if (type == Types.TIMESTAMP) {
                                    // Timestamp values are reformatted through the
                                    // "yyyy-MM-dd'T'HH:mm:ss Z" pattern.
                                    currentValue = DateValue.parse(currentValue, "yyyy-MM-dd'T'HH:mm:ss Z").toString();
                                }

                                // valueTypeFor picks the JSON type from the SQL type, with STRING
                                // passed as the fallback.
                                jsonBuilder.addValue(currentXPath, currentValue, PropertyFileReader.valueTypeFor(type, JsonType.STRING));
                            }
                        } else {
                            jsonBuilder.addValue(currentXPath, currentValue, JsonType.STRING);
                        }
                    }
                }

                // Advances once per record, after all of that record's fields.
                ++lineNumber;

                // url and operation are written to the same two paths after every record; with no
                // staged records they are never written.
                jsonBuilder.addValue("/json/url", url, JsonType.STRING);
                jsonBuilder.addValue("/json/operation", httpMethod, JsonType.STRING);
            }
         return jsonBuilder.toString();
        }
    }



    /**
     * The parser is built for feed and limited to paths; it is attached to this writer only when
     * passed to execute.
     */
    protected JsonResponseParser createResultParser(ResultFeed feed, List<String> paths) throws ProviderException {
        JsonResponseParser parser = new JsonResponseParser(feed);
        parser.setPaths(paths);
        return parser;
    }

    /**
     * Replaces httpRequest with a request, carrying default headers, to the bulk-jobs results
     * address for targetJobId, so the next runJob goes to that address.
     */
    protected void prepareResultsRequest(ConnectionContext context, String targetJobId) throws ProviderException {
        Hashtable headers = RequestFactory.defaultHeaders();
        HttpRequest resultRequest = RequestFactory.createRequest(context);
        resultRequest.setUrl("https://api-platform.cvent.com/ea/bulk-jobs/" + targetJobId + "/results");
        resultRequest.setHeaders(headers);
        this.httpRequest = resultRequest;
    }

    public void setHttpRequest(HttpRequest request) {
        this.httpRequest = request;
    }

    public void setOperation(String op) {
        this.operation = op;
    }

    @Override
    public void handleResponse(ResultFeed response) throws ProviderException {
        ItemCursor resp = response.getBody();
        boolean success = false;
        ItemCursor result = response.newResult();
        if (StringUtils.sameText(this.operation, "INSERT")) {
            success = StringUtils.sameText(resp.get("status"), "201");
            result.set("Success", success ? "True" : "False");
            result.set("ErrorStatusCode", resp.get("data.code"));
            result.set("ErrorMessage", resp.get("data.message"));
            result.set("AffectedRows", success ? "1" : "0");
            result.set("Id", resp.get("data.id"));
            this.results.add(result);
        } else if (StringUtils.sameText(this.operation, "UPDATE")) {
            success = StringUtils.sameText(resp.get("status"), "200");
            result.set("Success", success ? "True" : "False");
            result.set("ErrorStatusCode", resp.get("data.code"));
            result.set("ErrorMessage", resp.get("data.message"));
            result.set("AffectedRows", success ? "1" : "0");
            result.set("Id", resp.get("data.id"));
            this.results.add(result);
        } else if (StringUtils.sameText(this.operation, "DELETE")) {
            success = StringUtils.sameText(resp.get("status"), "204");
            result.set("Success", success ? "True" : "False");
            result.set("ErrorStatusCode", resp.get("data.error.code"));
            result.set("ErrorMessage", resp.get("data.error.message"));
            result.set("AffectedRows", success ? "1" : "0");
            result.set("Id", resp.get("data.id"));
            this.results.add(result);
        }

    }

    /**
     * Returns the live vector, so rows from later handleResponse calls show up in it.
     */
    public Vector<ItemCursor> getResults() {
        return this.results;
    }

    @Override
    public void runJob() throws Exception {
        RequestExecutor uploader = new RequestExecutor(this.httpRequest, this.resultParser);
        try {
            uploader.upload();
        } catch (Exception exception) {
            this.resultParser.cancel();
            throw exception;
        }
    }

    @Override
    public List<ItemCursor> getFailedRows() throws Exception {
        return null;
    }
}
