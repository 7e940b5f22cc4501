package TorbeNex;

import java.util.Arrays;
import java.util.Vector;

/**
 * Splits a packet payload into its items. Each item is framed as Packet.readFrom reads it: a
 * var-long type, a var-long length and the item bytes.
 */
class ItemParser {

    /**
     * Returns the Packet items found in len bytes of buf from off. Items of unknown type are
     * skipped, and an incomplete item at the end is left out.
     */
    public static Vector parse(byte[] buf, int off, int len, SessionContext owner) {
        Vector items = new Vector();
        // Only the slice is copied, so reading stops at off + len and not at the end of buf.
        PacketBuffer in = new PacketBuffer(Arrays.copyOfRange(buf, off, off + len));
        Packet item;
        // readFrom gives null once no complete item remains, which ends the loop.
        while ((item = Packet.readFrom(in)) != null) {
            items.addElement(item);
        }
        return items;
    }
}
