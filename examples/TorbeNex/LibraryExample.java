/*
 * Runs a series of library classes one after another against local databases and files, printing
 * what each returns to standard output. A single temporary directory is created first and shared
 * by the database file and the CSV file made later. Each section builds its object from a
 * ConnectionSettings or a property table, calls a few methods, prints the results and, for the
 * dialect and adapter sections, closes the object before the next section starts. Calls that may
 * throw are wrapped so that their failure is printed and the remaining sections still run.
 */
package TorbeNex;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

import javax.sql.rowset.serial.SerialBlob;

/**
 * Runs the library parts of the driver jar once each and prints what they give. The
 * databases are the stand-ins of stubs/: UCanAccess behind the jdbc:odbc: bridge for Access, H2
 * behind the AlloyDB, Dynamics CRM and Databricks drivers. Log lines (Verbosity=3) go to standard
 * error.
 */
public class LibraryExample {

  public static void main(String[] args) throws Exception {
    // Created under a fresh unique name on each run, so runs do not see each other's files.
    File dir = Files.createTempDirectory("torbenex-example").toFile();

    title("CventDriver.getPropertyInfo(\"jdbc:cvent:\", null)");
    // Passes null for the properties argument; each returned entry prints as name = value, with "
    // (required)" appended when its required flag is set.
    for (DriverPropertyInfo p : new CventDriver().getPropertyInfo("jdbc:cvent:", null)) {
      System.out.println("  " + p.name + " = " + p.value + (p.required ? " (required)" : ""));
    }

    title("AccessDialect over an Access file made through UCanAccess");
    File accdb = new File(dir, "demo.accdb");
    // The tables are made over a direct connection, and try-with-resources closes the statement
    // and then the connection before AccessDialect opens the same file.
    try (Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + accdb + ";newdatabaseversion=V2010");
        Statement s = c.createStatement()) {
      s.execute("CREATE TABLE Orders (Id COUNTER PRIMARY KEY, Customer TEXT(50), Placed DATETIME)");
      // Unlike Orders, the key here is LONG rather than COUNTER, so rows can be written with
      // explicit Id values; this table is the target of updateRows below.
      s.execute("CREATE TABLE OrdersCopy (Id LONG PRIMARY KEY, Customer TEXT(50), Placed DATETIME)");
      s.execute("INSERT INTO Orders (Customer, Placed) VALUES ('Ada', #2024-05-01 10:00:00#)");
    }
    // Only the URL is given; the other three settings are null.
    AccessDialect access = new AccessDialect(new ConnectionSettings(null,
        "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb, *.accdb)};DBQ=" + accdb + ";Verbosity=3", null, null));
    // Reads element 0 without a length check, so an empty catalog array would throw here.
    System.out.println("  catalogs: " + access.getCatalogs2()[0].name);
    SchemaInfo schema = access.getSchemas2(null)[0];
    System.out.println("  schemas: " + schema.catalog + "." + schema.name);
    // The table name is passed in upper case, with null for the other three arguments.
    for (ColumnInfo col : access.getColumns2(null, null, "ORDERS", null)) {
      System.out.println("  column " + col.catalog + "." + col.schema + "." + col.table + "." + col.name + " "
          + col.dataType + "(" + col.size + ")" + (col.isKey() ? " key" : ""));
    }
    System.out.println("  copyTable and updateRows build SQL that only Access itself runs (see the Executing: log lines):");
    // Each call has its own try, so a failure of copyTable neither skips updateRows nor the close
    // below; the bracketed target name holds a space.
    try {
      access.copyTable(TableName.parse("Orders").build(), TableName.parse("[Orders Backup]").build(), true, new CopyOptions());
    } catch (Exception e) {
      System.out.println("  copyTable: not run by the stand-in: " + e.getMessage());
    }
    try {
      access.updateRows(TableName.parse("Orders").build(), TableName.parse("OrdersCopy").build(), new CopyOptions());
    } catch (Exception e) {
      System.out.println("  updateRows: not run by the stand-in: " + e.getMessage());
    }
    access.close();

