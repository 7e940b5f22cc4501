/*
 * Adapts the general JDBC data access class to one driver. It reports a fixed product name and
 * enables a freshly created dialect after the base connection is set up. It also recognizes
 * matching connection URLs by substring. getTypeInfo2 builds a fixed list of SQL type descriptors
 * and adds a UUID entry only when the live connection's metadata reports a UUID type.
 */
package TorbeNex;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class DynamicsCrmMetaData extends JdbcDataAccess
{
	public DynamicsCrmMetaData( ConnectionSettings settings )
	{
		super(settings);
	}

	@Override
	public String getProductName()
	{
		return "DynamicsCRM";
	}

	/**
	 * The dialect is configured after the base setup, so every new connection replaces
	 * capabilities with a new enabled dialect.
	 */
	@Override
	protected void initConnection(boolean pooled) throws Exception 
	{
		super.initConnection(pooled);
		configureDialect();
	}

	/**
	 * The match is a case-insensitive substring test, so a URL such as "jdbc:dynamicscrm:..."
	 * passes; null or empty input returns false.
	 */
	public static boolean isDynamicsCrmUrl(String connectionURL)
	{
    return (!StringUtils.isNullOrEmpty(connectionURL) &&
      (StringUtils.containsIgnoreCase(connectionURL, "DynamicsCRM") ||
       StringUtils.containsIgnoreCase(connectionURL, "cdata.jdbc.dynamicscrm.DynamicsCRMDriver")));
	}
	private void configureDialect()
	{
		capabilities = createDialect();
		capabilities.enabled=true;
	}

	/**
	 * Returns a new vector on each call. It holds fourteen fixed entries in this order, VARCHAR
	 * through TIMESTAMPTZ, with an optional fifteenth UUID entry at the end.
	 */
	@Override
	protected Vector getTypeInfo2() throws SQLException
	{
		Vector v = new Vector();
		SqlTypeInfo info;
		
		//VARCHAR
		info = new SqlTypeInfo();
		info.typeName = "VARCHAR";
		info.sqlType = Types.VARCHAR;
		// The variable-length types use the int maximum as precision, and their length is filled
		// into {0} of createFormat.
		info.precision = Integer.MAX_VALUE;
		info.createFormat = "VARCHAR({0})";
		info.createParams = "length";
		info.localTypeName = "VARCHAR";
		info.fixedSize = false;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//CHAR
		info = new  SqlTypeInfo();
		info.typeName = "CHAR";
		info.sqlType = Types.CHAR;
		info.precision = Integer.MAX_VALUE;
		info.createFormat = "CHAR({0})";
		info.createParams = "length";
		info.localTypeName = "CHAR";
		// CHAR is marked as not fixed-size, the same as VARCHAR.
		info.fixedSize = false;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//BIT
		info = new  SqlTypeInfo();
		info.typeName = "BIT";
		// BIT is reported with the Types.BOOLEAN code, not Types.BIT.
		info.sqlType = Types.BOOLEAN;
		info.precision = 1;
		info.createFormat = "BIT";
		info.createParams = null;
		info.localTypeName = "BIT";
		info.fixedSize = true;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//BINARY
		info = new  SqlTypeInfo();
		info.typeName = "BINARY";
		info.sqlType = Types.BINARY;
		info.precision = Integer.MAX_VALUE;
		info.createFormat = "BINARY({0})";
		info.createParams = "length";
		info.localTypeName = "BINARY";
		info.fixedSize = false;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//VARBINARY
		info = new  SqlTypeInfo();
		info.typeName = "VARBINARY";
		info.sqlType = Types.VARBINARY;
		info.precision = Integer.MAX_VALUE;
		info.createFormat = "VARBINARY({0})";
		info.createParams = "length";
		info.localTypeName = "VARBINARY";
		info.fixedSize = false;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//BIGINT
		info = new  SqlTypeInfo();
		info.typeName = "BIGINT";
		info.sqlType = Types.BIGINT;
		info.precision = 19;
		info.createFormat = "BIGINT";
		info.createParams = null;
		info.localTypeName = "BIGINT";
		info.fixedSize = true;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//INTEGER
		info = new  SqlTypeInfo();
		info.typeName = "INTEGER";
		info.sqlType = Types.INTEGER;
		info.precision = 10;
		info.createFormat = "INTEGER";
		info.createParams = null;
		info.localTypeName = "INTEGER";
		info.fixedSize = true;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//SMALLINT
		info = new  SqlTypeInfo();
		info.typeName = "SMALLINT";
		info.sqlType = Types.SMALLINT;
		info.precision = 5;
		info.createFormat = "SMALLINT";
		info.createParams = null;
		info.localTypeName = "SMALLINT";
		info.fixedSize = true;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//FLOAT
		info = new  SqlTypeInfo();
		info.typeName = "FLOAT";
		info.sqlType = Types.FLOAT;
		info.precision = 24;
		info.createFormat = "FLOAT";
		info.createParams = null;
		info.localTypeName = "FLOAT";
		info.fixedSize = true;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//DOUBLE
		info = new  SqlTypeInfo();
		info.typeName = "DOUBLE";
		info.sqlType = Types.DOUBLE;
		info.precision = 53;
		info.createFormat = "DOUBLE";
		info.createParams = null;
		info.localTypeName = "DOUBLE";
		info.fixedSize = true;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//DECIMAL
		info = new  SqlTypeInfo();
		info.typeName = "DECIMAL";
		info.sqlType = Types.DECIMAL;
		info.precision = 38;
		// The placeholders follow createParams order, so precision 18 and scale 4 give
		// DECIMAL(18,4). Without them, the defaults give precision 38 and scale 0.
		info.createFormat = "DECIMAL({0},{1})";
		info.createParams = "precision, scale";
		info.localTypeName = "DECIMAL";
		info.fixedSize = true;
		// DECIMAL is the only fixed entry marked as not searchable.
		info.searchable = false;
		info.defaultPrecision = "38";
		info.defaultScale = "0";
		v.add(info);

		//DATE
		info = new  SqlTypeInfo();
		info.typeName = "DATE";
		info.sqlType = Types.DATE;
		info.precision = 3;
		info.createFormat = "DATE";
		info.createParams = null;
		info.localTypeName = "DATE";
		info.fixedSize = true;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//TIME
		info = new  SqlTypeInfo();
		info.typeName = "TIME";
		info.sqlType = Types.TIME;
		info.precision = 5;
		info.createFormat = "TIME";
		info.createParams = null;
		info.localTypeName = "TIME";
		info.fixedSize = true;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//TIMESTAMP
		info = new  SqlTypeInfo();
		// The typeName differs from the localTypeName TIMESTAMP, and baseSqlType is set equal to
		// the standard TIMESTAMP code.
		info.typeName = "TimeZoneIndependent";
		info.sqlType = Types.TIMESTAMP;
		info.baseSqlType = info.sqlType;
		info.precision = 8;
		info.createFormat = "TIMESTAMP";
		info.createParams = null;
		info.localTypeName = "TIMESTAMP";
		info.fixedSize = true;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		//TIMESTAMPTZ
		info = new  SqlTypeInfo();
		info.typeName = "TIMESTAMP";
		// This entry uses a non-standard sqlType code, with baseSqlType set to Types.TIMESTAMP.
		// Both timestamp entries create columns as TIMESTAMP and differ only in typeName,
		// localTypeName and sqlType.
		info.sqlType = 132184;
		info.baseSqlType = Types.TIMESTAMP;
		info.precision = 8;
		info.createFormat = "TIMESTAMP";
		info.createParams = null;
		info.localTypeName = "TIMESTAMP_TZ";
		info.fixedSize = true;
		info.searchable = true;
		info.defaultPrecision = null;
		info.defaultScale = null;
		v.add(info);

		// Add a UUID type
		ResultSet rsc = null;
		try {
			// If the driver's metadata lookup throws, only the fixed list is returned, without a
			// UUID entry.
			rsc = connection.getMetaData().getTypeInfo();
		}
		catch(Exception e){
			return v;
		}
		List<String> dataTypes = new ArrayList<String>();
		if(rsc != null) {
			while(rsc.next()) {
					// Names are converted to uppercase, so a driver that reports "uuid" also
					// counts as a match.
					dataTypes.add(rsc.getString("TYPE_NAME").toUpperCase());
			}
			rsc.close();
		}
			
		if (dataTypes.contains("UUID")) {
			info = new SqlTypeInfo();
			info.typeName = "UUID";
			info.sqlType = 66647;
			info.precision = 16;
			info.createFormat = "UUID";
			info.createParams = null;
			info.localTypeName = "UUID";
			info.fixedSize = false;
			info.searchable = false;
			info.defaultPrecision = null;
			info.defaultScale = null;
			v.add(info);
		}
		return(v);
	}
}
