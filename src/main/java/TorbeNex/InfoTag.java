package TorbeNex;

/**
 * The info element: the title, description and other:* properties of a table or procedure, and
 * its attr (column), input and output children. When the script runs it checks and defaults the
 * inputs; in info mode it writes the description instead.
 */
public class InfoTag implements ScriptTag {
    static final TagDefinition tagDefinition = new TagDefinition("info", "rsb:info", "api:info", "arc:info");

    private final TagNode node;
    private OperationInfo info;

    public InfoTag(TagNode node) {
        this.node = node;
    }

    /** The description, read from the element once its children are parsed. */
    public synchronized OperationInfo getInfo() {
        // Built on the first call only; synchronized so concurrent runs share one OperationInfo.
        if (info == null) {
            info = new OperationInfo(node, node.getAttribute("title"));
        }
        return info;
    }

    @Override
    public void execute(ScriptContext context) throws ProviderException {
        // Set first so errors from writing info or resolving inputs point at this element.
        context.setPosition(node.sourcePosition);
        if ("info".equals(context.request.mode)) {
            getInfo().writeInfo(context);
        } else {
            // Resolved inputs overwrite same-named attributes of the current input item; its other
            // attributes stay.
            context.getInputItem().copyFrom(getInfo().resolveInputs(context.getInputItem(), context));
        }
    }
}
