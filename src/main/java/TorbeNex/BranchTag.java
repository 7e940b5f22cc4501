package TorbeNex;

/**
 * The else and elseif elements, chained to the if (or elseif) before them and run when that
 * one's condition fails. An elseif takes the attributes of if; an else takes none.
 */
public class BranchTag extends IfTag {
    static final TagDefinition elseDefinition = new TagDefinition("else", "rsb:else", "api:else", "arc:else");
    static final TagDefinition elseIfDefinition = new TagDefinition("elseif", "rsb:elseif", "api:elseif", "arc:elseif");

    private final boolean conditional;
    private final String branchName;

    /** An elseif. */
    public BranchTag(TagNode node) throws TagException {
        // The if constructor parses the condition attributes for an elseif.
        super(node);
        this.conditional = true;
        this.branchName = elseIfDefinition.resolveTagName(node);
    }

    private BranchTag(TagNode node, String name) throws TagException {
        // An else takes the no-argument path, so no condition is parsed and node is set here.
        super();
        this.node = node;
        this.conditional = false;
        this.branchName = name;
        // Any attribute at all on an else is an error.
        if (node.attributes.size() != 0) {
            throw new TagException(name, name + " should not have any attributes.", node);
        }
    }

    /** An else. */
    public static BranchTag createElse(TagNode node) throws TagException {
        return new BranchTag(node, elseDefinition.resolveTagName(node));
    }

    /** True for elseif, which has a condition and may be followed by another branch. */
    public boolean isConditional() {
        return conditional;
    }

    @Override
    protected boolean evaluateCondition(ScriptContext context) throws ProviderException {
        // An else always passes; an elseif tests its own condition.
        return !conditional || super.evaluateCondition(context);
    }

    @Override
    public String getTagName() {
        return branchName;
    }
}
