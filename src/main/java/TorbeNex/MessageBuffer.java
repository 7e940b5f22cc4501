/*
 * Mutable holder whose public fields carry a message's name, attributes, body, status, header,
 * description, options, signature, naming strings and a key/value pair. Callers read and assign
 * these fields directly.
 */
package TorbeNex;

/**
 * Holds the components of a message.
 */
class MessageBuffer
{
    public String name;
    public AttributeList attributes;

    public byte[] body;
    public int status;

    public byte[] header;
    public String description;
    public AttributeList options;
    public byte[] signature;

    public String alias;
    public String schema;
    public String table;
    public String column;

    public byte[] key;
    public byte[] value;

    /**
     * Creates a new instance of MessageBuffer.
     */
    public MessageBuffer()
    {
        // Strings start empty, body and header start as zero-length arrays, and status starts at
        // -1. signature, key and value start null, so only those three fields need null checks
        // before use.
        super();
        this.name = "";
        this.attributes = new AttributeList();
        this.body = new byte[0];
        this.status = -1;
        this.header = new byte[0];
        this.description = "";
        this.options = new AttributeList();
        this.signature = null;
        this.alias = "";
        this.schema = "";
        this.table = "";
        this.column = "";
        this.key = null;
        this.value = null;
    }
}
