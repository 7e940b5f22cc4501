package TorbeNex;

/**
 * A listener interface that receives query results and errors.
 */
public interface ResultListener {
    /**
     * Presents the result to the listener.
     * @param keyId The keyId of the client request
     * @param result The result
     */
    public void onResult(int keyId, String result);

    /**
     * Presents an error that indicates a failed query.
     * @param keyId The keyId of the client request
     * @param errorCode The error code
     */
    public void onError(long keyId, int errorCode);
}
