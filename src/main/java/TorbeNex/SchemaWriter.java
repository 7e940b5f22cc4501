/*
 * Extends SchemaCallback with fourteen void write methods that take positional strings, ints,
 * longs and arrays. Each argument's meaning is fixed only by its position, so callers and
 * implementations must agree on argument order, and none returns a value to the caller.
 */
package TorbeNex;

public interface SchemaWriter extends SchemaCallback
{
    void writeSchemaEntry(String strVals0, String strVals1, String strVals2, int number1, int[] numberArray1, boolean[] boolArray, int[] numberArray2, String[] strArray2);

    void writeFieldMetadata(String strVals1, String strVals2, String strVals3, String strVals4, String strVals5, boolean[] boolArray1, String[] strArray1, boolean[] boolArray2, int[] numberArray2, String[] strArray2);

    /**
     * writeNamedValue, writeText and writeLabel share the (String, int, String) parameter list, so
     * the compiler cannot catch a call sent to the wrong one.
     */
    void writeNamedValue(String strVals1, int number1, String strVals2);

    void writeFlags(String strVals1, int number1, boolean[] boolArray);

    void writeText(String strVals1, int number1, String strVals2);

    void writeLabel(String strVals1, int number1, String strVals2);

    void writeRecord(String strVals1, int number1, String strVals2, String strVals3, String strVals4, String strVals5, String strVals6, int number2, String strVals7, long number3, String strVals8, boolean[] boolArray);

    void writeBinaryBlock(String strVals1, int number1, byte[] byteArray, int number2, String strVals2);

    void writeName(String strVals1);

    void writeList(String strVals1, int number1, String[] strArray, String strVals2, String strVals3, String strVals4, String strVals5);

    void writeRowData(String strVals1, int number1, String strVals2, String strVals3, String strVals4, String strVals5, String strVals6, long number2, byte[] byteArray);

    /**
     * Unlike the three-argument methods above, writeCount takes its int last.
     */
    void writeCount(String strVals1, String strVals2, int number1);

    void writeTableDefinition(String strVals1, String strVals2, String strVals3, String strVals4, String strVals5, String strVals6, int number1, String strVals7, String[] strArray, String strVals8, int number2);

    void writeEntry(String strVals1, int number1, String strVals2, String strVals3);
}
