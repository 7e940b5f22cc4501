package TorbeNex;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the files a script reads.
 */
public class FileOpener {
    private final ScriptContext context;

    public FileOpener(ScriptContext context) {
        this.context = context;
    }

    /**
     * Opens the file for reading; a relative path is taken against the script's root path.
     *
     * @param mode   only "r" is supported
     * @param create not used for reading
     */
    public InputStream open(String path, String mode, boolean create) throws IOException {
        // Any mode but "r", null included, throws before the file is touched.
        if (!"r".equals(mode)) {
            throw new IOException("Unsupported file mode " + mode + ".");
        }
        // The path is combined with the request's root path; the caller owns and must close the
        // stream.
        return new FileInputStream(StringUtils.combinePath(context.request.rootPath, path));
    }
}
