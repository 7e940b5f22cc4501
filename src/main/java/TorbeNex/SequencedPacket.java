package TorbeNex;

/**
 * SequencedPacket class used for storing a sequence number in a packet
 * sent over the network.
 */
class SequencedPacket extends Packet2 {

  /**
   * Sequence number
   */
  private int sequenceNumber = 0;

  /**
   * Sets sequence number to the passed in sequenceNumber
   *
   * @param sequenceNumber the new sequence number
   */
  public void setSequenceNumber(int sequenceNumber) {
    this.sequenceNumber = sequenceNumber;
  }

  /**
   * Gets sequence number
   *
   * @return the sequence number
   */
  public int getSequenceNumber() {
    return sequenceNumber;
  }

  /**
   * Writes a sequenced packets data information into a new byte array
   *
   * @return byte array containing the data to send over the network
   */
  @Override
  public byte[] toBytes() {
    PacketBuffer data = new PacketBuffer();
    data.writeInt(sequenceNumber);
    // The flag and data are set before the base class serializes, so the sequence number is sent
    // as the packet payload.
    setFlag1(8);
    setData(data.toByteArray());
    return super.toBytes();
  }

  /**
   * Reads a sequenced packets information from a byte array read in from the network
   *
   * @param bytes containing data from network
   */
  @Override
  public void fromBytes(byte[] bytes) {
    super.fromBytes(bytes);
    PacketBuffer data = new PacketBuffer(getData());
    // Reads the same single int that toBytes wrote, so both sides have to keep that layout.
    sequenceNumber = data.readInt();
  }
}
