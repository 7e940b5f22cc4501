/*
 * Builds one column clause for a table definition. It writes the escaped, double-quoted name, then
 * either the formatted type or an IDENTITY(1,1) type for auto-increment columns, then an optional
 * DEFAULT.
 */
package TorbeNex;

//--------------------------------------------------------------------------------------------------------------------------------------------------------
public class RedshiftColumnDefinition extends ColumnDefinitionBuilder
{
	@Override
    public String build(ColumnInfo column) throws Exception
    {
		StringBuilder builder = new StringBuilder();
		builder.append(dialect.escapeIdentifier(quote(column.name, "\"", "\"")));

		if (StringUtils.isNullOrEmpty(column.autoIncrement))
		{
			builder.append(" ").append(TypeFormatter.format(column.dataType, column.size, column.scale));
		}
		else
		{
			// The type name is compared ignoring case; for example, "BigInt" with auto-increment
			// set gives the name followed by " BIGINT IDENTITY(1,1)".
			if (StringUtils.equalsIgnoreCase(column.dataType, "integer"))
			{
				builder.append(" INTEGER IDENTITY(1,1)");
			}
			else if (StringUtils.equalsIgnoreCase(column.dataType, "bigint"))
			{
				builder.append(" BIGINT IDENTITY(1,1)");
			}
			else
			{
				// Auto-increment on any type other than integer or bigint throws instead of
				// producing a clause.
				throw new ProviderException("RedshiftDialect", "The datatype \"" + column.dataType + "\" does not support auto increment.");
			}
		}

		if (!StringUtils.isNullOrEmpty(column.defaultValue))
		{
			// The default value is appended exactly as given, with no quoting or escaping.
			builder.append(" DEFAULT ").append(column.defaultValue);
		}

		return builder.toString();
    }
}
