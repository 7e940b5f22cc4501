package TorbeNex;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.BufferUnderflowException;
import java.util.Arrays;

/**
 * A growable little-endian byte buffer with a read cursor. Packets write their fields to it and
 * read them back in the same order; reading past the end throws BufferUnderflowException.
 */
public class PacketBuffer extends ByteStreamWriter
{
    private byte[] bytes;
    private int count;
    private int pos;

    public PacketBuffer()
    {
        // Starts at 32 bytes; ensure grows the array as writes need.
        this.bytes = new byte[32];
    }

    /**
     * Wraps the given bytes for reading, with the cursor at the start.
     */
    public PacketBuffer(byte[] data)
    {
        // Copies the array, so later changes to data do not reach the buffer.
        this.bytes = data.clone();
        this.count = data.length;
    }

    @Override
    public void write(byte[] b, int offset, int len)
    {
        ensure(len);
        System.arraycopy(b, offset, bytes, count, len);
        count += len;
    }

    @Override
    public byte[] toByteArray()
    {
        return Arrays.copyOf(bytes, count);
    }

    @Override
    public void writeByte(int value)
    {
        ensure(1);
        bytes[count++] = (byte)value;
    }

    @Override
    public void writeInt(int value)
    {
        // Little-endian, low byte first: 0x01020304 is written as 04 03 02 01.
        writeByte(value);
        writeByte(value >>> 8);
        writeByte(value >>> 16);
        writeByte(value >>> 24);
    }

    @Override
    public void writeBytes(byte[] b)
    {
        write(b, 0, b.length);
    }

    /** Writes the low 16 bits. */
    public void writeWord(int value)
    {
        try
        {
            writeShort(value);
        }
        catch (IOException e)
        {
            // This class's write never throws; writeShort only declares IOException.
            throw new UncheckedIOException(e);
        }
    }

    public void writeDword(int value)
    {
        writeInt(value);
    }

    /** A record field tag, one byte. */
    public void writeTag(int tag)
    {
        writeByte(tag);
    }

    /**
     * Writes an unsigned var-long: seven bits per byte, low bits first, the high bit set on every
     * byte but the last.
     */
    public void writeVarLong(long value)
    {
        // 300 is written as AC 02: its low seven bits 0x2C with the high bit set, then 2. A
        // negative value takes ten bytes because the shift is unsigned.
        while ((value & ~0x7FL) != 0)
        {
            writeByte((int)(value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte((int)value);
    }

    /** Overwrites the 16-bit word at the given offset. */
    public void setWord(int offset, int value)
    {
        // There is no bounds check and count is unchanged; offset + 1 must lie within the bytes
        // already written.
        bytes[offset] = (byte)value;
        bytes[offset + 1] = (byte)(value >>> 8);
    }

    public byte readByte()
    {
        need(1);
        return bytes[pos++];
    }

    public int readInt()
    {
        need(4);
        // Assembled little-endian, mirroring writeInt.
        int v = (bytes[pos] & 0xFF) | (bytes[pos + 1] & 0xFF) << 8 | (bytes[pos + 2] & 0xFF) << 16 | (bytes[pos + 3] & 0xFF) << 24;
        pos += 4;
        return v;
    }

    /** Reads an unsigned 16-bit word. */
    public int readWord()
    {
        need(2);
        int v = (bytes[pos] & 0xFF) | (bytes[pos + 1] & 0xFF) << 8;
        pos += 2;
        return v;
    }

    public int readDword()
    {
        return readInt();
    }

    public int readTag()
    {
        // Masked to 0-255 so tags above 127 do not read as negative.
        return readByte() & 0xFF;
    }

    public long readVarLong()
    {
        long v = 0;
        // Reads until a byte has its high bit clear. Running out first throws
        // BufferUnderflowException.
        for (int shift = 0; ; shift += 7)
        {
            byte b = readByte();
            v |= (long)(b & 0x7F) << shift;
            if ((b & 0x80) == 0)
                return v;
        }
    }

    public byte[] readBytes(int len)
    {
        need(len);
        // The bytes are copied, so the result does not share the buffer's array.
        byte[] b = Arrays.copyOfRange(bytes, pos, pos + len);
        pos += len;
        return b;
    }

    /** Reads all the bytes left. */
    public byte[] readBytes()
    {
        return readBytes(remaining());
    }

    public int length()
    {
        return count;
    }

    public int position()
    {
        return pos;
    }

    public int remaining()
    {
        return count - pos;
    }

    public void seek(int position)
    {
        // No range check here; later reads are checked against count.
        pos = position;
    }

    /**
     * Removes the bytes from start up to end; the cursor moves back with the bytes after it.
     */
    public void delete(int start, int end)
    {
        // With count 10, delete(2,5) moves bytes 5-9 to 2-6 and leaves count 7. A cursor at 6
        // moves to 3, and one at 3 moves to 2.
        System.arraycopy(bytes, end, bytes, start, count - end);
        count -= end - start;
        if (pos >= end)
            pos -= end - start;
        else if (pos > start)
            pos = start;
    }

    /** Releases the unused capacity. */
    public void compact()
    {
        // Later writes grow the array again as needed.
        bytes = Arrays.copyOf(bytes, count);
    }

    private void ensure(int n)
    {
        if (count + n > bytes.length)
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, count + n));
    }

    private void need(int n)
    {
        // A negative length also throws instead of reading backwards.
        if (n < 0 || remaining() < n)
            throw new BufferUnderflowException();
    }
}
