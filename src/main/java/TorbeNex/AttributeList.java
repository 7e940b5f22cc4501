package TorbeNex;

import java.util.LinkedHashMap;

/**
 * Name/value attributes of a message, kept in the order they were added.
 */
public class AttributeList extends LinkedHashMap<String, String>
{
}
