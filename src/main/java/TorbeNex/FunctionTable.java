package TorbeNex;

import java.util.Hashtable;

/**
 * The SQL functions by upper-case name: the aggregates SUM and MIN, and NEWID() giving a GUID.
 */
public final class FunctionTable {
    private static final Hashtable<String, ScalarFunction> functions = new Hashtable<String, ScalarFunction>();

    static {
        functions.put("SUM", new SumFunction());
        functions.put("MIN", new MinFunction());
        functions.put("NEWID", new ZeroArgFunction());
    }

    private FunctionTable() {
    }

    /** Gets the function, or null when there is none of the name. */
    public static ScalarFunction get(String name) {
        // The name is upper-cased, so "sum" and "Sum" both find SUM; a null name throws.
        return functions.get(name.toUpperCase());
    }

    /** Gets a value indicating whether the function works on the values of a group. */
    public static boolean isAggregate(String name) {
        // Checked by name, not through the table; a new aggregate has to be listed here as well as
        // registered above.
        return name.equalsIgnoreCase("SUM") || name.equalsIgnoreCase("MIN");
    }
}
