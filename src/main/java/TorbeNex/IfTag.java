package TorbeNex;

import java.util.Enumeration;

/**
 * This class represents an "if" tag. A following "elseif" or "else" tag is
 * chained to it and run when the condition fails.
 */
public class IfTag implements ChainedTag, ScriptTag {

// ///////////////////////////////////////////////////////
// Fields.
// ///////////////////////////////////////////////////////

    /**
     * When conditions are defined using expressions, cache the results.
     */
    private static final CacheMap<String, Boolean> cache = new CacheMap<String, Boolean>();

    /**
     * Class representing the allowed names & namespaces for the "if" tag.
     */
    static final TagDefinition tagDefinition
            = new TagDefinition("if", "rsb:if", "api:if", "arc:if");

// ///////////////////////////////////////////////////////
// Private members...
// ///////////////////////////////////////////////////////

    /**
     * Will be used to store the tag name for more accurate error messages.
     */
    private String tagName = null;

    /**
     * Holds the value for the "attr" attribute if it was defined.
     */
    protected AttributeExpression attribute;

    /**
     * Holds the value for the "action" attribute if it was defined.
     */
    protected String action;

    /**
     * A reference to the next link in the chain of tags.
     */
    protected ScriptTag chainedTag;

    /**
     * Holds the value for the "item" attribute if it was defined.
     */
    protected AttributeExpression item;

    /**
     * The comparison operator to apply with "attr" and "value".
     */
    protected String operator = "notnull";

    /**
     * Holds the value for the "value" attribute if it was defined.
     */
    protected AttributeExpression value;

    /**
     * Holds the value for the "exp" attribute if it was defined.
     */
    protected AttributeExpression expression;

    /**
     * The <TagNode> instance that wraps the current tag.
     */
    protected TagNode node;

// ///////////////////////////////////////////////////////
// Constructors.
// ///////////////////////////////////////////////////////

    /**
     * Constructor used when subclassing.
     */
    public IfTag() {
        // Save the actual tag name.
        this.tagName = IfTag.tagDefinition.resolveName("");
    }

    /**
     * Construct by passing in the tag node.
     *
     * @throws TagException if an attribute is unknown or both attr and exp are missing.
     */
    public IfTag(TagNode node)
            throws TagException {
        // Keep a reference to add tags.
        this.node = node;

        // Save the actual tag name.
        this.tagName = IfTag.tagDefinition.resolveTagName(node);

        // Stays null unless addChainedNode later attaches an elseif or else tag; execute checks
        // for null before running it.
        this.chainedTag = null;

        // Process all the attributes.
        Enumeration e;
        int attributeCount = 0;
        TagAttribute attribute;
        String name;
        String attributeValue;

        // Attribute names match case-insensitively, and any other name rejects the whole tag. A
        // repeated attribute overwrites the earlier one, so the last occurrence wins.
        for (
                e = this.node.attributes.elements();
                e.hasMoreElements();
                ) {
            attribute = (TagAttribute) e.nextElement();
            name = attribute.getName();
            attributeValue = attribute.getValue();

            if (name.equalsIgnoreCase("attr")) {
                this.attribute = new AttributeExpression(attributeValue, this.node);
            } else if (name.equalsIgnoreCase("value")) {
                this.value = new AttributeExpression(attributeValue, this.node);
            } else if (name.equalsIgnoreCase("action")) {
                this.action = attributeValue;
            } else if (name.equalsIgnoreCase("item")) {
                this.item = new AttributeExpression(attributeValue, this.node);
            } else if (name.equalsIgnoreCase("operator")) {
                // compare and evaluate only recognise lowercase operator names such as
                // "equalsignorecase" and "notnull", so the stored operator has to match those
                // forms exactly.
                this.operator = StringUtils.normalize(attributeValue);
            } else if (name.equalsIgnoreCase("exp")) {
                this.expression = new AttributeExpression(attributeValue, this.node);
            } else {
                throw new TagException(tagName,
                        "Unknown attribute " + name + ".",
                        this.node);
            }
            attributeCount++;
        } // for each <if> attribute.

        //	Ensure mandatory attributes were specified.
        if (this.attribute == null
                && this.expression == null) {
            // Either attr or exp is required. When both are present, evaluate uses exp and ignores
            // attr, item, value and operator.
            throw new TagException(tagName,
                    "Attribute 'attr' or 'exp' must be specified for "
                            + tagName + ".",
                    this.node);
        }
    }

// ///////////////////////////////////////////////////////
// Operation support
// ///////////////////////////////////////////////////////

