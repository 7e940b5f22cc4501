/*
 * Declares 21 void put methods on top of AttachmentCallback, so an implementation must also supply
 * that interface's methods. Each takes positional strings, ints, longs and arrays, and none
 * returns a value, so any result reaches the caller only through what the implementation does with
 * its arguments.
 */
package TorbeNex;

public interface AttachmentWriter extends AttachmentCallback
{
    /**
     * putCode and putLabel both take (int, String), with the int first, so a call meant for one
     * still compiles if sent to the other.
     */
    void putCode(int number1, String strVals1);

    void putTyped(String strVals1, int number1, String strVals2);

    void putLabel(int number1, String strVals1);

    /**
     * putRecord, putPair, putQuint, putQuintB, putQuintC and putQuintD all share this (String,
     * int, String, String, String) list, so only the method name tells the calls apart.
     */
    void putRecord(String strVals1, int number1, String strVals2, String strVals3, String strVals4);

    /**
     * putBlob and putRawBlob take the same (String, byte[]) arguments, so a caller picks between
     * them by name alone.
     */
    void putBlob(String strVals1, byte[] byteArray);

    void putRawBlob(String strVals1, byte[] byteArray);

    void putFlagged(String strVals1, String strVals2, String strVals3, boolean bool, long number1, String strVals4, boolean bool1);

    void putPair(String strVals1, int number1, String strVals2, String strVals3, String strVals4);

    void putList(String strVals1, int number1, String strVals2, String strVals3, String strVals4, String[] strArray);

    void putComplex(String strVals1, int number1, String strVals2, String strVals3, String strVals4, long number2, int number3, byte[] byteArray, boolean[] boolArray);

    void putCounted(String strVals1, int number1, String strVals2, int number2);

    /**
     * putSix, putSixAlt, putSixAlt2 and putSixD have identical parameter lists, as do putQuad and
     * putQuadB.
     */
    void putSix(String strVals1, int number1, String strVals2, String strVals3, String strVals4, String strVals5);

    void putSixAlt(String strVals1, int number1, String strVals2, String strVals3, String strVals4, String strVals5);

    void putSixAlt2(String strVals1, int number1, String strVals2, String strVals3, String strVals4, String strVals5);

    void putQuint(String strVals1, int number1, String strVals2, String strVals3, String strVals4);

    void putQuintB(String strVals1, int number1, String strVals2, String strVals3, String strVals4);

    void putQuad(String strVals1, int number1, String strVals2, String strVals3);

    void putQuadB(String strVals1, int number1, String strVals2, String strVals3);

    void putQuintC(String strVals1, int number1, String strVals2, String strVals3, String strVals4);

    void putSixD(String strVals1, int number1, String strVals2, String strVals3, String strVals4, String strVals5);

    void putQuintD(String strVals1, int number1, String strVals2, String strVals3, String strVals4);
}
