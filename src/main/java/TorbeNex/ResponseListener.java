package TorbeNex;

/**
 * <p>Listener interface for handling messages within the response of processing a client request.</p>
 */
public interface ResponseListener extends BaseListener {
  /**
   * Callbacks for the messages in a response, with onComplete called at the end.
   */
  public void onMessage(int i, String s);
  public void onEvent(String s0, int i, String s);
  public void onData(byte[] bs, boolean b);
  public void onWarning(int i, String s);
  public void onInfo(int i, String s);
  public void onComplete();
}
