/*
 * Round-trips the binary packet and record classes: each test encodes with toBytes, decodes with
 * fromBytes, checks fields and usually checks that re-encoding gives the same bytes. Packet2
 * serves as a raw envelope whose data field carries the bodies of SequencedPacket2 and
 * ExtendedPacket. Packet.readFrom takes frames from a PacketBuffer, and frame() builds those
 * frames.
 */
package TorbeNex;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

/**
 * Round trips of the binary packet and record families.
 */
public class PacketRoundTripTest {

    /**
     * Builds the frame layout that readFrom and item parsing expect: a var-long type, a var-long
     * payload length, then the payload bytes.
     */
    private static byte[] frame(int type, byte[] payload) {
        PacketBuffer b = new PacketBuffer();
        b.writeVarLong(type);
        b.writeVarLong(payload.length);
        b.writeBytes(payload);
        return b.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        PacketBuffer b = new PacketBuffer();
        for (byte[] p : parts)
            b.writeBytes(p);
        return b.toByteArray();
    }

    @Test
    public void sequencedPacketWritesLittleEndianHeaderAndReadsBack() {
        SequencedPacket p = new SequencedPacket();
        p.setSequenceNumber(0x01020304);
        byte[] bytes = p.toBytes();
        // The expected bytes end with the sequence number in little-endian order, 0x01020304 as
        // 4,3,2,1. The header before it starts with the length 4 and the flag 8 that are read back
        // below.
        assertArrayEquals(new byte[] { 4, 0, 8, 0, 0, 0, 0, 0, 4, 3, 2, 1 }, bytes);

        SequencedPacket q = new SequencedPacket();
        q.fromBytes(bytes);
        assertEquals(0x01020304, q.getSequenceNumber());
        assertEquals(8, q.getFlag1());
        assertEquals(4, q.getLength());
    }

    @Test
    public void sequencedPacket2KeepsOptionalPayload() {
        // The body opens with two ints, the sequence id and then the part count. Any bytes after
        // them are the payload.
        PacketBuffer body = new PacketBuffer();
        body.writeInt(5);
        body.writeInt(2);
        Packet2 raw = new Packet2();
        raw.setData(concat(body.toByteArray(), new byte[] { 9, 8 }));
        raw.setFlag1(7);
        byte[] bytes = raw.toBytes();

        SequencedPacket2 p = new SequencedPacket2();
        p.fromBytes(bytes);
        assertEquals(5, p.getSequenceId());
        assertEquals(2, p.getPartCount());
        assertArrayEquals(new byte[] { 9, 8 }, p.getPayload());
        assertArrayEquals(bytes, p.toBytes());

        // With only the two ints present, getPayload gives null rather than an empty array.
        raw.setData(body.toByteArray());
        SequencedPacket2 empty = new SequencedPacket2();
        empty.fromBytes(raw.toBytes());
        assertNull(empty.getPayload());
    }

    @Test
    public void extendedPacketParsesItemsWithPadding() {
        // Type 9 is not among the parsed items below, so that frame is skipped and only types 1
        // and 3 come back.
        byte[] items = concat(frame(1, new byte[] { 'A', 'B' }), frame(9, new byte[] { 1 }), frame(3, new byte[0]));
        PacketBuffer body = new PacketBuffer();
        // Body layout: one byte 3, an int 77, the item frames, then three zero bytes as padding.
        body.writeByte(3);
        body.writeInt(77);
        body.writeBytes(items);
        body.writeBytes(new byte[3]);
        Packet2 raw = new Packet2();
        raw.setFlag1(5);
        raw.setFlag2(8);
        raw.setData(body.toByteArray());
        byte[] bytes = raw.toBytes();

        ExtendedPacket p = new ExtendedPacket(new SessionContext());
        p.fromBytes(bytes);
        assertTrue(p.hasPaddingFlag());
        Vector parsed = p.getItems();
        assertEquals(2, parsed.size());
        assertTrue(parsed.get(0) instanceof TypeOnePacket);
        assertArrayEquals(new byte[] { 'A', 'B' }, ((Packet) parsed.get(0)).data);
        assertTrue(parsed.get(1) instanceof TypeThreePacket);
        // Re-encoding reproduces the input exactly, including the skipped type-9 frame and the
        // padding.
        assertArrayEquals(bytes, p.toBytes());
    }

    @Test
    public void packedStateRoundTripsDefaults() {
        PackedState p = new PackedState();
        byte[] bytes = p.toBytes();
        // A default PackedState has flag1 set to 2 once it is encoded.
        assertEquals(2, p.getFlag1());
        PackedState q = new PackedState();
        q.fromBytes(bytes);
        assertArrayEquals(bytes, q.toBytes());
    }

    @Test
    public void readFromWaitsForFullFrameAndSkipsUnknownTypes() {
        byte[] whole = concat(frame(6, new byte[] { 1, 2, 3 }), frame(13, new byte[] { 42, 43 }));
        // The last byte is cut off, so readFrom returns null and leaves the position at 0, letting
        // the caller append bytes and retry.
        PacketBuffer in = new PacketBuffer(java.util.Arrays.copyOf(whole, whole.length - 1));
        assertNull(Packet.readFrom(in));
        assertEquals(0, in.position());

        // Once the missing byte arrives, the type-6 frame is skipped and the type-13 frame is
        // returned. Both are consumed, so the buffer is left empty.
        in.writeByte(43);
        Packet p = Packet.readFrom(in);
        assertTrue(p instanceof TypeThirteenPacket);
        assertArrayEquals(new byte[] { 42, 43 }, p.data);
        assertEquals(0, in.length());
        assertNull(Packet.readFrom(in));
    }

    @Test
    public void readFromDecodesMultiByteVarLongLength() {
        // A 300-byte payload needs a length of more than one var-long byte. The 7 in the final
        // byte shows the whole payload was read.
        byte[] payload = new byte[300];
        payload[299] = 7;
        Packet p = Packet.readFrom(new PacketBuffer(frame(0, payload)));
        assertTrue(p instanceof TypeZeroPacket);
        assertEquals(7, p.data[299]);
    }

    @Test
    public void indexRecordLeavesUnsetFieldsOut() {
        IndexRecord r = new IndexRecord();
        r.setColumnId(12);
        // Index id 0 is a set value and is written. Key id, table id, limit and offset stay unset,
        // so the record body comes to 10 bytes and those fields read back as -1.
        r.setIndexId(0);
        r.setFlagged();
        byte[] bytes = r.toBytes();
        assertEquals(10, r.getCustomData().length);

        IndexRecord q = new IndexRecord();
        q.fromBytes(bytes);
        assertEquals(4, q.getFlag1());
        assertTrue(q.isFlagged());
        assertEquals(12, q.getColumnId());
        assertEquals(0, q.getIndexId());
        assertEquals(-1, q.getKeyId());
        assertEquals(-1, q.getTableId());
        assertEquals(-1, q.getLimit());
        assertEquals(-1, q.getOffset());
    }
}
