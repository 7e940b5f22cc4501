package TorbeNex;

/**
 * Told of each statement a dialect writes itself.
 */
public interface StatementListener {
  /**
   * Called once for each statement the dialect writes itself, with that parsed statement.
   */
  void onStatement(ParsedQuery statement);
}
