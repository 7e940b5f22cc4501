package TorbeNex;

import java.util.Arrays;

/**
 * Byte array helpers.
 */
public class ByteUtil {
    private ByteUtil() {
    }

    /** A copy of count bytes from offset. */
    public static byte[] slice(byte[] bytes, int offset, int count) {
        // Past the end, zeros are padded: slice({1,2,3}, 1, 5) gives {2,3,0,0,0}.
        return Arrays.copyOfRange(bytes, offset, offset + count);
    }
}
