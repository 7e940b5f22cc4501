/*
 * Exercises several database adapters and helper classes through their public calls: catalogs,
 * columns and keys, connection strings, value conversion, SQL rewriting, type lists and query
 * execution. Each test builds its adapter from a driver class name and URL, and closes it when
 * done.
 */
package TorbeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The database adapters through their own public calls, over the stand-ins in stubs/. */
public class DialectsTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * The two nulls leave the last two settings unset.
   */
  private static ConnectionSettings settings(String driver, String url) {
    return new ConnectionSettings(driver, url, null, null);
  }

  /**
   * Returns the type name of the final entry in a type list.
   */
  private static String last(Vector types) {
    return ((SqlTypeInfo) types.lastElement()).typeName;
  }

  @Test
  public void accessReadsCatalogThroughOdbcBridge() throws Exception {
    File accdb = new File(tmp.getRoot(), "t.accdb");
    try (Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + accdb + ";newdatabaseversion=V2010");
        Statement s = c.createStatement()) {
      s.execute("CREATE TABLE Items (Id LONG PRIMARY KEY, Name TEXT(20))");
      s.execute("CREATE TABLE Notes (Body TEXT(20))");
    }
    AccessDialect access = new AccessDialect(settings(null, "jdbc:odbc:Driver={Access};DBQ=" + accdb));
    assertEquals("Contoso", access.getCatalogs2()[0].name);
    assertEquals(0, access.getSchemas2("Other").length);
    ColumnInfo[] cols = access.getColumns2(null, null, "ITEMS", null);
    assertEquals("Id", cols[0].getName());
    assertTrue(cols[0].isKey());
    assertFalse(cols[1].isKey());
    assertEquals(1, access.findTables(null, null, "ITEMS", null).length);
    try {
      access.updateRows(TableName.parse("Items").build(), TableName.parse("NOTES").build(), new CopyOptions());
      fail();
    } catch (ProviderException e) {
      assertEquals("The table [NOTES] has no key columns to match the rows on.", e.getMessage());
    }
    access.close();
  }

  @Test
  public void accessNeedsDriverAndDbq() throws Exception {
    AccessDialect access = new AccessDialect(settings(null, null));
    HashMap<String, String> props = new HashMap<String, String>();
    props.put("DBQ", "x.accdb");
    try {
      access.buildConnectionString(props);
      fail();
    } catch (ProviderException e) {
      assertEquals("You must provide a driver to connect access.", e.getMessage());
    }
    props.clear();
    props.put("Driver", "{Access}");
    try {
      access.buildConnectionString(props);
      fail();
    } catch (ProviderException e) {
      assertEquals("You must provide a DBQ to connect access.", e.getMessage());
    }
    props.put("DBQ", "x.accdb");
    assertEquals("jdbc:odbc:Driver={Access};DBQ=x.accdb;", access.buildConnectionString(props));
    props.clear();
    props.put("driver", "{Access}");
    props.put("dbq", "x.accdb");
    assertEquals("jdbc:odbc:Driver={Access};DBQ=x.accdb;", access.buildConnectionString(props));
  }

  @Test
  public void accessRejectsTimestampsBefore1753() throws Exception {
    AccessDialect access = new AccessDialect(settings(null, null));
    Timestamp old = Timestamp.valueOf("1700-01-01 00:00:00");
    try {
      access.convertValue(old, java.sql.Types.TIMESTAMP, 0);
      fail();
    } catch (ValueOutOfRangeException e) {
      assertTrue(e.getMessage().startsWith("Value [1700-01-01"));
    }
    assertNull(access.convertValue(old, java.sql.Types.TIMESTAMP, 1));
    Timestamp ok = Timestamp.valueOf("1753-01-01 00:00:00");
    assertEquals(ok, access.convertValue(ok, java.sql.Types.TIMESTAMP, 0));
    assertEquals("[Order Lines]", access.qualifiedName(TableName.parse("db.dbo.[Order Lines]").build()));
  }

  @Test
  public void databricksRewritesDdlAndListsNtzByVersion() throws Exception {
    DatabricksDialect dbx = new DatabricksDialect(settings("cdata.jdbc.databricks.DatabricksDriver",
        "jdbc:databricks:Database=dbx1;SparkVersion=3.3.2"));
    dbx.initialize(false);
    assertFalse(typeNamesOf(dbx.typeInfoList).contains("TIMESTAMP_NTZ"));
    assertEquals("CREATE TABLE t (a INT)", dbx.rewriteSql(ParsedQuery.parse("CREATE TEMPORARY TABLE t (a INT)").getStatement()));
    assertEquals("ALTER TABLE t ADD COLUMN (c INT)",
        dbx.rewriteSql(ParsedQuery.parse("ALTER TABLE t ADD c INT").getStatement()));
    TableChanges changes = new TableChanges();
    changes.columns = new Object[] { "c" };
    assertEquals(1, dbx.prepareAlterStatement(null, null, changes).changes.command);
    dbx.close();

    DatabricksDialect warehouse = new DatabricksDialect(settings("cdata.jdbc.databricks.DatabricksDriver",
        "jdbc:databricks:Database=dbx2;SparkVersion=2.0.0;HttpPath=/sql/1.0/warehouses/w1"));
    warehouse.initialize(false);
    assertTrue(typeNamesOf(warehouse.typeInfoList).contains("TIMESTAMP_NTZ"));
    warehouse.close();
  }

  private static String typeNamesOf(Vector types) {
    // Joins the names with a trailing comma after each one.
    StringBuilder sb = new StringBuilder();
    for (Object t : types) {
      sb.append(((SqlTypeInfo) t).typeName).append(',');
    }
    return sb.toString();
  }

  @Test
  public void dynamicsCrmAddsUuidWhenDriverHasIt() throws Exception {
    DynamicsCrmMetaData crm = new DynamicsCrmMetaData(settings("cdata.jdbc.dynamicscrm.DynamicsCRMDriver",
        "jdbc:dynamicscrm:Database=crm1"));
    crm.initConnection(false);
    Vector types = crm.getTypeInfo();
    assertEquals(16, types.size());
    assertEquals("UUID", last(types));
    assertTrue(crm.getSqlDialect().enabled);
    crm.close();
  }

  @Test
  public void csvTablesAreFilesAndColumnsTheHeader() throws Exception {
    Files.write(new File(tmp.getRoot(), "people.csv").toPath(), "Name,\"City, Country\"\n\"A \"\"x\"\"\",B\n".getBytes("UTF-8"));
    Hashtable props = new Hashtable();
    props.put("csv_filePath", tmp.getRoot().getPath());
    CsvDataAccess csv = new CsvDataAccess(null, props);
    assertEquals("people", csv.getTables()[0].getName());
    ColumnInfo[] cols = csv.getColumns("PEOPLE");
    assertEquals("City, Country", cols[1].name);
    assertEquals(0, csv.getPrimaryKeys(null, null, "people", null).length);
    assertEquals(0, csv.getIndexes(null, null, "people", 0).length);
    QueryResult r = csv.executeQuery(new QueryRequest(ParsedQuery.parse("SELECT Name FROM people WHERE [City, Country] = 'B'"), 0));
    assertEquals("A \"x\"", r.getRows().get(0)[0]);
  }

  @Test
  public void alloyDbConnectsThroughItsDriverAndRunsSql() throws Exception {
    AlloyDbDriverAdapter alloy = new AlloyDbDriverAdapter(settings(null, "jdbc:alloydb:Database=alloy1"));
    alloy.execute(new QueryRequest(new ParsedQuery("CREATE TABLE T (A INT PRIMARY KEY, B VARCHAR(9))", null,
        StatementType.UNKNOWN), 0), null, 0);
    assertEquals(Integer.valueOf(1), alloy.execute(new QueryRequest(new ParsedQuery("INSERT INTO T VALUES (?, ?)",
        null, StatementType.INSERT), 0), new Object[] { 7, "seven" }, 0));
    ResultCursor cur = alloy.fetchPage(alloy.executeQuery(new QueryRequest(new ParsedQuery("SELECT B FROM T", null,
        StatementType.SELECT), 0)), null, 0);
    assertTrue(cur.next());
    assertEquals("seven", cur.getValue(0));
    assertEquals("A", alloy.getColumns("T")[0].getName());
    assertTrue(alloy.getColumns("T")[0].isKey());
    alloy.close();
  }

  @Test
  public void cdsRecognisesItsNames() {
    assertTrue(CdsDriver.isCdsDriver("cds"));
    assertTrue(CdsDriver.isCdsDriver("cdata.jdbc.cds.CDSDriver"));
    assertFalse(CdsDriver.isCdsDriver("jdbc:cds:"));
    assertFalse(CdsDriver.isCdsDriver(null));
  }
}