    /**
     * Evaluate the specified values using the current operator.
     *
     * @param actualValue The actual value read as the "attr"
     * @param testValue   The test value to be compared.
     * @return true is the comparison succeeded based on the set operator.
     */
    private boolean compare(String actualValue, String testValue) {
        // Operators not listed here, including "null", "notnull" and "hasvalue", fall through to
        // the numeric branch and match neither test, so they return false.
        double number1, number2;

        if (this.operator.equals("equals")) {
            return actualValue.equals(testValue);
        } else if (this.operator.equals("equalsignorecase")) {
            return actualValue.equalsIgnoreCase(testValue);
        } else if (this.operator.equals("notequals")) {
            return (!actualValue.equals(testValue));
        } else if (this.operator.equals("notequalsignorecase")) {
            return (!actualValue.equalsIgnoreCase(testValue));
        } else // lessthan or greaterthan:
        {
            // First assume numbers and do a numeric comparison.
            try {
                // Both sides must parse as doubles for a numeric test. For example, "9" lessthan
                // "10" is true here, but the string fallback would give false because '9' sorts
                // after '1'.
                number1 = Double.parseDouble(actualValue);
                number2 = Double.parseDouble(testValue);

                if (this.operator.equals("lessthan")) {
                    if (number1 < number2) {
                        return true;
                    }
                } else {
                    if (this.operator.equals("greaterthan")) {
                        if (number1 > number2) {
                            return true;
                        }
                    }
                }
            }
            // Not numbers, compare as strings.
            catch (Exception e) {
                // Plain case-sensitive lexical order, used whenever either side is not a number.
                if (this.operator.equals("lessthan")) {
                    if (actualValue.compareTo(testValue) < 0) {
                        return true;
                    }
                } else {
                    if (this.operator.equals("greaterthan")) {
                        if (actualValue.compareTo(testValue) > 0) {
                            return true;
                        }
                    }
                }
            } // Not numbers, compare as strings.
        } // lessthan or greaterthan

        // All the above tests did not succeed so return false.
        return false;
    } // compare().

// ///////////////////////////////////////////////////////
// Methods required by the ChainedTag interface.
// ///////////////////////////////////////////////////////

    /**
     * This method is invoked by the framework when this tag is encountered.
     */
    @Override
    public void execute(ScriptContext context)
            throws ProviderException {
        // The position is set before enterTag so errors raised from here on report this tag's
        // source position.
        context.setPosition(this.node.sourcePosition);

        context.enterTag(this);

        try {
            // Subclasses may override evaluateCondition to supply their own test.
            if (evaluateCondition(context)) {
                Enumeration e;
                ScriptTag tag;
                TagNode node;

                // Children run in document order. A child that throws stops the remaining
                // children, and its exception reaches the catch below.
                for (e = this.node.getChildren().elements();
                     (e.hasMoreElements());
                        ) {
                    node = (TagNode) e.nextElement();
                    tag = (ScriptTag) node.tag;

                    if (tag != null) {
                        // Run each child tag.
                        tag.execute(context);
                    }
                } // foreach child tag within the current tag.

                //	Break and continue are both signalled by throwing.
                if (this.action != null) {
                    // The action applies only after the condition passed and every child ran. An
                    // unrecognised action value is ignored.
                    if (this.action.equalsIgnoreCase("break")) {
                        throw new BreakSignal(this.node);
                    } else if (this.action.equalsIgnoreCase("continue")) {
                        throw new ContinueSignal(this.node);
                    }
                } // break or continue.
            } // When the condition passes.
            else {
                //	Run the chained 'elseif' or 'else' tag.
                if (this.chainedTag != null) {
                    // The chained tag runs only when this condition fails. Its exceptions also
                    // pass through this tag's handleError before being rethrown.
                    this.chainedTag.execute(context);
                }
            }
        } // try.
        catch (ProviderException rsbe) {
            // Give the configured error handler a chance to handle the error.
            context.handleError(this, rsbe);

            // If we got here, then just rethrow the handled error.
            throw rsbe;
        } // try. catch. the error was handled.
        finally {
            // Runs on success, on error and on break or continue signals, so every enterTag is
            // matched by an exitTag.
            context.exitTag(this);
        }
    } // execute().

    /**
     * This method does the work.
     */
    protected boolean evaluateCondition(ScriptContext context) throws ProviderException {
        // The default test. Subclasses override this to replace it, while evaluate stays reusable
        // without subclassing.
        return evaluate(this, context);
    }

