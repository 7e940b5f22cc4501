package TorbeNex;

/**
 * The packet that Packet.readFrom builds for type 0; its payload is kept as read.
 */
class TypeZeroPacket extends Packet
{
}
