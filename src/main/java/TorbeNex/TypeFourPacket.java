package TorbeNex;

/**
 * The packet that Packet.readFrom builds for type 4; its payload is kept as read.
 */
class TypeFourPacket extends Packet
{
}
