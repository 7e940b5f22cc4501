package TorbeNex;

import java.util.Hashtable;

/**
 * Maps each name of each tag's TagDefinition (x, rsb:x, api:x, arc:x; case-insensitive) to the
 * constructor that binds the tag to a parsed element.
 */
public class TagRegistry {

    /** Builds the tag (a ScriptTag or a ScriptDirective) for one element. */
    public interface Factory {
        Object create(TagNode node) throws TagException;
    }

    private static final Hashtable<String, Factory> factories = new Hashtable<String, Factory>();

    static {
        register(ScriptBlockTag.tagDefinition, ScriptBlockTag::new);
        register(InfoTag.tagDefinition, InfoTag::new);
        register(SetTag.tagDefinition, SetTag::new);
        register(PushTag.tagDefinition, PushTag::new);
        register(CallTag.tagDefinition, CallTag::new);
        register(EnumTag.tagDefinition, EnumTag::new);
        register(BranchTag.elseDefinition, BranchTag::createElse);
        register(BranchTag.elseIfDefinition, BranchTag::new);
        register(IfTag.tagDefinition, IfTag::new);
        register(LastTag.tagDefinition, LastTag::new);
        register(ImportDirective.IMPORT_TAG, ImportDirective::new);
        register(IncludeTag.INCLUDE_DESCRIPTOR, IncludeTag::new);
    }

    private TagRegistry() {
    }

    public static void register(TagDefinition definition, Factory factory) {
        for (String name : definition.getNames()) {
            factories.put(name.toLowerCase(), factory);
        }
    }

    /** The tag for the element, or null when its name is no registered tag. */
    public static Object create(TagNode node) throws TagException {
        Factory factory = factories.get(node.name.toLowerCase());
        return factory == null ? null : factory.create(node);
    }
}
