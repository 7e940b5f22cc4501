package TorbeNex;

import java.util.Enumeration;

/**
 * The "last" tag; allowed only within a <call> or <enum>, it runs its child tags.
 *
 */
public class LastTag
        implements ScriptTag {

// ///////////////////////////////////////////////////////
// Fields.
// ///////////////////////////////////////////////////////

    /**
     * Class representing the allowed names & namespaces for the "last" tag.
     */
    static final TagDefinition tagDefinition
            = new TagDefinition("last", "rsb:last", "api:last", "arc:last");

// ///////////////////////////////////////////////////////
// Private members...
// ///////////////////////////////////////////////////////

    /**
     * Will be used to store the tag name for more accurate error messages.
     */
    private String tagName = null;

    /**
     * The <TagNode> instance that wraps the current tag.
     */
    private TagNode node;

// ///////////////////////////////////////////////////////
// Constructors.
// ///////////////////////////////////////////////////////

    /**
     * Construct by passing in the tag node.
     */
    public LastTag(TagNode node)
            throws TagException {
        // Keep a reference of the tag.
        this.node = node;

        // Save the actual tag name.
        this.tagName = tagDefinition.resolveTagName(node);

        // Validate the parent; an exception will be thrown if validation fails.
        TagValidator.validate(this.node.getParent());

        // The parent must be a <call> or <enum>, and no attributes are allowed.
        if ((!(this.node.getParent().tag instanceof CallTag))
                && (!(this.node.getParent().tag instanceof EnumTag))) {
            // TagValidator checks the parent first. The message formats "call" and "enum" with
            // this tag's own name form.
            throw new TagException(
                    this.getTagName(),
                    this.getTagName()
                            + " can only be within "
                            + TagDefinition.formatTagName(this.getTagName(),
                    "call")
                            + " or "
                            + TagDefinition.formatTagName(this.getTagName(),
                    "enum")
                            + ".",
                    this.node);
        } else {
            // A null attribute collection is treated as having no attributes.
            if ((node.attributes != null)
                    && (node.attributes.size() != 0)) {
                throw new TagException(this.getTagName(),
                        this.getTagName()
                                + " should not have any attributes.",
                        this.node);
            }
        }
    }

// ///////////////////////////////////////////////////////
// Methods required by the ScriptTag interface.
// ///////////////////////////////////////////////////////

    /**
     * This method is invoked by the framework when this tag is encountered.
     */
    @Override
    public void execute(ScriptContext context)
            throws ProviderException {
        // The position is set before enterTag so errors point at this tag.
        context.setPosition(this.node.sourcePosition);

        context.enterTag(this);

        try {
            // Run the child tags.
            Enumeration e;
            ScriptTag tag;
            TagNode child;

            // Children run in document order, and nodes without a tag are skipped.
            for (e = this.node.getChildren().elements();
                 (e.hasMoreElements());
                    ) {
                child = (TagNode) e.nextElement();
                tag = (ScriptTag) child.tag;

                if (tag != null) {
                    // A child that throws stops the remaining children and goes through
                    // handleError before being rethrown.
                    tag.execute(context);
                }
            } // foreach child tag within the current tag.
        } // try.
        catch (ProviderException rsbe) {
            // Give the configured error handler a chance to handle the error.
            context.handleError(this, rsbe);

            // If we got here, then just rethrow the handled error.
            throw rsbe;
        } // catch.
        finally {
            // Always runs, so every enterTag is matched by an exitTag even on error.
            context.exitTag(this);
        }
    } // execute().

    /*
     * This method returns the name of this tag.
     */
    public String getTagName() {
        return this.tagName;
    }
} // class LastTag.
