/*
 * Serializes a flags int followed by a mode byte as the payload of a Packet2 message; fromBytes
 * reads them back in that same order.
 */
package TorbeNex;

class PackedState extends Packet2 {
    private int flags = 0;
    private int mode = 0;

    @Override
    public byte[] toBytes() {
        PacketBuffer writer = new PacketBuffer();
        writer.writeInt(flags);
        writer.writeByte((byte) mode);
        this.setFlag1(2);
        this.setData(writer.toByteArray());
        return super.toBytes();
    }

    @Override
    public void fromBytes(byte[] bytes) {
        super.fromBytes(bytes);
        PacketBuffer reader = new PacketBuffer(this.getData());
        flags = reader.readInt();
        // Masking with 255 keeps mode in the range 0 to 255.
        mode = reader.readByte() & 255;
    }

}
