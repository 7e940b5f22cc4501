package TorbeNex;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * coreInstallLicense (SYS_ACTIVATELICENSE, SYS_INSTALLTRIALLICENSE): asks the licence server,
 * at license/activate below the API base address (so the URL connection property points it
 * elsewhere), and stores the licence it answers at FileLocation. A refusal fails the procedure
 * with the server's message.
 */
public class LicenseOperation implements Operation {

    @Override
    public void execute(OperationContext context) throws ProviderException {
        ConnectionContext connection = context.getContext().getConnectionManager().getConnectionContext();
        ItemCursor input = context.getInput();
        StringBuilder form = new StringBuilder();
        // Only the inputs that are given are sent, each as name=value with the value encoded. With
        // none given, the body is empty.
        for (String name : new String[] {"ProductKey", "Name", "Email"}) {
            String value = input.getValue(name);
            if (value != null) {
                // Pairs are joined with '&'; the first pair has none before it.
                form.append(form.length() == 0 ? "" : "&").append(name).append('=').append(StringUtils.encode(value));
            }
        }
        // The whole answer body is kept as the licence text and stored as UTF-8.
        String licence = ProcedureOperation.send(connection, "POST", "license/activate", "application/x-www-form-urlencoded",
                form.toString().getBytes(StandardCharsets.UTF_8), false).toString();
        try {
            // Files.write creates the file, or truncates and overwrites one already at
            // FileLocation.
            Files.write(new File(input.getValue("FileLocation")).toPath(), licence.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A write failure becomes a ProviderException, so the procedure fails and keeps the
            // cause.
            throw new ProviderException("License", "Cannot write the licence file: " + StringUtils.errorMessage(e), e);
        }
    }

    @Override
    public String getDescription() {
        return "Installs a licence from the licence server.";
    }
}
