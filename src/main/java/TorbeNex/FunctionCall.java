/*
 * Holds a function's name and its argument expressions as one node of a statement tree, and writes
 * the call back as text.
 */
package TorbeNex;

/**
 * A call of a function from the function table, e.g. SUM(Amount).
 */
public class FunctionCall extends ValueExpression {
    private final String name;
    private final ItemList<ValueExpression> arguments;

    public FunctionCall(String name, ItemList<ValueExpression> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    public String getName() {
        return name;
    }

    public ItemList<ValueExpression> getArguments() {
        return arguments;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < arguments.size(); i++) {
            // Each argument prints through its own toString, comma-separated; with no arguments
            // the result is just the name and parentheses, such as NEWID().
            sb.append(i > 0 ? ", " : "").append(arguments.get(i));
        }
        return sb.append(')').toString();
    }
}
