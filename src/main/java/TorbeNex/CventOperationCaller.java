/*
 * Dispatches one run of the operation the table scripts push. An operationName input selects a
 * built-in listing or test, or a handler from a static table that is filled with three procedure
 * operations when the class loads. Without that input, it takes the ParsedQuery that
 * CventExecutor.run stores in the run's "statement" attribute. It rewrites a Sys_Data SELECT to
 * target the table named by the Table input. It then picks a command executor from the
 * data:httpmethod value, and that executor writes into this run's feed.
 */
package TorbeNex;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The operation the table scripts push (cventadoProviderOperationCaller). With an operationName
 * input it runs that operation (testconnection, ListTables, listcolumns, or a handler registered
 * with register, such as a procedure); otherwise it runs the statement in the run's "statement"
 * attribute with the executor of the script's method: GET CrmDataFetcher, POST
 * CventInsertHandler, MERGE CventUpdateHandler, DELETE DeleteCommand. Sys_Data runs it for the
 * table named by its Table input.
 */
public class CventOperationCaller implements Operation {
    /**
     * Keys are lower-cased both on register and on lookup; Hashtable synchronizes each single put
     * and get.
     */
    private static final Hashtable<String, Operation> handlers = new Hashtable<String, Operation>();

    static {
        // A later register call with one of these names replaces the entry.
        register("UploadFile", new ProcedureOperation("UploadFile"));
        register("assignProfilePicture", new ProcedureOperation("assignProfilePicture"));
        register("GetOAuthAccessToken", new ProcedureOperation("GetOAuthAccessToken"));
    }

    /** Registers the handler of an operationName (case-insensitive), e.g. "UploadFile". */
    public static void register(String operationName, Operation handler) {
        // Lower-casing makes "UploadFile" and "uploadfile" one key; a null name throws
        // NullPointerException here.
        handlers.put(operationName.toLowerCase(), handler);
    }

    @Override
    public void execute(OperationContext context) throws ProviderException {
        ConnectionManager manager = context.getContext().getConnectionManager();
        ConnectionContext connection = manager.getConnectionContext();
        String operationName = context.getInput().getValue("operationName");
        // An operationName always takes this branch and returns, even if a statement attribute is
        // also set; the built-in names are checked first, so a handler registered as
        // testconnection, ListTables or listcolumns is never reached.
        if (!StringUtils.isEmpty(operationName)) {
            if (operationName.equalsIgnoreCase("testconnection")) {
                testConnection(connection);
            } else if (operationName.equalsIgnoreCase("ListTables")) {
                listTables(context, manager.getMetaDataProvider());
            } else if (operationName.equalsIgnoreCase("listcolumns")) {
                listColumns(context, manager);
            } else if (handlers.containsKey(operationName.toLowerCase())) {
                handlers.get(operationName.toLowerCase()).execute(context);
            } else {
                throw new ProviderException("UnknownOperation", "Unknown operationName: " + operationName + ".");
            }
            return;
        }
        ParsedQuery statement = (ParsedQuery) context.getAttribute("statement");
        if (statement == null) {
            throw new ProviderException("NoStatement", "The operation caller was run without a statement.");
        }
        // The rebuilt SELECT keeps the columns, WHERE and ORDER BY but reads the Table input's
        // table, with no joins or grouping, as CventExecutor.select builds it.
        if (StringUtils.equalsIgnoreCase(statement.getStatement().getTableName(), "Sys_Data") && statement.getSelect() != null) {
            String table = context.getInput().getValue("Table");
            statement = new ParsedQuery(CventExecutor.select(statement.getSelect(), table, statement.getSelect().getWhere(), true));
        }
        String method = context.getContext().getData().getValue("data:httpmethod");
        CommandExecutor executor;
        // A missing method counts as GET, and matching ignores case, so "Merge" picks
        // CventUpdateHandler.
        if (method == null || method.equalsIgnoreCase("get")) {
            executor = new CrmDataFetcher();
        } else if (method.equalsIgnoreCase("post")) {
            executor = new CventInsertHandler();
        } else if (method.equalsIgnoreCase("merge")) {
            executor = new CventUpdateHandler();
        } else if (method.equalsIgnoreCase("delete")) {
            executor = new DeleteCommand();
        } else {
            throw new ProviderException("NotSupported", "The method " + method + " is not supported.");
        }
        // The ExecutionContext wraps this run's feed, which the chosen executor is given.
        executor.execute(connection, statement, new ExecutionContext(context.getFeed()));
    }

    /** Sys_Connect: one small read, which fails with the API's message when the token is refused. */
    private static void testConnection(ConnectionContext connection) throws ProviderException {
        ApiEndpointRegistry endpoints = new ApiEndpointRegistry();
        HttpRequest request = RequestFactory.create(connection);
        // Asks for one contact at the registry's base URL and API version; the result of execute
        // is not kept, so only a thrown exception signals failure.
        request.setUrl(endpoints.getBaseUrl() + endpoints.getApiVersion() + "/contacts?limit=1");
        new RequestExecutor(request, null).execute();
    }

    /** Sys_Tables: the registry's tables and views. */
    private static void listTables(OperationContext context, MetaDataProvider provider) throws ProviderException {
        for (TableMetadata table : provider.getTables()) {
            // Each table gives one output item, closed by endItem, and the catalog and schema
            // columns come from the provider's fixed constants.
            ItemCursor out = context.getOutput();
            out.set("Id", table.getName());
            out.set("CatalogName", MetaDataProvider.CATALOG);
            out.set("SchemaName", MetaDataProvider.SCHEMA);
            out.set("TableName", table.getName());
            out.set("TableType#", table.getType());
            context.endItem();
        }
    }

    /** sys_tablecolumns: the columns of the table named by the TableName input, or of all tables. */
    private static void listColumns(OperationContext context, ConnectionManager manager) throws ProviderException {
        String tableName = context.getInput().getValue("TableName");
        Vector<TableMetadata> tables = new Vector<TableMetadata>();
        // A null or empty TableName lists the columns of every table the provider returns.
        if (StringUtils.isEmpty(tableName)) {
            tables.addAll(manager.getMetaDataProvider().getTables());
        } else {
            tables.add(manager.getMetaDataProvider().getTable(tableName));
        }
        for (TableMetadata table : tables) {
            for (FieldMapInfo column : manager.getMetaDataProvider().getColumns(table.getName())) {
                ItemCursor out = context.getOutput();
                out.set("TableName", table.getName());
                out.set("ColumnName", column.getName());
                // The flags are written as the text "true" or "false" through String.valueOf.
                out.set("IsKey", String.valueOf(column.isKey()));
                out.set("SystemDataType", column.getTypeName());
                out.set("IsReadOnly", String.valueOf(column.isReadOnly()));
                out.set("Description", column.getDescription());
                context.endItem();
            }
        }
    }

    @Override
    public String getDescription() {
        return "Runs a statement or a named operation against the Cvent REST API.";
    }
}
