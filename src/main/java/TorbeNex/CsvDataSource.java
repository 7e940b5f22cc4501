/*
 * Reads CSV files from disk and serves them as read-only tables to the SQL engine and to metadata
 * calls. files() resolves the configured path on each call, file() picks one file by table name,
 * and readTable() parses it with a character-level reader whose first record becomes the header.
 * executeQuery hands the statement to QueryEvaluator with this object as its row source, and
 * getRows supplies a table's rows as TableRows. Nothing is cached, so every call rereads the file.
 * setFilePath must run before any table access.
 */
package TorbeNex;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * CSV files as tables: the files at the file path (one file, or the .csv files of a folder) are
 * the tables, named after the file without ".csv", and their header row gives the columns, all
 * VARCHAR. Queries go to the SQL engine's in-memory evaluator. CSV has no keys, indexes,
 * procedures or privileges, no transactions and no batches: those calls return empty arrays or do
 * nothing.
 */
public class CsvDataSource implements RowSource {
  /**
   * A single CSV file or a folder of them; while null, every call that goes through files()
   * throws.
   */
  private String filePath;
  private ConnectionProperties properties;

  public CsvDataSource(ConnectionSettings settings) {
  }

  public void setConnectionProperties(ConnectionProperties properties) {
    this.properties = properties;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  /**
   * A plain file is returned alone whatever its extension, while a folder yields only names ending
   * in .csv in any case, sorted so getTables lists them in a stable order.
   */
  private File[] files() throws ProviderException {
    if (filePath == null) {
      throw new ProviderException("CSV", "No csv_filePath is given.");
    }
    File path = new File(filePath);
    if (!path.exists()) {
      throw new ProviderException("CSV", "The CSV path " + filePath + " does not exist.");
    }
    if (!path.isDirectory()) {
      return new File[] { path };
    }
    File[] files = path.listFiles((dir, name) -> name.toLowerCase().endsWith(".csv"));
    Arrays.sort(files);
    return files;
  }

  /**
   * Strips a trailing .csv of any case: "Sales.CSV" gives "Sales", while a single file "data.txt"
   * stays "data.txt".
   */
  private static String tableName(File f) {
    String n = f.getName();
    return n.toLowerCase().endsWith(".csv") ? n.substring(0, n.length() - 4) : n;
  }

  /**
   * The match ignores case, so table "sales" finds Sales.csv; if two files differ only in case,
   * the first in sorted order wins.
   */
  private File file(String table) throws ProviderException {
    for (File f : files()) {
      if (tableName(f).equalsIgnoreCase(table)) {
        return f;
      }
    }
    throw new ProviderException("CSV", "There is no CSV table " + table + ".");
  }

  /** A table's header and rows; every value is text. */
  public QueryResult readTable(String table) throws Exception {
    List<String[]> records = parse(file(table));
    // An empty file gives no records, and so a table with no columns and no rows; otherwise the
    // first record is taken out and becomes the header.
    String[] header = records.isEmpty() ? new String[0] : records.remove(0);
    int[] types = new int[header.length];
    Arrays.fill(types, Types.VARCHAR);
    return new QueryResult(header, types, new ArrayList<Object[]>(records));
  }

  /** RFC 4180 records: fields in double quotes may hold commas, line breaks and doubled quotes. */
  private static List<String[]> parse(File f) throws IOException {
    // quoted tracks whether the reader is inside double quotes; any records that the current line
    // has content even if its last field is empty, so "a," ends as the two fields "a" and "".
    List<String[]> records = new ArrayList<String[]>();
    List<String> fields = new ArrayList<String>();
    StringBuilder field = new StringBuilder();
    boolean quoted = false;
    boolean any = false;
    try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
      int c;
      while ((c = r.read()) >= 0) {
        if (quoted) {
          if (c == '"') {
            // Peeks one character: a second quote is an escaped quote, and anything else is pushed
            // back and ends the quoted part, so "a""b" gives a"b.
            r.mark(1);
            if (r.read() == '"') {
              field.append('"');
            } else {
              r.reset();
              quoted = false;
            }
          } else {
            field.append((char) c);
          }
        } else if (c == '"') {
          // A quote opens quoting anywhere in a field, and it marks the line as having content, so
          // a line holding only "" yields one empty field.
          quoted = true;
          any = true;
        } else if (c == ',') {
          fields.add(field.toString());
          field.setLength(0);
          any = true;
        } else if (c == '\n' || c == '\r') {
          // CR and LF each end a record, so with CRLF the record ends at CR, and the LF then meets
          // an empty line, which adds nothing because any and field were reset.
          if (any || field.length() > 0) {
            fields.add(field.toString());
            records.add(fields.toArray(new String[0]));
          }
          fields.clear();
          field.setLength(0);
          any = false;
        } else {
          field.append((char) c);
          any = true;
        }
      }
    }
    // Flushes the last record when the file does not end with a line break.
    if (any || field.length() > 0) {
      fields.add(field.toString());
      records.add(fields.toArray(new String[0]));
    }
    return records;
  }

