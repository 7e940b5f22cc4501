package TorbeNex;

/**
 * The packet that Packet.readFrom builds for type 13; its payload is kept as read.
 */
class TypeThirteenPacket extends Packet
{
}
