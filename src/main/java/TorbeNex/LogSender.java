package TorbeNex;

/**
 * Sends log entries to a remote log endpoint.
 */
public interface LogSender {
  /**
   * Sends one entry; context may be null.
   */
  void send(String endpoint, LogEntry entry, Object context);
}
