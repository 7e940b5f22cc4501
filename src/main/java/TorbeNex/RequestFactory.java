package TorbeNex;

import java.util.Hashtable;

/**
 * Builds authenticated JSON requests for a connection (Bearer token from OAuthAccessToken).
 */
public class RequestFactory {
    /** Tables whose rows get the event (SessionDocuments: the session) they were read for. */
    public static final String[] eventTables = new String[]{"BudgetTotals", "DiscountedAgendaItems", "EventBudgetItems",
            "EventOrders", "EventOrderItems", "EventSurveys", "EventTransactions", "Exhibitors", "SessionDocuments"};

    private RequestFactory() {
    }

    public static HttpRequest create(ConnectionContext connection) {
        HttpRequest request = new HttpRequest(connection);
        request.setHeaders(defaultHeaders());
        // Without a token, no Authorization header is set.
        String token = connection.getProperty("oauthaccesstoken");
        if (!StringUtils.isEmpty(token)) {
            request.setAuthorization("Bearer " + token);
        }
        // Set on every request, including those without a body.
        request.setContentType("application/json");
        return request;
    }

    public static HttpRequest createRequest(ConnectionContext connection) {
        return create(connection);
    }

    public static Hashtable<String, String> defaultHeaders() {
        // A new table on each call, so headers added to one request never reach another.
        Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("Accept", "application/json");
        return headers;
    }

    /** Ends a single write: values the response left in the row being filled are dropped. */
    public static void finish(ResultFeed feed) {
        // clearRow keeps the engine's "_" attributes and drops everything else.
        feed.clearRow();
    }
}