  public SchemaInfo openSchema() throws Exception {
    return new SchemaInfo(null, null, null);
  }

  public boolean isConnected() throws Exception {
    // Only checks that the path exists; no file is opened.
    return filePath != null && new File(filePath).exists();
  }

  public TableDefinition[] getTables() throws Exception {
    List<TableDefinition> list = new ArrayList<TableDefinition>();
    for (File f : files()) {
      list.add(new TableDefinition(null, null, tableName(f), "TABLE"));
    }
    return list.toArray(new TableDefinition[0]);
  }

  public ColumnInfo[] getColumns(String table) throws Exception {
    // Parses the whole file just to read its header, so the cost grows with the file's size; every
    // column is reported as VARCHAR.
    QueryResult t = readTable(table);
    List<ColumnInfo> list = new ArrayList<ColumnInfo>();
    for (String name : t.getColumnNames()) {
      ColumnInfo c = new ColumnInfo();
      c.table = table;
      c.name = name;
      c.dataType = "VARCHAR";
      list.add(c);
    }
    return list.toArray(new ColumnInfo[0]);
  }

  public ProcedureColumnInfo[] getProcedureColumns(String catalog, String schema, String name, String[] columns)
      throws Exception {
    return new ProcedureColumnInfo[0];
  }

  public PrimaryKeyInfo[] getPrimaryKeys(String catalog, String schema, String table, String column)
      throws Exception {
    return new PrimaryKeyInfo[0];
  }

  public IndexInfo[] getIndexes(String catalog, String schema, String table, int kind) throws Exception {
    return new IndexInfo[0];
  }

  public ForeignKeyInfo[] getForeignKeys(String catalog, String schema, String table) throws Exception {
    return new ForeignKeyInfo[0];
  }

  public ExportedKeyInfo[] getExportedKeys(String catalog, String schema, String table) throws Exception {
    return new ExportedKeyInfo[0];
  }

  public CatalogEntry[] getImportedKeys(String catalog, String schema, String table) throws Exception {
    return new CatalogEntry[0];
  }

  public CatalogDetail[] getTablePrivileges(String catalog, String schema, String table) throws Exception {
    return new CatalogDetail[0];
  }

  public CatalogEntry[] getColumnPrivileges(String catalog, String schema, String table) throws Exception {
    return new CatalogEntry[0];
  }

  public CatalogDetail[] getSpecialColumns(String catalog, String schema, String table) throws Exception {
    return new CatalogDetail[0];
  }

  /** Evaluated by the SQL engine over the CSV tables. */
  public QueryResult executeQuery(QueryRequest request) throws Exception {
    // This object is passed to the evaluator as its row source, and the evaluator's result is
    // copied into a QueryResult with the same columns, types and rows.
    TableRows result = new QueryEvaluator(new DefaultQueryProcessor(null, null), this).evaluate(request.getStatement().getStatement());
    return new QueryResult(result.getColumns(), result.getTypes(), result.getRows());
  }

  /** The rows of the CSV table a query reads. */
  public TableRows getRows(SelectStatement select, ProcessingResult split) throws ProviderException {
    // A ProviderException passes through unchanged; any other failure, such as an I/O error from
    // parse, is wrapped with the "CSV" source and the error's message.
    try {
      QueryResult table = readTable(select.getTableName());
      return new TableRows(table.getColumnNames(), table.getColumnTypes(), table.getRows());
    } catch (ProviderException e) {
      throw e;
    } catch (Exception e) {
      throw new ProviderException("CSV", StringUtils.errorMessage(e), e);
    }
  }

  public ResultMetadata fetchRows(QueryResult handle) throws Exception {
    // Only the column names and types are returned; the rows stay in the handle.
    return new ResultMetadata(handle.getColumnNames(), handle.getColumnTypes());
  }

  public ResultCursor fetchPage(QueryResult handle, RowBuffer buffer, int count) throws Exception {
    // The rows are already in memory in the handle, so the cursor is built straight from it.
    return new ResultCursor(handle);
  }

  public void releaseResult(QueryResult handle) throws Exception {
    handle.close();
  }

  /**
   * Each read opens and closes its own file, so there is nothing to release here.
   */
  public void close() throws Exception {
  }

  /**
   * With no transactions or batches, these calls and setFetchSize do nothing and do not throw.
   */
  public void beginTransaction() throws Exception {
  }

  public void commit() throws Exception {
  }

  public void rollback() throws Exception {
  }

  public void setAutoCommit(boolean autoCommit) throws Exception {
  }

  public void startBatch() throws Exception {
  }

  public void executeBatch() throws Exception {
  }

  public void clearBatch() throws Exception {
  }

  public void setFetchSize(int size) throws Exception {
  }
}
