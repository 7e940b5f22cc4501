package TorbeNex;

/**
 * A database record carried as a packet: the format is the packet's first flag, the record flags
 * its second flag, and the custom data its payload.
 */
class DatabaseRecord extends Packet2 {

    /**
     * The record flags are kept in the packet's second flag.
     */
    public int getFlags() {
        return getFlag2();
    }

    public void setFlags(int flags) {
        setFlag2(flags);
    }

    /**
     * The format is kept in the packet's first flag.
     */
    public void setFormat(int format) {
        setFlag1(format);
    }

    public byte[] getCustomData() {
        return getData();
    }

    public void setCustomData(byte[] data) {
        setData(data);
    }
}
