/*
 * Exercises the driver through DriverManager against a CventApiServer that each test starts before
 * it runs and stops after it, covering prepared and batched statements, schema metadata and the
 * stored procedures with their errors.
 */
package TorbeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cventstub.CventApiServer;

/** The driver as a JDBC client sees it: statements, parameters, batches and the procedures. */
public class CventJdbcTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private CventApiServer server;

    @Before
    public void start() throws Exception {
        server = CventApiServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private Connection connect(String extra) throws SQLException {
        // Every connection points at the running server with a fixed token; extra adds further
        // properties and must begin with ';'.
        return DriverManager.getConnection("jdbc:cvent:URL=" + server.getUrl() + ";OAuthAccessToken=test-token" + extra);
    }

    /**
     * Advances exactly one row and asserts that one existed, so repeated calls walk the result in
     * order.
     */
    private static String first(ResultSet rs, String column) throws SQLException {
        assertTrue(rs.next());
        return rs.getString(column);
    }

    @Test
    public void preparedStatementsBindParametersAndRunBatches() throws Exception {
        Connection c = connect("");
        PreparedStatement select = c.prepareStatement("SELECT FirstName FROM Contacts WHERE LastName = ? ORDER BY FirstName DESC");
        select.setString(1, "Smith");
        ResultSet rs = select.executeQuery();
        assertEquals("Ben", first(rs, "FirstName"));
        assertEquals("Anna", first(rs, "FirstName"));
        assertFalse(rs.next());
        assertFalse(rs.next());

        java.sql.CallableStatement insert = c.prepareCall("INSERT INTO Contacts (FirstName, LastName) VALUES (?, @last)");
        for (String name : new String[] {"P1", "P2"}) {
            insert.setString(1, name);
            insert.setString("last", "Prepared");
            insert.addBatch();
        }
        assertEquals(2, insert.executeBatch().length);
        Statement s = c.createStatement();
        assertTrue(s.execute("SELECT FirstName FROM Contacts WHERE LastName = 'Prepared'"));
        rs = s.getResultSet();
        assertEquals("P1", first(rs, "FirstName"));
        assertEquals("P2", first(rs, "FirstName"));
        // A SELECT carries no update count, so moving on yields no result and a count of -1.
        assertFalse(s.getMoreResults());
        assertEquals(-1, s.getUpdateCount());
        assertEquals(1, s.executeUpdate("UPDATE Contacts SET LastName = 'Done' WHERE Id = 'con-3'"));
    }

    @Test
    public void schemaMetadataGivesTheJdbcColumns() throws Exception {
        java.sql.DatabaseMetaData md = connect("").getMetaData();
        assertEquals("Id", first(md.getIndexInfo(null, null, "Contacts", false, true), "COLUMN_NAME"));
        ResultSet rs = md.getImportedKeys(null, null, "Contacts");
        assertEquals(3, rs.findColumn("PKTABLE_NAME"));
        assertFalse(rs.next());
        rs = md.getColumns(null, null, "Contacts", "Id");
        assertEquals(9, rs.findColumn("DECIMAL_DIGITS"));
        assertEquals("1", first(rs, "ORDINAL_POSITION"));
        assertEquals("NO", rs.getString("IS_NULLABLE"));
    }

    @Test
    public void proceduresUploadAssignAndGetTokens() throws Exception {
        Connection c = connect(";OAuthClientId=stub-client;OAuthClientSecret=stub-secret");
        File file = tmp.newFile("picture.png");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ResultSet rs = c.createStatement().executeQuery("EXEC UploadFile LocalFile = '" + file.getPath() + "'");
        String fileId = first(rs, "Id");
        assertEquals("true", rs.getString("Success"));
        rs = c.createStatement().executeQuery("EXEC UploadFile FileData = 'AQID', FileName = 'p.png'");
        assertEquals("true", first(rs, "Success"));
        rs = c.createStatement().executeQuery("EXEC AssignContactProfilePicture ContactId = 'con-1', FileId = '" + fileId + "'");
        assertEquals("true", first(rs, "Success"));

        rs = c.createStatement().executeQuery("EXEC GetOAuthAccessToken");
        String token = first(rs, "OAuthAccessToken");
        assertEquals("3600", rs.getString("ExpiresIn"));
        Connection withToken = DriverManager.getConnection("jdbc:cvent:URL=" + server.getUrl() + ";OAuthAccessToken=" + token);
        assertEquals("Anna", first(withToken.createStatement().executeQuery("SELECT FirstName FROM Contacts WHERE Id = 'con-1'"), "FirstName"));
        assertEquals(0, c.createStatement().executeUpdate("EXEC SYS_CLEARMETADATACACHE Name = 'Contacts'"));
    }

    @Test
    public void procedureErrors() throws Exception {
        Connection c = connect(";OAuthClientId=other;OAuthClientSecret=x");
        // Each row pairs a call with a fragment its error message must contain; the license calls
        // are refused and must write no license file.
        String[][] cases = {
            {"EXEC UploadFile FileData = 'AQID'", "FileName"},
            {"EXEC UploadFile", "LocalFile or FileData"},
            {"EXEC SYS_ACTIVATELICENSE ProductKey = 'x'", "FileLocation"},
            {"EXEC SYS_ACTIVATELICENSE ProductKey = 'x', FileLocation = '" + new File(tmp.getRoot(), "l.lic") + "'", "refuses"},
            {"EXEC SYS_INSTALLTRIALLICENSE Name = 'a', Email = 'b', FileLocation = 'l.lic'", "refuses"},
            {"EXEC GetOAuthAccessToken", "client"},
        };
        for (String[] test : cases) {
            try {
                c.createStatement().execute(test[0]);
                fail(test[0]);
            } catch (SQLException e) {
                assertTrue(test[0] + ": " + e.getMessage(), e.getMessage().contains(test[1]));
            }
        }
        assertFalse(new File(tmp.getRoot(), "l.lic").exists());
    }
}
