/*
 * Wraps a sequence number, a payload and optional zero padding inside a Packet2 body: toBytes lays
 * them out, sets flag1 to 5 and lets the base class serialize, while fromBytes reverses that and
 * parses the payload into items using the session owner.
 */
package TorbeNex;

import java.util.Vector;

class ExtendedPacket extends Packet2 {

	public Vector getItems() {
		return this.items;
	}

	/**
	 * Bit 8 of flag2 marks a leading padding-length byte.
	 */
	public boolean hasPaddingFlag() {
		return (this.getFlag2() & 8) == 8;
	}

	public ExtendedPacket(SessionContext owner) {
		this.owner = owner;
	}

	@Override
	public byte[] toBytes() {
		PacketBuffer buffer = new PacketBuffer();
		if (this.paddingLength > 0) {
			buffer.writeByte(this.paddingLength);
			// flag 8 marks a leading padding-length byte
			this.setFlag2(this.getFlag2() | 8);
		}

		buffer.writeInt(this.sequenceNumber);
		buffer.writeBytes(this.payload);
		if (this.paddingLength > 0) {
			buffer.writeBytes(new byte[this.paddingLength]);
		}

		this.setFlag1(5);
		this.setData(buffer.toByteArray());
		return super.toBytes();
	}

	@Override
	public void fromBytes(byte[] bytes) {
		super.fromBytes(bytes);
		PacketBuffer buffer = new PacketBuffer(this.getData());
		int length = this.getLength();
		if ((this.getFlag2() & 8) == 8) {
			this.paddingLength = buffer.readByte() & 255;
			// The length byte and the padding bytes are subtracted from the body length; for a
			// length of 20 and padding 3, 16 bytes remain, 4 for the sequence number and 12 for
			// the payload.
			length = length - 1 - this.paddingLength;
		}

		this.sequenceNumber = buffer.readInt();
		this.payload = buffer.readBytes(length - 4);
		this.items = ItemParser.parse(this.payload, 0, this.payload.length, this.owner);
	}

	private Vector items = new Vector();
	private int paddingLength = 0;
	private int sequenceNumber = 0;
	private byte[] payload = null;
	private SessionContext owner = null;
}
