package TorbeNex;

import java.util.Hashtable;
import java.util.Vector;

/**
 * What an info element (or an operation) says about itself: title, descriptions, table-level
 * properties, and its columns (attr), inputs and outputs. It checks a run's inputs against the
 * declared ones.
 */
public class OperationInfo {
    /** When true, a run's inputs are only the declared ones, without the raw options. */
    public boolean ignoreOptions = false;

    private final String namespace;
    private final String displayName;
    private String[] descriptions = new String[0];
    private final Vector<String> propertyNames = new Vector<String>();
    private final Hashtable<String, String> properties = new Hashtable<String, String>();
    private final Vector<FieldMapInfo> columns = new Vector<FieldMapInfo>();
    private final Vector<FieldMapInfo> inputs = new Vector<FieldMapInfo>();
    private final Vector<FieldMapInfo> outputs = new Vector<FieldMapInfo>();

    /** An operation's info, with nothing declared. */
    public OperationInfo(String namespace, String displayName) {
        this.namespace = namespace;
        this.displayName = displayName;
    }

    /** Reads an info element: its attributes, and its attr, input and output children. */
    public OperationInfo(TagNode info, String displayName) {
        this.namespace = null;
        this.displayName = displayName;
        for (TagAttribute a : info.attributes) {
            propertyNames.add(a.getName());
            // Names keep their case for listing, but values are keyed lower-case so getProperty
            // ignores case.
            properties.put(a.getName().toLowerCase(), a.getValue());
        }
        // When both are set, description wins over desc.
        String description = getProperty("description") != null ? getProperty("description") : getProperty("desc");
        if (description != null) {
            descriptions = new String[]{description};
        }
        for (TagNode child : info.getChildren()) {
            // Child names are matched ignoring case. Children other than attr, input and output
            // are skipped.
            String kind = child.getLocalName().toLowerCase();
            if (kind.equals("attr")) {
                columns.add(new FieldMapInfo(displayName, kind, child));
            } else if (kind.equals("input")) {
                inputs.add(new FieldMapInfo(displayName, kind, child));
            } else if (kind.equals("output")) {
                outputs.add(new FieldMapInfo(displayName, kind, child));
            }
        }
    }

    public void setDescriptions(String[] descriptions) {
        this.descriptions = descriptions;
    }

    public String getDescription() {
        // Returns null when no description was set.
        return descriptions.length == 0 ? null : descriptions[0];
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getNamespace() {
        return namespace;
    }

    /** A property of the info element (case-insensitive), or null. */
    public String getProperty(String name) {
        return properties.get(name.toLowerCase());
    }

    public Vector<String> getPropertyNames() {
        return propertyNames;
    }

    public Vector<FieldMapInfo> getColumns() {
        return columns;
    }

    public Vector<FieldMapInfo> getInputs() {
        return inputs;
    }

    public Vector<FieldMapInfo> getOutputs() {
        return outputs;
    }

    /**
     * Info mode: pushes one item naming the operation and its description, then one item per
     * column, input and output with its properties and "kind".
     */
    public void writeInfo(ScriptContext context) {
        Item item = new Item();
        item.setAttribute("name", displayName);
        item.setAttribute("description", getDescription());
        // Properties are written under their original names, in the order the element gives them.
        for (String n : propertyNames) {
            item.setAttribute(n, getProperty(n));
        }
        context.pushItem(item);
        // Columns come first, then inputs, then outputs; each pushed item's "kind" tells them
        // apart.
        Vector<FieldMapInfo> all = new Vector<FieldMapInfo>(columns);
        all.addAll(inputs);
        all.addAll(outputs);
        for (FieldMapInfo field : all) {
            Item f = new Item();
            f.setAttribute("kind", field.getKind());
            for (String n : field.getPropertyNames()) {
                f.setAttribute(n, field.getProperty(n));
            }
            context.pushItem(f);
        }
    }

    /**
     * The declared inputs of a run, taken from the options: a missing one takes its default, a
     * required one must be there, one with values must be one of them. Input "*" takes every
     * option not declared.
     */
    public Item resolveInputs(Item options, ScriptContext context) throws ProviderException {
        Item result = new Item();
        boolean all = false;
        for (FieldMapInfo input : inputs) {
            String name = input.getName();
            // "*" is not an input itself; it only lets undeclared options through.
            if ("*".equals(name)) {
                all = true;
                continue;
            }
            Vector<String> values = options.getValues(name);
            // The default is used only when the option has no value at all.
            if (values.isEmpty() && input.getProperty("default") != null) {
                values.add(input.getProperty("default"));
            }
            if (values.isEmpty()) {
                // Without a true "required" property an input is optional, and a missing optional
                // input is left out of the result.
                if (StringUtils.parseBoolean(input.getProperty("required"), false)) {
                    throw new ProviderException("MissingInput", "The input " + name + " of " + displayName + " is required.");
                }
                continue;
            }
            String allowed = input.getProperty("values");
            // With values="a,b", a or b is accepted and c rejected. Every value of a multi-valued
            // input is checked.
            if (!StringUtils.isBlank(allowed)) {
                for (String v : values) {
                    if (!StringUtils.contains(StringUtils.split(allowed, ","), v, true)) {
                        throw new ProviderException("InvalidInput", "The input " + name + " of " + displayName + " must be one of " + allowed + ", not " + v + ".");
                    }
                }
            }
            result.setAttributeValues(name, values);
        }
        if (all) {
            // Undeclared options are taken first, and the resolved inputs are then copied over
            // them.
            Item rest = options.filter("*", false);
            rest.copyFrom(result);
            result = rest;
        }
        return result;
    }
}
