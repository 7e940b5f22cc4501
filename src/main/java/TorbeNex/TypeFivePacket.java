package TorbeNex;

/**
 * The packet that Packet.readFrom builds for type 5; its payload is kept as read.
 */
class TypeFivePacket extends Packet
{
}
