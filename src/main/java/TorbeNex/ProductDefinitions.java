package TorbeNex;

import java.sql.DriverPropertyInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The connection property definitions per product. Index 0 of productNames is the generic "jdbc"
 * set; the names after it are host products whose prefix may wrap a JDBC URL ("oda" is the report
 * designer host whose OdaDriverClass and OdaJndiName properties the driver knows).
 */
public class ProductDefinitions {
	public static final String[] productNames = {"jdbc", "oda"};

	private static List<String[]> rows;

	/**
	 * A fresh cursor over the definitions of the product, or null for an unknown product. The rows
	 * are the properties the driver describes, with their defaults.
	 */
	public static synchronized PropertyDefinitionSet getDefinitions(String product) {
		int index = -1;
		// Names are matched ignoring case; an unknown or null product keeps index -1.
		for (int i = 0; i < productNames.length; i++) {
			if (productNames[i].equalsIgnoreCase(product)) {
				index = i;
			}
		}
		if (index < 0) {
			return null;
		}
		// Built once and shared by every later cursor; the synchronized method keeps two callers
		// from building it together.
		if (rows == null) {
			rows = new ArrayList<String[]>();
			try {
				// The driver's own property list, asked with no properties, so values are the
				// defaults.
				for (DriverPropertyInfo p : new CventDriver().getPropertyInfo("jdbc:cvent:", new Properties())) {
					String choices = p.choices == null ? "" : String.join(",", p.choices);
					// Field layout follows PropertyDefinitionSet: 0 name, 1 and 2 empty, 3
					// default, 4 choices, 5 description, 6 required.
					rows.add(new String[] {p.name.trim(), "", "", p.value, choices, p.description, String.valueOf(p.required)});
				}
			} catch (Exception e) {
				// Cleared so the next call builds again instead of keeping a partial list.
				rows = null;
				throw new IllegalStateException(StringUtils.errorMessage(e), e);
			}
		}
		// Every known product gets the same rows, marked generic.
		return new PropertyDefinitionSet(rows, true);
	}
}
