/*
 * Writes a query result as JSONP. visit checks the callback name, then writes it followed by
 * ({"data":[. Each writeRow appends one JSON array of quoted, escaped values, with commas between
 * rows. Column order comes from the select columns collected in visit, grows per row when "*" was
 * requested, and is filtered by visibleColumns, so visit must run before any row is written.
 */
package TorbeNex;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Writes result sets as JSONP.
 */
public class JsonpWriter extends ResultWriter {

  /** The current row */
  public ResultRow row  = null;


    /** flag to include all columns in the JSON string */
    private boolean includeAllColumns = false;

   /** column keys to include in JSON string */
    private Vector columnKeys = new Vector();

    /**
     * Filled by collectColumnKeys with the non-empty alias for each named column key.
     */
    private Hashtable columnAliases =  new Hashtable();

   /** Whether this is the first row or not */
   private boolean firstRow = true;


  /**
   * Writes a row.
   */
  @Override
  public void writeRow( QueryResult rs, ResultRow row )
    throws ProviderException
  {

    if (!firstRow) output.append(",");

    output.append("[");
    
    // With "*", each row's column names not yet seen are added to columnKeys, so the keys can grow
    // as rows are written.
    if (includeAllColumns) {

        Vector colNames = row.getColumnNames(null, false);

        for (int i=0; i<colNames.size(); i++ ) {
            if (!columnKeys.contains(colNames.get(i))) {
                columnKeys.add(colNames.get(i) );
            }

        }
    }

    boolean firstCol = true;

    // print the values in the order that the columns were requested
    for (int i=0; i<columnKeys.size(); i++ ) {

        // When visibleColumns is non-empty, a key is written only if it is listed there or "*" is
        // listed.
        if (visibleColumns.size() > 0) {
            if (visibleColumns.containsKey(columnKeys.get(i)) == false && visibleColumns.containsKey("*") == false) {
                continue;
            }
        }

        if (!firstCol) output.append(","); else firstCol = false;

        output.append("\"");

        output.append(escape(row.getValue((String)columnKeys.get(i))));

        output.append("\"");

    }

    output.append("]");

    
    firstRow = false;

    finishRow(rs);

  }


    /**
     * Writes a result set.
     */
    @Override
    public void visit( QueryResult rs ) throws ProviderException
    {
       rs.getProperties().setProperty("jsonp", "true");

      
      super.visit(rs);

      collectColumnKeys();

      // Add the callback indicator
      String callbackName = rs.connectionInfo.callbackName;
      if (callbackName == null || !isCallbackName(callbackName)) {
          throw ErrorFactory.create(
                  new ErrorInfo.Builder().
                          category(ErrorCategory.SQL).
                          message( "Invalid JSONP callback name" ).
                          build());
      }
      output.append(callbackName);
      output.append("({\"data\":[");

    }

    /**
     * Accepts dot-separated identifiers. Each segment starts with a letter, _ or $, and may
     * contain digits after its first character. Empty names and leading, trailing or doubled dots
     * fail. For example, app.cb1 passes, while 1cb and a..b fail.
     */
    private static boolean isCallbackName(String name)
    {
        boolean segmentStart = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '.') {
                if (segmentStart) return false;
                segmentStart = true;
            } else if (Character.isLetter(c) || c == '_' || c == '$'
                    || (!segmentStart && Character.isDigit(c))) {
                segmentStart = false;
            } else {
                return false;
            }
        }
        return !segmentStart;
    }

    private void collectColumnKeys()
    {
       //column keys to include in JSON string
        if (columns == null)
            return;

        for (Enumeration ce = columns.keys();ce.hasMoreElements();)
        {
            String s = ce.nextElement().toString();

            if (s.equals("*")) {
                //include all columns
                includeAllColumns = true;

            } else {
                columnKeys.add(s);

                SelectColumn column = (SelectColumn) columns.get(s);
                if (!StringUtils.isEmpty(column.alias))
                    columnAliases.put(s, column.alias);
            }

        }

    }

}
