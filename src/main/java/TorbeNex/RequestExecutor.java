/*
 * Sends one HTTP request built from an HttpRequest, with an optional body, and passes the answer
 * text and status to a ResponseParser. execute rewrites the address through resolve, copies the
 * method and headers, writes the body, and then reads the normal or error stream whole as UTF-8
 * text. A status of 400 or above that the request does not list as ignored becomes a
 * ProviderException built by error. Otherwise the parser, when given, receives the text, so an
 * ignored error status also reaches it.
 */
package TorbeNex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends a request and streams the JSON answer into its parser. This is the one place requests
 * are sent: the connection's URL property replaces the API's base address here. An error status
 * (other than the request's ignored ones) raises the API's message.
 */
public class RequestExecutor {
    static final String API_BASE = "https://api-platform.cvent.com/";

    private final HttpRequest request;
    private final ResponseParser parser;
    private byte[] body;

    public RequestExecutor(HttpRequest request, ResponseParser parser) {
        this.request = request;
        this.parser = parser;
    }

    public void setBody(String body) {
        // Text bodies are sent as UTF-8 bytes; null clears the body, so no output stream is
        // opened.
        this.body = body == null ? null : body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A body of raw bytes, such as a file being uploaded. */
    public void setBody(byte[] body) {
        this.body = body;
    }

    public void send() throws ProviderException {
        execute();
    }

    public void upload() throws ProviderException {
        execute();
    }

    public void execute() throws ProviderException {
        String url = resolve(request.getUrl(), request.getConnection());
        int status;
        String text;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
                http.setRequestProperty(h.getKey(), h.getValue());
            }
            if (body != null) {
                http.setDoOutput(true);
                OutputStream out = http.getOutputStream();
                out.write(body);
                out.close();
            }
            status = http.getResponseCode();
            // From status 400 on, the answer is on the error stream; read turns a null stream into
            // empty text.
            text = read(status >= 400 ? http.getErrorStream() : http.getInputStream());
        } catch (IOException e) {
            throw new ProviderException("HTTP", "The request to " + url + " failed: " + StringUtils.errorMessage(e), e);
        }
        if (status >= 400 && !ignored(status)) {
            throw error(status, text);
        }
        if (parser != null) {
            parser.parse(text, status);
        }
    }

    /** The URL with the API base address replaced by the connection's URL property, if set. */
    static String resolve(String url, ConnectionContext connection) {
        String base = connection == null ? null : connection.getProperty("url");
        if (StringUtils.isEmpty(base) || url == null || !url.startsWith(API_BASE)) {
            return url;
        }
        // A missing slash is added between the two, so a URL property B and a request address made
        // of the base followed by v1/events give B/v1/events. Addresses not under the base are
        // left as they are.
        return (base.endsWith("/") ? base : base + "/") + url.substring(API_BASE.length());
    }

    private boolean ignored(int status) {
        for (int code : request.getIgnoredStatusCodes()) {
            if (code == status) {
                return true;
            }
        }
        return false;
    }

    /** The API's message (the request's errormessagepath, else message or error.message). */
    private ProviderException error(int status, String text) {
        String message = null;
        String code = String.valueOf(status);
        try {
            // A body that is not JSON makes this throw; message then stays null, and the raw text
            // becomes the message below.
            JSONObject json = new JSONObject(text);
            // Paths in the request's options replace the defaults entirely, and the first path
            // with a non-null value wins.
            message = find(json, (String[]) request.getOptions().get("errormessagepath"), "/message", "/error/message");
            String c = find(json, (String[]) request.getOptions().get("errorcodepath"), "/code", "/error/code");
            // When no code is found, the HTTP status, such as 404, stays the error code.
            code = c != null ? c : code;
        } catch (RuntimeException e) {
            // not JSON: the text is the message
        }
        if (StringUtils.isEmpty(message)) {
            message = StringUtils.isEmpty(text) ? "HTTP error " + status : text;
        }
        return new ProviderException(code, message);
    }

    private static String find(JSONObject json, String[] paths, String... defaults) {
        String[] all = paths != null ? paths : defaults;
        for (String p : all) {
            // Paths are JSON Pointers; a leading /json is stripped, so /json/error/text is looked
            // up as /error/text.
            Object v = json.optQuery(p.startsWith("/json") ? p.substring(5) : p);
            if (v != null && v != JSONObject.NULL) {
                return String.valueOf(v);
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
