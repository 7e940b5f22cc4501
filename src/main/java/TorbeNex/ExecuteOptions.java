package TorbeNex;

/**
 * How ConnectionManager.execute runs a script.
 */
public class ExecuteOptions {
    /** The method block to run: GET (the default), POST, MERGE or DELETE. */
    public String method;
    /** "info" writes the script's description instead of running it. */
    public String mode;
    /** The folder relative library and include paths start from. */
    public String rootPath;

    /**
     * Every field is left null.
     */
    public ExecuteOptions() {
    }

    public ExecuteOptions(String method) {
        this.method = method;
    }
}
