package TorbeNex;

/**
 * A position in a script: the script's name and the line and column where an element starts.
 */
public class SourceInfo {
    public final String script;
    public final int line;
    public final int column;

    public SourceInfo(String script, int line, int column) {
        this.script = script;
        this.line = line;
        this.column = column;
    }

    @Override
    public String toString() {
        return (script == null || script.length() == 0 ? "" : script + ", ") + "line " + line + ", column " + column;
    }
}
