package TorbeNex;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;

/**
 * The operation libraries a script imported. A library is a jar that lists its Operation classes
 * in META-INF/services/TorbeNex.Operation; each is found by prefix + its class's simple name.
 */
public class ScriptLibraries {
    private final Hashtable<String, Operation> operations = new Hashtable<String, Operation>();

    /**
     * Loads the jar's operations.
     *
     * @param ns the library's namespace; operations are found by prefix and name alone
     */
    public void importLibrary(String path, String ns, String prefix) throws ProviderException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new ProviderException("ImportLibrary", "Library not found: " + path + ".");
        }
        try {
            // The host's class loader is the parent, so the jar's classes see the same Operation
            // type and the cast below works.
            URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, ScriptLibraries.class.getClassLoader());
            // findResource looks in this jar only. A services file elsewhere on the host's
            // classpath is not picked up.
            URL list = loader.findResource("META-INF/services/" + Operation.class.getName());
            if (list == null) {
                throw new ProviderException("ImportLibrary", "The library " + path + " lists no operations.");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(list.openStream(), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // As in a services file, "#" starts a comment and blank lines are skipped.
                    line = line.replaceAll("#.*", "").trim();
                    if (line.length() > 0) {
                        // Each class needs a public no-argument constructor. Any failure is
                        // wrapped below with the library path.
                        Operation op = (Operation) loader.loadClass(line).newInstance();
                        // Keys are prefix plus name, lower-cased, so find ignores case. A later
                        // class with the same key replaces the earlier one.
                        operations.put(((prefix == null ? "" : prefix) + ScriptUtils.operationName(op)).toLowerCase(), op);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (ProviderException e) {
            throw e;
        } catch (Exception e) {
            throw new ProviderException("ImportLibrary", "Could not import library " + path + ". " + StringUtils.errorMessage(e), e);
        }
    }

    /** The imported operation of that name, or null. */
    public Operation find(String name) {
        return name == null ? null : operations.get(name.toLowerCase());
    }
}
