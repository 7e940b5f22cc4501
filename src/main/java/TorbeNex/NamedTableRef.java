/*
 * A TableReference that exposes a NamedTableInfo as its table info and passes the alias as both
 * alias arguments of the base constructor. It is never hidden or read-only, and it gives
 * SqlValue.nullValue() for null values.
 */
package TorbeNex;

public final class NamedTableRef extends TableReference implements TableSource {
  private final NamedTableInfo tableInfo;

  public NamedTableRef(NamedTableInfo tableInfo) {
    this(null, false, tableInfo);
  }

  public NamedTableRef(String alias,
      NamedTableInfo tableInfo) {
    this(alias, true, tableInfo);
  }

  public NamedTableRef(String alias,
      boolean hasAlias, NamedTableInfo tableInfo) {
    super(alias, alias, hasAlias);

    this.tableInfo = tableInfo;
  }

  @Override
  public TableInfo getTableInfo() {
    return this.tableInfo;
  }

  @Override
  public Object clone() {
    NamedTableRef tableRef = new NamedTableRef(
        getAlias(), hasAlias(), this.tableInfo);

    tableRef.copyFrom(this);

    return tableRef;
  }

  @Override
  public boolean isHidden(String name) {
    return false;
  }

  @Override
  public boolean isReadOnly() {
    return false;
  }

  @Override
  public SqlValue newNullValue() {
    return SqlValue.nullValue();
  }
}
