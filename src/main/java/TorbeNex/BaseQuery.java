package TorbeNex;

/**
 * Base query parent class.
 * Defines the most common attributes among all queries: dialect, field
 * names, table name, and table.
 *
 */
public abstract class BaseQuery implements QueryElement, QueryComponent {
  /** The database dialect */
  protected Dialect dialect;

  /** A list of field names */
  protected ItemList<String> fieldNames = new ItemList<String>();

  /** The name of the table */
  protected String tableName;

  /**
   * The table or first level select object.
   */
  protected QueryTable table;

  /** The list of fields to select */
  protected  ItemList<ValueExpression> fields = new ItemList<ValueExpression>();

  /**
   * The nesting index.
   */
  protected  int index = 0;
  protected ItemList<TableSource> tables = null;
  
    /**
     * Constructs the object with the specified dialect.
     */
    protected BaseQuery( Dialect dialect ) {
        this.dialect = dialect;
    }

    /**
     * Calls the handler method for this object.
     */
    public abstract void accept( QueryHandler handler )
    throws Exception;

    /**
     * Gets the dialect.
     */
    public Dialect getDialect() {
        return dialect;
    }

    /**
     * Gets the table or first level select object.
     */
    public QueryTable getTable() {
        return table;
    }

    /**
     * Returns a list of field names.
     */
    public ItemList<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * The base class has no columns; subclasses that hold columns override this and setColumns.
     */
    public ItemList<QueryField> getColumns() {
        return new ItemList<QueryField>();
    }

    public void setColumns( ItemList<QueryField> columns ) {
    }

    public void setTables( ItemList<TableSource> tables ){
      this.tables = tables;
    }
    
    public ItemList<TableSource> getTables(){
      return tables;
    }

    public Marker getMark() {
      return null;
    }

    public void setStartMark( Marker mark ) {
    }

    public void setEndMark( Marker mark ) {
    }

    /**
     * Returns the Field with the specified name.
     */
    public QueryField findField( String tableName, String fieldReferenceName ) {
      QueryTable namedTable = null;
      if( fieldReferenceName == null ) {
        return null;
      }
      // A named subquery is searched first; if it has no match, the search continues over this
      // query's own columns.
      if( (tableName != null) && (tableName.length() > 0) ) {
          namedTable = findTable( tableName );
          if((namedTable != null) && namedTable.isSubquery()) {
              QueryField field = namedTable.getQuery().findField(null, fieldReferenceName);
              if( field != null ) {
                  return field;
              }
          }
      }

      ItemList<QueryField> columns = getColumns();

      for( int ii = 0; ii < columns.size(); ii++ ) {
        QueryField field = columns.get( ii );
        String columnName = field.getName();
        String aliasName = field.getAlias();

        QueryTable fieldTable = field.getTable();

        boolean matchesTable = true;
        if( namedTable != null ) {
           String tname  = namedTable.getName();
           String talias = namedTable.getAlias();
           matchesTable = false;
           //Do null check and compare names and aliases
            if (fieldTable != null){
                // A field matches if either name given or the found table's name or alias equals
                // the field table's name or alias; a field with no table matches any table.
                if( tableName.equals( fieldTable.getName() )
                                || tableName.equals(fieldTable.getAlias())
                                || tname.equals( fieldTable.getName() )
                                || tname.equals(  fieldTable.getAlias() )
                                || ( talias != null && talias.equals( fieldTable.getName() ) )
                                || ( talias != null && talias.equals(  fieldTable.getAlias() ) )  ) {
                  matchesTable = true;
                }
            }
            else{
                matchesTable = true;
            }
            
        }
        
        if( matchesTable ) {
          // Plain columns match by name or alias, case-insensitively; other expressions match only
          // by alias.
          if(field instanceof ColumnField) {
            if( fieldReferenceName.equalsIgnoreCase( columnName ) ||
              fieldReferenceName.equalsIgnoreCase( aliasName ) )  {
              return field;
            }
          }
          else {
            if( fieldReferenceName.equalsIgnoreCase( aliasName ) )  {
              return field;
            }
          }
        }
      }

      return null;
    }

    public QueryTable findTable( String tableRef ) {
        QueryTable thisTable = getTable( );
        QueryTable table = null;
        // With no table or no reference given, this query's own table is returned without
        // comparing names.
        if ( thisTable != null && tableRef != null) {
            if ( StringUtils.equalsIgnoreCase(tableRef, thisTable.getAlias())
                            || StringUtils.equalsIgnoreCase(tableRef, thisTable.getName()) ) {
                table = thisTable;
            }
        }
        else{
             table = thisTable;
        }
        return table;
    }

    /**
     * Gets the list of Fields to select.
     */
    public ItemList<ValueExpression> getFields() {
        return fields;
    }

    /**
     * Sets the list of Fields to select.
     */
    public void setFields( ItemList<ValueExpression> fields ) {
        this.fields = fields;
    }

    /**
     * Returns the nesting index.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Gets the name of the table.
     */
    public String getTableName() {
        // An explicit table name wins; otherwise the source table name is used, and "" when none
        // is available.
        if( !StringUtils.hasText( tableName ) ) {
          if( getTable() != null ) {
            if( getTable().getSourceTable() != null ) {
              if( getTable().getSourceTable().getName() != null ) {
                return getTable().getSourceTable().getName();
              }
            }
          }
        }
        else {
          return tableName;
        }
        return "";
    }

    /**
     * Sets the table or object interface class.
     */
    public void setTable( QueryTable table ) {
        this.table = table;
    }

    /**
     * Sets the name of the table.
     */
    public void setTableName( String name ) {
        this.tableName = name;
    }

    public boolean isCompound() {
      return false;
    }

    public boolean isNested() {
      return false;
    }

    /**
     * Returns a clone of this object.
     */
    @Override
    public abstract Object clone();

    /**
     * Copies the non-final common attributes from the specified object.
     */
    protected void copyFrom( BaseQuery bq ) {
        dialect = bq.dialect;
        // Field names are cloned, but table and tables are shared with the source, and the fields
        // list is new but holds the same elements.
        fieldNames = bq.fieldNames == null ? null : (ItemList<String>) bq.fieldNames.clone();
        tableName = bq.tableName;
        table = bq.table;
        
        tables = bq.tables;
        if( bq.fields == null ) fields = null;
        else {
            fields = new ItemList<ValueExpression>();
            for(ValueExpression f : bq.fields)
              fields.add( f );  // add the final attribute
        }
    }

    /**
     * Returns the object's serialized representation.
     */
    @Override
    public String toString() {
        try {
            QueryWriter writer = QueryWriter.create();
            writer.write( this );
            return writer.getOutput();
        }
        catch( Exception e ) {
            return StringUtils.stackTrace(e);
        }
    }

}
