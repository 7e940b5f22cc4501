/*
 * Runs writes through CventExecutor: single-row INSERT, UPDATE and DELETE, batches staged in a
 * #TEMP table and sent in one statement, and the writes that are refused. Each test reads back
 * with a SELECT to see the effect.
 */
package TorbeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cventstub.CventApiServer;

/** INSERT, UPDATE, DELETE and #TEMP batches through CventExecutor against the stand-in. */
public class CventWriteTest {
    private CventApiServer server;
    private CventExecutor executor;

    @Before
    public void start() throws Exception {
        server = CventApiServer.start(0);
        executor = CventSelectTest.executor(server, "test-token");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Formats the rows the same way as the select tests so whole results compare as one string.
     */
    private String select(String sql) throws Exception {
        return CventSelectTest.lines(executor.execute(sql, null)).toString();
    }

    @Test
    public void insertUpdateDelete() throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("1", "Zoe");
        params.put("2", "Quinn");
        TableRows r = executor.execute("INSERT INTO Contacts (FirstName, LastName) VALUES (?, ?)", params);
        // A write: no result set (no columns), as the JDBC statement sees it.
        assertEquals(0, r.getColumns().length);
        assertEquals(1, r.getUpdateCount());
        assertEquals("[FirstName|LastName, Zoe|Quinn]", select("SELECT FirstName, LastName FROM Contacts WHERE LastName = 'Quinn'"));

        assertEquals(1, executor.execute("UPDATE Contacts SET Company = 'Initrode' WHERE Id = 'con-2'", null).getUpdateCount());
        assertEquals("[Company, Initrode]", select("SELECT Company FROM Contacts WHERE Id = 'con-2'"));

        assertEquals(1, executor.execute("DELETE FROM Contacts WHERE Id = 'con-3'", null).getUpdateCount());
        // Only the header line remains, so the deleted row is gone.
        assertEquals("[Id]", select("SELECT Id FROM Contacts WHERE Id = 'con-3'"));
    }

    @Test
    public void batchInsertThroughTempTable() throws Exception {
        for (String name : new String[]{"Ada", "Bea", "Cy"}) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("1", name);
            assertEquals(1, executor.execute("INSERT INTO Contacts#TEMP (FirstName, LastName, TypeId) VALUES (?, 'Batch', 'ct-2')", params).getUpdateCount());
        }
        TableRows r = executor.execute("INSERT INTO Contacts SELECT * FROM Contacts#TEMP", null);
        assertEquals(3, r.getUpdateCount());
        assertEquals("Success|Id|AffectedRows|ErrorMessage", String.join("|", r.getColumns()));
        assertEquals(3, r.getRows().size());
        assertEquals("True", r.getRows().get(0)[0]);
        assertEquals("[FirstName|TypeId, Ada|ct-2, Bea|ct-2, Cy|ct-2]",
                select("SELECT FirstName, TypeId FROM Contacts WHERE LastName = 'Batch' ORDER BY FirstName"));
    }

    @Test
    public void batchDeleteThroughTempTable() throws Exception {
        for (String id : new String[]{"con-1", "con-2", "con-none"}) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("1", id);
            executor.execute("INSERT INTO Contacts#TEMP (Id) VALUES (?)", params);
        }
        TableRows r = executor.execute("DELETE FROM Contacts WHERE Id IN (SELECT Id FROM Contacts#TEMP)", null);
        assertEquals(3, r.getRows().size());
        assertEquals("True|True|False", r.getRows().get(0)[0] + "|" + r.getRows().get(1)[0] + "|" + r.getRows().get(2)[0]);
        assertEquals("[Id]", select("SELECT Id FROM Contacts WHERE Id = 'con-1' OR Id = 'con-2'"));
    }

    @Test
    public void writesTheTableOrWhereDoesNotAllowFail() throws Exception {
        try {
            executor.execute("INSERT INTO Appointments (Name) VALUES ('x')", null);
            fail();
        } catch (ProviderException e) {
            assertEquals("Table Appointments records cannot be created.", e.getMessage());
        }
        try {
            executor.execute("UPDATE Contacts SET Company = 'x' WHERE Id = 'con-1' OR Id = 'con-2'", null);
            fail();
        } catch (ProviderException e) {
            assertEquals("Unsupported criteria for UPDATE, UPSERT, or DELETE statement", e.getMessage());
        }
    }
}
