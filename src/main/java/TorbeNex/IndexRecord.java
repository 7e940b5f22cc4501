package TorbeNex;

/**
 * Represents an INDEX record.
 */
class IndexRecord extends DatabaseRecord
{
    /**
     * The local key id.
     */
    private int keyId = -1;

    /**
     * The local table id.
     */
    private int tableId = -1;

    /**
     * The local column id.
     */
    private int columnId = -1;

    /**
     * The local index id. 
     */
    private int indexId = -1;

    /**
     * The limit. 
     */
    private int limit = -1;

    /**
     * The offset. 
     */
    private int offset = -1;

    /**
     * Gets the local key id.
     */
    public int getKeyId()
    {
        return keyId;
    }

    /**
     * Gets the local table id.
     */
    public int getTableId()
    {
        return tableId;
    }

    /**
     * Gets the local column id.
     */
    public int getColumnId()
    {
        return columnId;
    }
    
    /**
     * Gets the local index id.
     */
    public int getIndexId()
    {
        return indexId;
    }
    
    /**
     * Gets the limit.
     */
    public int getLimit()
    {
        return limit;
    }
    
    /**
     * Gets the offset.
     */
    public int getOffset()
    {
        return offset;
    }

    /**
     * Sets the local column id.
     */
    public void setColumnId(int columnId)
    {
        this.columnId = columnId;
    }
    
    /**
     * Sets the local index id.
     */
    public void setIndexId(int indexId)
    {
        this.indexId = indexId;
    }

    /**
     * Gets a value indicating whether this index record has been flagged.
     */
    public boolean isFlagged()
    {
        // Bit 0 of the flags is the flagged marker.
        return (getFlags() & 1) == 1;
    }

    /**
     * Sets the flagged option of this index record.
     */
    public void setFlagged()
    {
        setFlags(getFlags() | 1);
    }

    /**
     * Stores the fields that are set as the record's custom data and serializes the record.
     */
    @Override
    public byte[] toBytes()
    {
        PacketBuffer writer = new PacketBuffer();
        // Write the key id.
        if (keyId != -1)
        {
            // Tagged fields: tag, then an int. Fields still at -1 are left out and keep -1 when
            // read back, so -1 cannot be stored as a real value.
            writer.writeTag(1);
            writer.writeInt(keyId);
        }

        // Write the table id.
        if (tableId != -1)
        {
            writer.writeTag(2);
            writer.writeInt(tableId);
        }

        // Write the column id.
        if (columnId != -1)
        {
            writer.writeTag(3);
            writer.writeInt(columnId);
        }

        // Write the index id.
        if (indexId != -1)
        {
            writer.writeTag(4);
            writer.writeInt(indexId);
        }

        // Write the limit.
        if (limit != -1)
        {
            writer.writeTag(5);
            writer.writeInt(limit);
        }

        // Write the offset.
        if (offset != -1)
        {
            writer.writeTag(6);
            writer.writeInt(offset);
        }

        // Format 4 marks index records; the custom data has to be set before the base class
        // serializes.
        setFormat(4);
        setCustomData(writer.toByteArray());
        return super.toBytes();
    }

    /**
     * Loads the record and reads the fields from its custom data.
     */
    @Override
    public void fromBytes(byte[] value)
    {
        super.fromBytes(value);
        PacketBuffer reader = new PacketBuffer(getCustomData());
        // Tags are read until the data runs out.
        while (reader.remaining() > 0)
        {
            switch (reader.readTag())
            {
                case 1:
                {
                    keyId = reader.readInt();
                    break;
                }

                case 2:
                {
                    tableId = reader.readInt();
                    break;
                }

                case 3:
                {
                    columnId = reader.readInt();
                    break;
                }

                case 4:
                {
                    indexId = reader.readInt();
                    break;
                }

                case 5:
                {
                    limit = reader.readInt();
                    break;
                }

                case 6:
                {
                    offset = reader.readInt();
                    break;
                }

                default:
                {
                    // An unknown tag still has its int consumed, so the fields after it stay
                    // aligned.
                    reader.readInt();
                    break;
                }
            }
        }
    }
}
