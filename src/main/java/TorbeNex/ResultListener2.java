/*
 * Callbacks for notifications, messages, warnings, codes, per-port data and port closes, extending
 * BaseListener.
 */
package TorbeNex;

public interface ResultListener2 extends BaseListener {
    void onNotify(String channel, int port, String msg);

    void onMessage(int messageId, String cmd);

    void onWarning(int code, String msg);

    void onCode(int code);

    void onData(int port, long timestamp, int size, byte[] data);

    void onClose(int port);
}
