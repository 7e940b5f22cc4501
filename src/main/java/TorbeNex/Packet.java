/*
 * Frames packets as a varlong type, a varlong length and a payload. writeTo emits the size and
 * data, and readFrom parses one packet from a buffer. When the header or payload is incomplete,
 * readFrom restores the buffer position and returns null, so it can be retried once more bytes
 * arrive. After a successful read it deletes the consumed bytes from the buffer.
 */
package TorbeNex;

class Packet
{
  protected long size = 0L;
  protected byte[] data = Constants.EMPTY_BYTES;

  public long getSize()
  {
    return this.size;
  }

  public void writeTo(PacketBuffer outbuf)
  {
    prepare();
    // The size field is written, not data.length; prepare is the subclass hook that runs before
    // it.
    outbuf.writeVarLong(this.size);
    outbuf.writeBytes(this.data);
  }

  /**
   * Stores a copy of the bytes. onDataSet runs only for a non-empty payload.
   */
  public void setData(byte[] data)
  {
    this.data = ByteArrays.copy(data);

    if (this.data.length > 0)
      onDataSet();
  }

  protected void prepare()
  {
  }

  protected void onDataSet()
  {
  }

  protected void copyData(byte[] data)
  {
    if (data == null) {
      this.data = Constants.EMPTY_BYTES;
    } else {
      this.data = ByteArrays.copy(data);
    }
  }

  public static Packet readFrom(PacketBuffer inbuf)
  {
    // Fewer than two bytes cannot hold the two varlong headers, so nothing is consumed.
    if (inbuf.length() < 2) {
      return null;
    }

    int oldpos = inbuf.position();
    Packet p = null;
    int type = -1;
    int len = -1;
    try {
      type = (int)inbuf.readVarLong();
      len = (int)inbuf.readVarLong();
    } catch (Exception localException) {
      // Rewinding lets a header that is cut short be parsed again after more bytes arrive.
      inbuf.seek(oldpos);
      return null;
    }

    // An incomplete payload is handled the same way: the header is rewound and nothing is
    // consumed.
    if (inbuf.remaining() < len) {
      inbuf.seek(oldpos);
      return null;
    }

    switch (type) {
    case 0:
      p = new TypeZeroPacket();
      break;
    case 1:
      p = new TypeOnePacket();
      break;
    case 3:
      p = new TypeThreePacket();
      break;
    case 4:
      p = new TypeFourPacket();
      break;
    case 5:
      p = new TypeFivePacket();
      break;
    case 7:
      p = new TypeSevenPacket();
      break;
    case 13:
      p = new TypeThirteenPacket();
      break;
    case 2:
    case 6:
    case 8:
    case 9:
    case 10:
    case 11:
    case 12:
    default:
      // unknown type: skip its payload and read the next packet
      if (len > 0) {
        inbuf.readBytes(len);
      }

      // The consumed bytes are deleted before the recursive call, so each skipped unknown packet
      // shortens the buffer. Each skip also adds one stack frame.
      inbuf.delete(0, inbuf.position());
      inbuf.compact();
      return readFrom(inbuf);
    }

    p.setData(inbuf.readBytes(len));

    // Deleting up to the position and then compacting leaves the next packet at the start of the
    // buffer.
    inbuf.delete(0, inbuf.position());
    inbuf.compact();
    return p;
  }
}
