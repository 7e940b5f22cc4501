/*
 * Runs one of three named procedures against the REST API and writes a single output row from the
 * reply. execute takes the connection context and the input and output cursors, picks a branch by
 * a case-insensitive name, sets the outputs and then ends the item. Every branch sends its request
 * through send, which builds the HTTP request, runs it and hands back the reply parsed as a JSON
 * object. The upload and profile-picture calls build their request with RequestFactory, while the
 * token call uses a plain HttpRequest on the connection.
 */
package TorbeNex;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import org.json.JSONObject;

/**
 * The Cvent procedures the operation caller runs by operationName: UploadFile,
 * assignProfilePicture (AssignContactProfilePicture) and GetOAuthAccessToken. Each writes one
 * output row.
 */
public class ProcedureOperation implements Operation {
    private final String procedure;

    public ProcedureOperation(String procedure) {
        this.procedure = procedure;
    }

    @Override
    public void execute(OperationContext context) throws ProviderException {
        ConnectionContext connection = context.getContext().getConnectionManager().getConnectionContext();
        ItemCursor input = context.getInput();
        ItemCursor output = context.getOutput();
        // Names match case-insensitively, and any name other than these two falls to the token
        // branch.
        if (procedure.equalsIgnoreCase("UploadFile")) {
            JSONObject file = uploadFile(connection, input);
            output.set("Success", "true");
            // Id is null when the reply has no id, including when send got a body that is not a
            // JSON object and returned an empty one.
            output.set("Id", file.optString("id", null));
        } else if (procedure.equalsIgnoreCase("assignProfilePicture")) {
            // The body is {"file":{"id":FileId}}. required throws MissingInput before any request
            // is made when FileId or ContactId is empty.
            String body = new JSONObject().put("file", new JSONObject().put("id", required(input, "FileId"))).toString();
            // The contact id is URL-encoded because it becomes a path segment.
            send(connection, "PUT", "ea/contacts/" + StringUtils.encode(required(input, "ContactId")) + "/profile-picture",
                    "application/json", body.getBytes(java.nio.charset.StandardCharsets.UTF_8), true);
            output.set("Success", "true");
        } else {
            JSONObject token = getAccessToken(connection, input);
            output.set("OAuthAccessToken", token.optString("access_token", null));
            output.set("OAuthRefreshToken", token.optString("refresh_token", null));
            // expires_in is copied as text whatever its JSON type, so 3600 becomes "3600"; "-1"
            // marks a reply without it.
            output.set("ExpiresIn", token.has("expires_in") ? String.valueOf(token.get("expires_in")) : "-1");
        }
        // Ends the single output row, which is reached only when no exception was thrown.
        context.endItem();
    }

    /** The file from LocalFile, or FileData (base-64) named by FileName, posted to the files endpoint. */
    private static JSONObject uploadFile(ConnectionContext connection, ItemCursor input) throws ProviderException {
        String localFile = input.getValue("LocalFile");
        String name = input.getValue("FileName");
        byte[] data;
        // LocalFile takes precedence over FileData when both are given.
        if (!StringUtils.isEmpty(localFile)) {
            try {
                data = Files.readAllBytes(new File(localFile).toPath());
            } catch (IOException e) {
                // The IO error is kept as the cause of the ProviderException.
                throw new ProviderException("UploadFile", "Cannot read the file " + localFile + ": " + StringUtils.errorMessage(e), e);
            }
            // Without FileName the file's own name is used, so /tmp/a.pdf uploads as a.pdf.
            name = StringUtils.isEmpty(name) ? new File(localFile).getName() : name;
        } else if (!StringUtils.isEmpty(input.getValue("FileData"))) {
            // Whitespace around the text is trimmed before decoding, and the decoder throws
            // IllegalArgumentException for text that is not base-64.
            data = Base64.getDecoder().decode(input.getValue("FileData").trim());
            // Called only for its check: base-64 data carries no name of its own, so FileName must
            // be given.
            required(input, "FileName");
        } else {
            throw new ProviderException("MissingInput", "UploadFile needs LocalFile or FileData.");
        }
        // The name goes URL-encoded into the query string, and the raw bytes form the body.
        return send(connection, "POST", "ea/files?name=" + StringUtils.encode(name), "application/octet-stream", data, true);
    }

    /**
     * Asks the token endpoint with the connection's OAuthClientId and OAuthClientSecret: the
     * client-credentials grant, or the authorization-code grant when a Verifier is given.
     */
    private static JSONObject getAccessToken(ConnectionContext connection, ItemCursor input) throws ProviderException {
        StringBuilder form = new StringBuilder();
        String verifier = input.getValue("Verifier");
        // An empty Verifier selects client credentials; otherwise the verifier is sent as the
        // authorization code.
        if (StringUtils.isEmpty(verifier)) {
            form.append("grant_type=client_credentials");
        } else {
            form.append("grant_type=authorization_code&code=").append(StringUtils.encode(verifier));
            // redirect_uri is added only for the code grant, and only when CallbackUrl is set.
            if (!StringUtils.isEmpty(input.getValue("CallbackUrl"))) {
                form.append("&redirect_uri=").append(StringUtils.encode(input.getValue("CallbackUrl")));
            }
        }
        form.append("&client_id=").append(StringUtils.encode(connection.getProperty("oauthclientid")));
        form.append("&client_secret=").append(StringUtils.encode(connection.getProperty("oauthclientsecret")));
        // The scope comes from the input Scope or the connection's scope property through
        // coalesce, and an empty result sends no scope parameter.
        String scope = StringUtils.coalesce(input.getValue("Scope"), connection.getProperty("scope"));
        if (!StringUtils.isEmpty(scope)) {
            form.append("&scope=").append(StringUtils.encode(scope));
        }
        // bearer is false here, so the token request is a plain HttpRequest on the connection.
        return send(connection, "POST", "ea/oauth2/token", "application/x-www-form-urlencoded",
                form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), false);
    }

    /**
     * Returns the input value, or throws MissingInput naming the input when StringUtils.isEmpty
     * reports it empty.
     */
    private static String required(ItemCursor input, String name) throws ProviderException {
        String value = input.getValue(name);
        if (StringUtils.isEmpty(value)) {
            throw new ProviderException("MissingInput", "The input " + name + " is required.");
        }
        return value;
    }

    /** Sends one request to the API (path below its base address) and gives its JSON answer. */
    static JSONObject send(ConnectionContext connection, String method, String path, String contentType, byte[] body,
            boolean bearer) throws ProviderException {
        // bearer selects RequestFactory.create; otherwise a plain HttpRequest is built on the
        // connection.
        HttpRequest request = bearer ? RequestFactory.create(connection) : new HttpRequest(connection);
        // path is joined to API_BASE with no separator added, for example "ea/oauth2/token".
        request.setUrl(RequestExecutor.API_BASE + path);
        request.setMethod(method);
        request.setContentType(contentType);
        // A one-element array lets the anonymous parser hand its result out, because an inner
        // class can only capture effectively final locals.
        final JSONObject[] answer = new JSONObject[1];
        RequestExecutor executor = new RequestExecutor(request, new ResponseParser() {
            @Override
            public void parse(String text, int status) {
                // A body that does not start with '{' after trimming, such as an empty reply or a
                // JSON array, yields an empty object; status is not looked at.
                answer[0] = text.trim().startsWith("{") ? new JSONObject(text) : new JSONObject();
            }
        });
        executor.setBody(body);
        executor.execute();
        // This is null if the executor never called the parser.
        return answer[0];
    }

    @Override
    public String getDescription() {
        return "Runs the " + procedure + " procedure.";
    }
}
