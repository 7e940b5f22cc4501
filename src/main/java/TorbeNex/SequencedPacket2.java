/*
 * A Packet2 that carries a sequence id, a part count and an optional payload. toBytes writes these
 * into the data, sets flag1 to 7 and lets Packet2 serialize, and fromBytes reads them back in the
 * same order.
 */
package TorbeNex;

class SequencedPacket2 extends Packet2 {
  private int sequenceId = 0;
  private int partCount = 0;
  private byte[] payload = null;

  public int getSequenceId() {
    return this.sequenceId;
  }

  public int getPartCount() {
    return this.partCount;
  }

  public byte[] getPayload() {
    return this.payload;
  }

  @Override
  public byte[] toBytes() {
    PacketBuffer os = new PacketBuffer();
    os.writeInt(this.sequenceId);
    os.writeInt(this.partCount);
    if (this.payload != null) {
      os.writeBytes(this.payload);
    }
    setFlag1(7);
    setData(os.toByteArray());
    return super.toBytes();
  }

  @Override
  public void fromBytes(byte[] data) {
    super.fromBytes(data);
    PacketBuffer inputStream = new PacketBuffer(getData());
    this.sequenceId = inputStream.readInt();
    this.partCount = inputStream.readInt();
    // With no bytes after the two ints, payload keeps its current value.
    if (inputStream.remaining() > 0) {
      this.payload = inputStream.readBytes();
    }
  }
}
