package TorbeNex;

import java.util.HashMap;

/**
 * JDBC adapter for AlloyDB; it ignores URL, password and properties and always loads the same driver
 * class.
 */
public class AlloyDbDriverAdapter extends JdbcDataAccess {

	@Override
	protected JdbcDriver createConnection(String url, String password, HashMap<String, String> properties) throws Exception {
		return JdbcDriver.load("cdata.jdbc.alloydb.AlloyDBDriver");
	}

	@Override
	public String getDriverName() {
		return "cdata.jdbc.alloydb.AlloyDBDriver";
	}

	/**
	 * Matches on a case-insensitive substring of the URL, so any URL containing "alloydb" counts;
	 * null or empty yields false.
	 */
	public static boolean isAlloyDbUrl(String url) {
		return !StringUtils.isNullOrEmpty(url) && (StringUtils.containsIgnoreCase(url, "alloydb") || StringUtils.containsIgnoreCase(url, "cdata.jdbc.alloydb.AlloyDBDriver"));
	}

	public AlloyDbDriverAdapter(ConnectionSettings settings) {
		super(settings);
	}

}
