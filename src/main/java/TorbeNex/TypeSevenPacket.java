package TorbeNex;

/**
 * The packet that Packet.readFrom builds for type 7; its payload is kept as read.
 */
class TypeSevenPacket extends Packet
{
}
