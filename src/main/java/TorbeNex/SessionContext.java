package TorbeNex;

/**
 * The session that owns received extended packets; ExtendedPacket hands it to ItemParser with the
 * payload.
 */
class SessionContext {
}
