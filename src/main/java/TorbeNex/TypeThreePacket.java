package TorbeNex;

/**
 * The packet that Packet.readFrom builds for type 3; its payload is kept as read.
 */
class TypeThreePacket extends Packet
{
}
