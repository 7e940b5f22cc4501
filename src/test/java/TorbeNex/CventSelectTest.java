/*
 * Runs SELECT statements through CventExecutor against CventApiServer: which filters and sorts go
 * to the API, paging, event-scoped tables, custom fields, errors and the sys_ tables. Rows are
 * flattened into text lines so whole results compare as strings.
 */
package TorbeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cventstub.CventApiServer;

/** SELECT through CventExecutor against the Cvent API stand-in. */
public class CventSelectTest {
    private CventApiServer server;

    @Before
    public void start() throws Exception {
        server = CventApiServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds an executor the way the driver would, with property keys in lower case; each call
     * starts from a fresh ConnectionManager.
     */
    static CventExecutor executor(CventApiServer server, String token) throws Exception {
        ConnectionManager manager = new ConnectionManager("", null);
        Hashtable<String, Object> props = new Hashtable<String, Object>();
        props.put("oauthaccesstoken", token);
        props.put("url", server.getUrl());
        manager.getConnectionContext().setProperties(props);
        return new CventExecutor(manager);
    }

    /** The column names, then one line per row, values joined with '|'. */
    static List<String> lines(TableRows rows) {
        List<String> lines = new ArrayList<String>();
        lines.add(String.join("|", rows.getColumns()));
        for (Object[] row : rows.getRows()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < row.length; i++) {
                // A null value appends as the text "null", which is how an empty column shows in
                // the expected strings.
                sb.append(i > 0 ? "|" : "").append(row[i]);
            }
            lines.add(sb.toString());
        }
        return lines;
    }

    private List<String> query(String sql) throws Exception {
        // Null parameters mean the SQL carries no placeholders; a SELECT must report an update
        // count of -1.
        TableRows rows = executor(server, "test-token").execute(sql, null);
        assertEquals(-1, rows.getUpdateCount());
        return lines(rows);
    }

    @Test
    public void selectSendsTheFilterAndSortTheApiCanApply() throws Exception {
        assertEquals("[Id|FirstName|Company, con-2|Ben|Globex, con-1|Anna|Acme]",
                query("SELECT Id, FirstName, Company FROM Contacts WHERE LastName = 'Smith' ORDER BY Id DESC").toString());

        ParsedQuery q = ParsedQuery.parse("SELECT * FROM Contacts WHERE LastName = 'Smith' AND FirstName LIKE '%nn%' AND ParentId = 'p1'");
        FilterQueryBuilder builder = new FilterQueryBuilder(q.getStatement(), new ConnectionManager("", null).getMetaDataProvider().getSchema("Contacts"));
        builder.parse();
        // ParentId is not filterable: the evaluator applies it.
        assertEquals("lastName%20eq%20'Smith'%20AND%20firstName%20contains%20'nn'", builder.getWhereClause());
        // Id takes no API filter: the IN handed to the source is checked again in memory.
        assertEquals("[Id, con-1, con-3]", query("SELECT Id FROM Contacts WHERE Id IN ('con-1', 'con-3')").toString());
    }

    @Test
    public void readsEveryPage() throws Exception {
        // With one row per page all three contacts still return, so every page is read; the purged
        // contact has a null NextPageToken.
        server.setPageSize(1);
        assertEquals("[Id, con-1, con-2, con-3]", query("SELECT Id FROM Contacts").toString());
        assertEquals("[Id|NextPageToken, con-4|null]", query("SELECT Id, NextPageToken FROM Contacts WHERE IncludePurged = 'true' AND Id = 'con-4'").toString());
    }

    @Test
    public void eventScopedTableNeedsItsEventId() throws Exception {
        assertEquals("[Id|Name|EventId, bi-1|Venue rental|evt-summit, bi-2|Catering|evt-summit]",
                query("SELECT Id, Name, EventId FROM EventBudgetItems WHERE EventId = 'evt-summit'").toString());
        assertEquals("[Total|Least, 1750.5|250.5]",
                query("SELECT SUM(CostAvoidanceAmount) AS Total, MIN(CostAvoidanceAmount) AS Least FROM EventBudgetItems WHERE EventId = 'evt-summit'").toString());
        try {
            query("SELECT Id FROM EventBudgetItems");
            fail();
        } catch (ProviderException e) {
            assertEquals("The table EventBudgetItems needs EventId: give it in the WHERE clause (EventId = '...').", e.getMessage());
        }
    }

    @Test
    public void customFieldsAndOrInMemory() throws Exception {
        assertEquals("[Shirt Size|Topics, L|Cloud,Security]",
                query("SELECT [Shirt Size], Topics FROM Contacts WHERE Id = 'con-1'").toString());
        // con-2 also carries a retired field that has no column, ahead of the other two.
        assertEquals("[Shirt Size|Topics, M|AI]",
                query("SELECT [Shirt Size], Topics FROM Contacts WHERE Id = 'con-2'").toString());
        assertEquals("[Title, Annual Tech Summit 2024, Partner Workshop]",
                query("SELECT Title FROM Events WHERE Title LIKE '%Summit%' OR Id = 'evt-workshop'").toString());
    }

    @Test
    public void unknownTokenFailsWithTheApiMessage() throws Exception {
        try {
            executor(server, "stolen").execute("SELECT Id FROM Contacts", null);
            fail();
        } catch (ProviderException e) {
            assertEquals("Missing or unknown bearer token.", e.getMessage());
        }
    }

    @Test
    public void unknownTableFailsWithItsNameWhenOrdered() throws Exception {
        try {
            query("SELECT * FROM NoSuchTable ORDER BY Id");
            fail();
        } catch (ProviderException e) {
            assertEquals("No table or procedure NoSuchTable.", e.getMessage());
        }
    }

    @Test
    public void systemTablesListTablesAndColumns() throws Exception {
        List<String> tables = query("SELECT TableName FROM sys_tables");
        assertEquals(27, tables.size());
        assertTrue(tables.contains("Contacts"));
        List<String> columns = query("SELECT ColumnName, IsKey FROM sys_tablecolumns WHERE TableName = 'Contacts'");
        assertEquals(69, columns.size());
        assertEquals("Id|true", columns.get(1));
        assertEquals("[Id, con-1, con-2, con-3]", query("SELECT Id FROM Sys_Data WHERE Table = 'Contacts'").toString());
    }
}