    title("DatabricksDialect (stand-in driver over H2)");
    DatabricksDialect databricks = new DatabricksDialect(new ConnectionSettings("cdata.jdbc.databricks.DatabricksDriver",
        "jdbc:databricks:Database=dbx;SparkVersion=3.4.1", null, null));
    // Called before the server version, the rewrites and the type list are read.
    databricks.initialize(false);
    // getServerVersion is called once for major and again for minor.
    System.out.println("  server version: " + databricks.getServerVersion().major + "." + databricks.getServerVersion().minor);
    System.out.println("  " + databricks.rewriteSql(ParsedQuery.parse("CREATE TEMP TABLE Visits (Id INT, At TIMESTAMP)").getStatement()));
    System.out.println("  " + databricks.rewriteSql(ParsedQuery.parse("ALTER TABLE Visits ADD Note STRING").getStatement()));
    // typeNames casts every element to SqlTypeInfo, so the list must hold only that type.
    System.out.println("  types: " + typeNames(databricks.typeInfoList));
    databricks.close();

    title("DynamicsCrmMetaData (stand-in driver over H2)");
    DynamicsCrmMetaData crm = new DynamicsCrmMetaData(new ConnectionSettings("cdata.jdbc.dynamicscrm.DynamicsCRMDriver",
        "jdbc:dynamicscrm:Database=crm", null, null));
    // Called before the type list is read.
    crm.initConnection(false);
    System.out.println("  types: " + typeNames(crm.getTypeInfo2()));
    crm.close();

    title("CsvDataAccess and JsonpWriter over " + dir + File.separator + "people.csv");
    // The header names three columns and two data rows follow; the second row's first field is
    // quoted because it holds a comma, so by CSV rules it is one field, Hopper, Grace.
    Files.write(new File(dir, "people.csv").toPath(),
        "Name,City,Age\nAda,London,36\n\"Hopper, Grace\",New York,85\n".getBytes("UTF-8"));
    Hashtable props = new Hashtable();
    // The path given is the directory, not the CSV file itself.
    props.put("csv_filePath", dir.getPath());
    CsvDataAccess csv = new CsvDataAccess(null, props);
    for (TableDefinition t : csv.getTables()) {
      System.out.println("  table " + t.getName());
    }
    for (ColumnInfo col : csv.getColumns("people")) {
      System.out.println("  column " + col.name + " " + col.dataType);
    }
    try {
      // By SQL meaning, of the two rows written above only Ada's has City London.
      QueryResult r = csv.executeQuery(new QueryRequest(ParsedQuery.parse("SELECT Name FROM people WHERE City = 'London'"), 0));
      ResultCursor cur = csv.fetchPage(r, null, 0);
      while (cur.next()) {
        System.out.println("  row: " + cur.getValue(0));
      }
      // Both callback names are tried on the same result: each is set on the result's connection
      // info before writing, and a ProviderException prints its message and lets the loop go on.
      for (String callback : new String[] { "app.showPeople", "alert(1);x" }) {
        r.connectionInfo.callbackName = callback;
        try {
          System.out.println("  JSONP: " + new JsonpWriter().write(r));
        } catch (ProviderException e) {
          System.out.println("  JSONP with callback " + callback + ": " + e.getMessage());
        }
      }
    } catch (ProviderException e) {
      System.out.println("  query: " + e.getMessage());
    }