    /**
     * This method is provided to allow derived classes to use the underlying
     * functionality of the <if> class without having to derived.
     */
    public static boolean evaluate(IfTag tag, ScriptContext context) throws ProviderException {
        // Set accurate defaults.
        boolean success = false;

        Item content = null;
        String resolvedValue = null;
        String testValue = null;
        String name = null;

        // Expressions are the easiest case; process these and quit.
        if (tag.expression != null) {
            // The expression text is resolved against the context first. The cache key is this
            // resolved string, not the raw attribute.
            String expression = tag.expression.evaluate(context);

            // A blank expression leaves success false, and nothing is cached.
            if (StringUtils.isBlank(expression)) {
                // Expression was blank.
            } else {
                // Check cache first.
                Boolean[] value = new Boolean[]{false};
                // The cache is static and shared by every IfTag. The tree is evaluated with no
                // callback, so its result depends only on the text and can be reused across
                // contexts.
                if (cache.tryGet(expression, value)) {
                    // Conditional results for this statement has been cached.
                    success = value[0];
                } else {
                    // Evaluate expression.
                    ScriptExpression expressionTree = null;
                    try {
                        // Parse failures become a TagException carrying the expression text.
                        // Nothing is cached for them, so the next run tries again.
                        expressionTree = ScriptExpression.parse(expression, 1);
                    } catch (ExpressionException pse) {
                        throw new TagException(tag.getTagName(), "Cannot parse expression: " + expression + ". Error: " + StringUtils.describeError(pse), tag.node);
                    }

                    // A null tree leaves success false and adds no cache entry.
                    if (expressionTree != null) {
                        resolvedValue = null;
                        try {
                            // Evaluate without a callback.
                            resolvedValue = expressionTree.evaluate(null);
                        } catch (ExpressionException pse) {
                            throw new TagException(tag.getTagName(), "Failed to eval expression: " + expression + ". Error: " + StringUtils.describeError(pse), tag.node);
                        }

                        // Where toBoolean rejects the result, any non-blank result counts as true
                        // and a blank one as false.
                        try {
                            // Interpret the result as a boolean where possible.
                            success = StringUtils.toBoolean(resolvedValue, false);
                        } catch (ConversionException tme) {
                            // Not a boolean; any non-blank value counts as true.
                            success = !(StringUtils.isBlank(resolvedValue));
                        }

                        // Only results that were fully evaluated are stored; exceptions above skip
                        // this line.
                        cache.put(expression, success);
                    }
                }
            }
        }
        // Complex expression.
        else {
            // =-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
            // Read the item to be tested.
            // =-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

            // <if attr="firstname" value="joe" operator="equalsignorecase"/>
            content = null;
            // For special support when items are used:
            // <if item="user" attr="firstname" value="joe" operator="equalsignorecase"/>
            name = null;

            // item names a context item. If it names nothing, content stays null and the
            // missing-content rules below apply.
            if (tag.item != null) {
                // A context item was specified so get it as a content.
                // <if item="item_name" attr="attr1" value="xxx" operator="equals"/>
                content = context.getItem(tag.item.evaluate(context));
            }

            if (tag.attribute != null) {
                // An "item.attr" form names the item before the dot.
                int attributeNameLocation = -1;
                // In the "item.attr" form the text before the first dot names the item, and that
                // item overrides the item attribute. For example, "user.first.name" reads item
                // "user" and attribute "first.name".
                if ((attributeNameLocation = tag.attribute.evaluate(context).indexOf('.'))
                        != -1) {
                    // Override the previous value with this item.
                    content = context.getItem(
                            tag.attribute.evaluate(context).substring(0, attributeNameLocation));
                    // Just read a subsection of the attribute's name.
                    name = tag.attribute.evaluate(context).substring(attributeNameLocation + 1);
                } else {
                    // Read the full attr specified.
                    name = tag.attribute.evaluate(context);

                    // A bare attr with no item falls back to the current item.
                    if (tag.item == null) {
                        // Use the current item if item was not specified.
                        // <if attr="type" value="xxx" operator="equals"/>
                        content = context.getCurrentItem();
                    }
                }
            } // When the attr was specified.

            // With no content, "null" succeeds, while "hasvalue" and "notnull" fail. Any other
            // operator throws, because there is nothing to compare.
            if (content == null) {
                // Optimist:
                if (tag.operator.equals("null")) {
                    success = true;
                } // Pessimist:
                else if (tag.operator.equals("hasvalue")) {
                    success = false;
                } // check for the presence of content, everything else fails.
                else {
                    // A missing item under "notnull" is not an error; success simply stays false.
                    if (!tag.operator.equals("notnull")) {
                        String errorMessage = "";
                        if (tag.item != null) {
                            errorMessage = "Item " + tag.item.evaluate(context);
                        } else if (tag.attribute != null) {
                            errorMessage = "Attribute " + tag.attribute.evaluate(context);
                        }

                        throw new TagException(
                                tag.getTagName(),
                                errorMessage + " does not exist, only null and notnull operators"
                                        + " can be evaluated.",
                                tag.node);
                    }
                }
            } // When no item was found.
            else // content is not null, i.e., has been read.
            {
                // -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
                //	Run the test.
                // -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
                if (name
                        != null) {
                    // Never assigned, so a failed comparison below reports the attribute as missing.
                    String currentValue = null;
                    // How many values does the attribute have?
                    int valueCount = content.getValueCount(name);
                    // <if attr="cost" operator="equals" value="5.00"/>
                    testValue = null;

                    // Without a value attribute testValue stays null, so only null, notnull and
                    // hasvalue can reach a result below.
                    if (tag.value != null) {
                        // This is the value to test against.
                        testValue = tag.value.evaluate(context);
                    } // When the value was specified.

                    // Only content.getValue(name) is compared, even when the attribute holds
                    // several values.
                    if (valueCount > 0
                            && testValue != null) {
                        success = tag.compare(content.getValue(name), testValue);
                    } else {
                        // Reached when the attribute has no values or no test value was given.
                        if (tag.operator.equals("null")) {
                            // If there was no value, then this test succeeds.
                            if (valueCount == 0) {
                                success = true;
                            }
                        } else if (tag.operator.equals("notnull")) {
                            // If there was a value, then this test succeeds.
                            if (valueCount > 0) {
                                success = true;
                            }
                        } else //	Processing "hasvalue".
                        {
                            // hasvalue needs a value that is both non-null and non-empty; an empty
                            // string fails.
                            if (tag.operator.equals("hasvalue")) {
                                String attributeValue = content.getValue(name);

                                if (attributeValue != null
                                        && !attributeValue.equals("")) {
                                    success = true;
                                }
                            } else {
                                // Display the appropriate message based on the error cause.
                                if (valueCount
                                        > 1) {
                                    // Comparison operators reach here only when the value
                                    // attribute is missing or the attribute has no values.
                                    throw new TagException(
                                            tag.getTagName(),
                                            "The attribute '"
                                                    + name
                                                    + "' has more than one value. It cannot be compared with a single value.",
                                            tag.node);
                                } else {
                                    if (currentValue
                                            == null) {
                                        throw new TagException(
                                                tag.getTagName(),
                                                "The attribute '"
                                                        + name
                                                        + "' does not exist.",
                                                tag.node);
                                    } else // unknown situation.
                                    {
                                        throw new TagException(
                                                tag.getTagName(),
                                                "The value '"
                                                        + tag.value
                                                        + "' against which the attribute '"
                                                        + name
                                                        + "' was being compared evaluates to null.",
                                                tag.node);
                                    }
                                }
                            } // processing hasvalue.
                        }
                    }
                } // When processing the name returned from an attribute's name.
                else {
                    //	User specified an item only.
                    // Optimist:
                    if (tag.operator.equals("notnull")) {
                        // With only an item, "notnull" succeeds because content exists, and "null"
                        // fails. Any other operator needs an attribute and throws.
                        success = true;
                    } // Pessimist:
                    else if (!tag.operator.equals("null")) {
                        throw new TagException(
                                tag.getTagName(),
                                "Only null and notnull operators can be evaluated on items, "
                                        + "attribute must be specifed for other operators.",
                                tag.node);
                    }
                }
            } // content has been retrieved.
        } // Processing normal syntax.

        return success;
    }

    /**
     * Sets a chained tag.
     */
    @Override
    public void addChainedNode(TagNode node) {
        // Only BranchTag nodes are chained; any other node is ignored. registerChild keeps the
        // chained node in this tag's tree.
        if (node.tag instanceof BranchTag) {
            this.node.registerChild(node);
            // A second call replaces the previous chained tag rather than adding to it.
            this.chainedTag = (BranchTag) node.tag;
        }
    }

    /**
     * Returns the name of the tag.
     */
    public String getTagName() {
        return this.tagName;
    }
}
