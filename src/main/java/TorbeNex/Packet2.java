package TorbeNex;

/**
 * Packet structure
 */
class Packet2 {

    private int	 length = 0;				// Length of data
    private int	 flag1 = 0;					// Packet flags
    private int	 flag2 = 0;					// Packet flags
    private int	 value = 0;					// Packet value
    private byte data[] = null;			// Data array

    /**
     * Returns the packet length
     *
     * @return	int
     */
    public int getLength() {
        return this.length;
    }

    /**
     * Returns the packet flags
     *
     * @return	int
     */
    public int getFlag1() {
        return this.flag1;
    }

    /**
     * Returns the packet flags
     *
     * @return	int
     */
    public int getFlag2() {
        return this.flag2;
    }

    /**
     * Returns the packet value
     *
     * @return	int
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Returns the data into byte array
     *
     * @return	byte[]
     */
    public byte[] getData() {
        return this.data;
    }

    /**
     * Set the packet flags
     *
     * @param f
     */
    public void setFlag1(int f) {
        this.flag1 = f;
    }

    /**
     * Set the packet flags
     *
     * @param f
     */
    public void setFlag2(int f) {
        this.flag2 = f;
    }

    /**
     * Set the packet value
     *
     * @param f
     */
    public void setValue(int f) {
        this.value = f;
    }

    /**
     * Set the data into byte array
     *
     * @param b byte[]
     */
    public void setData(byte b[]) {
        this.data = b;
    }

    /***
     * Returns	the packet into a byte array
     *
     * @return byte[]
     */
    public byte[] toBytes() {

        // Allocate the byte array for the packet
        PacketBuffer buffer = new PacketBuffer();

        // Write the packet length
        buffer.writeWord(0);

        // Write the packet flags
        buffer.writeByte((byte) this.flag1);
        // Flags are truncated to their low byte on write and read back as 0 to 255.
        buffer.writeByte((byte) this.flag2);

        // Write the packet value

        buffer.writeDword(this.value);

        // Write the packet data into byte buffer

        if (data != null)
            buffer.writeBytes(data);

        // Set the packet length
        buffer.setWord(0, (data == null ? 0 : data.length));

        // Return the packet buffer
        return buffer.toByteArray();
    }

    /**
     * Reads	the packet from a byte array
     *
     * @param buf byte[]
     */
    public void fromBytes(byte buf[]) {

        // Access the buffer
        PacketBuffer buffer = new PacketBuffer(buf);

        // Read the packet length
        length = buffer.readWord();
        // Read the packet flags
        flag1 = buffer.readByte() & 0xFF;
        flag2 = buffer.readByte() & 0xFF;

        // Read the packet value
        value = buffer.readDword();

        // Read the packet data

        data = buffer.readBytes(length);

    }
}
