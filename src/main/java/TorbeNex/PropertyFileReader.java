package TorbeNex;

import java.util.Hashtable;

/**
 * Reads connection strings of the form name=value;name2='quoted;value'.
 */
public class PropertyFileReader {

	/**
	 * Splits the string on semicolons outside quotes. A value in single or double quotes keeps its
	 * semicolons and equals signs, and a doubled quote inside it stands for one quote. Names are
	 * trimmed; a part without '=' gets an empty value.
	 */
	public static Hashtable<String, String> parse(String connectionString) {
		Hashtable<String, String> settings = new Hashtable<String, String>();
		if (connectionString == null) {
			return settings;
		}
		int i = 0;
		int n = connectionString.length();
		while (i < n) {
			int eq = i;
			while (eq < n && connectionString.charAt(eq) != '=' && connectionString.charAt(eq) != ';') {
				eq++;
			}
			String name = connectionString.substring(i, eq).trim();
			StringBuilder value = new StringBuilder();
			i = eq;
			if (i < n && connectionString.charAt(i) == '=') {
				i++;
				while (i < n && connectionString.charAt(i) == ' ') {
					i++;
				}
				char quote = i < n ? connectionString.charAt(i) : 0;
				if (quote == '\'' || quote == '"') {
					i++;
					while (i < n) {
						char c = connectionString.charAt(i++);
						if (c == quote) {
							if (i < n && connectionString.charAt(i) == quote) {
								i++;
							} else {
								break;
							}
						}
						value.append(c);
					}
					while (i < n && connectionString.charAt(i) != ';') {
						i++;
					}
				} else {
					while (i < n && connectionString.charAt(i) != ';') {
						value.append(connectionString.charAt(i++));
					}
				}
			}
			i++;
			if (name.length() > 0) {
				settings.put(name, value.toString());
			}
		}
		return settings;
	}
}
