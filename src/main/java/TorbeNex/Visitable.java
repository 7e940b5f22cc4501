/*
 * Declares a source accessor plus a visit method that runs against a ScriptContext.
 */
package TorbeNex;

public interface Visitable
{
    SourceInfo getSource();
    void visit(ScriptContext visitor) throws ProviderException;
}
