package TorbeNex;

/**
 * The packet that Packet.readFrom builds for type 1; its payload is kept as read.
 */
class TypeOnePacket extends Packet
{
}
