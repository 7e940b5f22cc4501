package TorbeNex;

/**
 * The row callback of a JsonResponseParser: called once for each element at a repeat path, after
 * the element's values are in the feed's current row.
 */
public interface ResponseHandler {
    void handleResponse(ResultFeed feed) throws ProviderException;
}
