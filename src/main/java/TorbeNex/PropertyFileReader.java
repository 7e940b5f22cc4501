package TorbeNex;

import java.util.ArrayList;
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
			// A name ends at '=' or at ';', whichever comes first.
			while (eq < n && connectionString.charAt(eq) != '=' && connectionString.charAt(eq) != ';') {
				eq++;
			}
			String name = connectionString.substring(i, eq).trim();
			StringBuilder value = new StringBuilder();
			i = eq;
			// A part with no '=' keeps an empty value, e.g. "a;b=1" gives a="" and b="1".
			if (i < n && connectionString.charAt(i) == '=') {
				i++;
				// Leading spaces are skipped so a quote after them is still seen. An unquoted
				// value keeps its trailing spaces.
				while (i < n && connectionString.charAt(i) == ' ') {
					i++;
				}
				// 0 stands for the end of the string here.
				char quote = i < n ? connectionString.charAt(i) : 0;
				if (quote == '\'' || quote == '"') {
					i++;
					while (i < n) {
						char c = connectionString.charAt(i++);
						if (c == quote) {
							// A doubled quote stays as one, e.g. 'it''s' gives it's.
							if (i < n && connectionString.charAt(i) == quote) {
								i++;
							} else {
								break;
							}
						}
						// An unclosed quote takes the rest of the string as the value.
						value.append(c);
					}
					// Text between the closing quote and the next ';' is dropped, e.g. a='x'y
					// gives x.
					while (i < n && connectionString.charAt(i) != ';') {
						i++;
					}
				} else {
					while (i < n && connectionString.charAt(i) != ';') {
						value.append(connectionString.charAt(i++));
					}
				}
			}
			// Steps over the ';', or past the end.
			i++;
			// Parts with an empty name, e.g. from ";;" or "=x", are skipped. A repeated name keeps
			// its last value, and names keep their case.
			if (name.length() > 0) {
				settings.put(name, value.toString());
			}
		}
		return settings;
	}

	/**
	 * Gets a value indicating whether a column's other:supportedoperators list ("=,!=,<,like,IN";
	 * spaces may be written as '_', e.g. IS_NOT_NULL) allows the operator. No list allows all.
	 */
	public static boolean supportsOperator(String list, ComparisonOperator operator) {
		if (StringUtils.isBlank(list)) {
			// A blank list means the column states no limit.
			return true;
		}
		String[] names;
		switch (operator) {
			case EQUAL: names = new String[]{"="}; break;
			case NOT_EQUAL: names = new String[]{"!=", "<>"}; break;
			case BIGGER: names = new String[]{">"}; break;
			case BIGGER_EQUAL: names = new String[]{">="}; break;
			case SMALLER: names = new String[]{"<"}; break;
			case SMALLER_EQUAL: names = new String[]{"<="}; break;
			case IS: names = new String[]{"IS", "IS_NULL"}; break;
			case IS_NOT: names = new String[]{"IS_NOT", "IS_NOT_NULL"}; break;
			// Other operators are looked up by their enum name, e.g. LIKE or IN.
			default: names = new String[]{operator.name()};
		}
		String[] allowed = StringUtils.split(list, ",");
		for (String name : names) {
			if (StringUtils.contains(allowed, name, true)) {
				return true;
			}
		}
		return false;
	}

	/** Reads a literal (value) or an IN list (values) into the field value; false for other expressions. */
	public static boolean readValue(ValueExpression expression, FieldValue fieldValue) {
		if (expression instanceof LiteralValue) {
			fieldValue.value = ((LiteralValue) expression).getValue();
			return true;
		}
		if (expression instanceof ValueList) {
			fieldValue.values = new ArrayList<String>();
			for (ValueExpression item : ((ValueList) expression).getItems()) {
				// A single non-literal item rejects the whole list, even if values is already
				// partly filled.
				if (!(item instanceof LiteralValue)) {
					return false;
				}
				fieldValue.values.add(((LiteralValue) item).getValue());
			}
			return true;
		}
		return false;
	}

	/** "and" or "or". */
	public static String logicalOperator(LogicalCriteria criteria) {
		return criteria.getOperator() == LogicalOperator.Or ? "or" : "and";
	}

	/**
	 * Splits a comparison into its column (field) and its value (val): column op value, or value op
	 * column. False when it is not a column of the table compared with a literal or list.
	 */
	public static boolean resolve(ComparisonCriteria comparison, FieldValue field, FieldValue val, DatabaseMetadata metadata,
			ComparisonOperator operator, String prefix) {
		ValueExpression column = comparison.getLeft();
		ValueExpression value = comparison.getRight();
		// Swaps only when the column is on the right, e.g. '5' < Price reads Price as the column.
		if (!(column instanceof QueryField) && value instanceof QueryField) {
			column = comparison.getRight();
			value = comparison.getLeft();
		}
		if (!(column instanceof QueryField) || metadata == null || operator == null) {
			return false;
		}
		// prefix is put before the column name for the lookup.
		FieldMapInfo info = metadata.find(prefix + ((QueryField) column).getName());
		if (info == null || !readValue(value, val)) {
			return false;
		}
		field.fieldInfo = info;
		return true;
	}

	public static FieldMapInfo findFieldInfo(String name, DatabaseMetadata metadata) throws ProviderException {
		return metadata.getFieldInfo(name);
	}

	/** The JSON type of a SQL type: numbers and booleans bare, anything else the default. */
	public static JsonType jsonType(int sqlType, JsonType defaultType) {
		switch (sqlType) {
			// Every other type, e.g. VARCHAR, DATE or NUMERIC, gets the default.
			case java.sql.Types.BOOLEAN:
			case java.sql.Types.BIT:
				return JsonType.BOOLEAN;
			case java.sql.Types.INTEGER:
			case java.sql.Types.BIGINT:
			case java.sql.Types.DECIMAL:
			case java.sql.Types.DOUBLE:
			case java.sql.Types.REAL:
				return JsonType.NUMBER;
			default:
				return defaultType;
		}
	}

	public static JsonType valueTypeFor(int sqlType, JsonType defaultType) {
		return jsonType(sqlType, defaultType);
	}
}