    title("AlloyDbDriverAdapter (stand-in driver over H2)");
    AlloyDbDriverAdapter alloy = new AlloyDbDriverAdapter(new ConnectionSettings(null, "jdbc:alloydb:Database=alloy", "sa", ""));
    SchemaInfo alloySchema = alloy.openSchema();
    System.out.println("  connected: " + alloy.isConnected() + ", catalog " + alloySchema.catalog + ", schema " + alloySchema.name);
    // DDL runs with a null parameter array.
    alloy.execute(new QueryRequest(new ParsedQuery("CREATE TABLE Events (Id INT PRIMARY KEY, Title VARCHAR(40))", null, StatementType.UNKNOWN), 0), null, 0);
    // The four values fill the four placeholders in order, giving rows (1, Kick-off) and (2, Say
    // "hi"); the quotes in the second title travel as a parameter value, not as SQL text.
    alloy.execute(new QueryRequest(new ParsedQuery("INSERT INTO Events VALUES (?, ?), (?, ?)", null, StatementType.INSERT), 0),
        new Object[] { 1, "Kick-off", 2, "Say \"hi\"" }, 0);
    // ORDER BY Id makes the rows print as 1 and then 2.
    ResultCursor events = alloy.fetchPage(alloy.executeQuery(new QueryRequest(
        new ParsedQuery("SELECT Id, Title FROM Events ORDER BY Id", null, StatementType.SELECT), 0)), null, 0);
    while (events.next()) {
      System.out.println("  row: " + events.getValue(0) + ", " + events.getValue(1));
    }
    alloy.close();

    title("CdsDriver");
    // Tries a short name, a driver class name and a URL, printing the isCdsDriver result for each.
    for (String name : new String[] { "CDS", "cdata.jdbc.cds.CDSDriver", "jdbc:cds:Url=x" }) {
      System.out.println("  isCdsDriver(" + name + ") = " + CdsDriver.isCdsDriver(name));
    }
    System.out.println("  short name: " + new CdsDriver(new ConnectionSettings(null, null, null, null)).getShortName());

    title("RedshiftColumnDefinition");
    RedshiftColumnDefinition redshift = new RedshiftColumnDefinition();
    // Set before build, since the builder takes its identifier escaping from this dialect.
    redshift.dialect = new JdbcDataAccess(new ConnectionSettings(null, null, null, null));
    System.out.println("  " + redshift.build(column("id", "integer", "YES")));
    System.out.println("  " + redshift.build(column("name", "varchar", null)));
    // Only ProviderException is caught, so any other failure of build ends main.
    try {
      redshift.build(column("code", "varchar", "YES"));
    } catch (ProviderException e) {
      System.out.println("  text identity: " + e.getMessage());
    }

    title("LimitedBlob");
    // 500 zero bytes wrapped with a limit of 100.
    LimitedBlob blob = new LimitedBlob(new SerialBlob(new byte[500]), 100);
    InputStream in = blob.getBinaryStream();
    int n = 0;
    // Counts every byte the stream yields until read returns -1.
    while (in.read() >= 0) {
      n++;
    }
    System.out.println("  a 500-byte blob with limit 100: length() = " + blob.length() + ", stream gives " + n + " bytes");
  }

  /**
   * Only varchar gets a size, 64; any other type gets 0. For example column("name", "varchar",
   * null) gives size 64 and a null autoIncrement.
   */
  private static ColumnInfo column(String name, String type, String autoIncrement) {
    ColumnInfo c = new ColumnInfo();
    c.name = name;
    c.dataType = type;
    c.size = "varchar".equals(type) ? 64 : 0;
    c.autoIncrement = autoIncrement;
    return c;
  }

  /**
   * Joins type names with ", "; an empty vector gives an empty string, and types A and B give "A,
   * B".
   */
  private static String typeNames(Vector types) {
    StringBuilder sb = new StringBuilder();
    for (Object t : types) {
      sb.append(sb.length() > 0 ? ", " : "").append(((SqlTypeInfo) t).typeName);
    }
    return sb.toString();
  }

  /**
   * Prints a blank line and then the heading, so sections stand apart in the output.
   */
  private static void title(String text) {
    System.out.println();
    System.out.println("== " + text);
  }
}
