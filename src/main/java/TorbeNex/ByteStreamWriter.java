package TorbeNex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Base for little-endian binary writers; subclasses supply only write and toByteArray. The shared
 * scratch buffer makes one instance unsafe for concurrent writers.
 */
public abstract class ByteStreamWriter
{
    /**
     * Temporary buffer used for conversions.
     */
    private byte[] buffer = new byte[255];
    
    protected ByteStreamWriter()
    {
        super();
    }
    
    /**
     * Writes the given byte buffer to the stream.
     * @throws java.io.IOException 
     */
    public abstract void write(byte[] b, int offset, int count) throws IOException;
    
    /**
     * Gets the stream as a byte array.
     * @throws java.io.IOException 
     */
    public abstract byte[] toByteArray() throws IOException;
    
    /**
     * Writes a single byte to the stream.
     */
    public void writeByte(int value) throws IOException
    {
        // Only the low 8 bits are kept, so 0x1FF is written as 0xFF.
        buffer[0] = (byte)(0xff & value); 
        write(buffer, 0, 1);
    }
    
    /**
     * Writes a 2-byte integer to the stream.
     */
    public void writeShort(int value) throws IOException
    {
        // LITTLE ENDIAN
        buffer[0] = (byte)(0xff & value); 
        // Low byte first: 0x1234 is written as 34 12. Bits above 16 are dropped.
        buffer[1] = (byte)(0xff & value >>> 8); 
        write(buffer, 0, 2);
    }
    
    /**
     * Writes a 3-byte integer to the stream.
     */
    public void writeMedium(int value) throws IOException
    {
        // LITTLE ENDIAN
        buffer[0] = (byte)(0xff & value);
        // Three bytes, low first: 0x123456 becomes 56 34 12; the top byte of the int is discarded.
        buffer[1] = (byte)(0xff & value >>> 8); 
        buffer[2] = (byte)(0xff & value >>> 16); 
        write(buffer, 0, 3);
    }
    
    /**
     * Writes a 4-byte integer to the stream.
     */
    public void writeInt(int value) throws IOException
    {
        // LITTLE ENDIAN
        buffer[0] = (byte)(0xff & value);
        // Unsigned shift, so negative values keep their two's-complement bytes: -1 becomes FF FF
        // FF FF.
        buffer[1] = (byte)(0xff & value >>> 8); 
        buffer[2] = (byte)(0xff & value >>> 16);
        buffer[3] = (byte)(0xff & value >>> 24); 
        write(buffer, 0, 4);
    }
    
    /**
     * Writes an 8-byte integer to the stream.
     */
    public void writeLong(long value) throws IOException
    {
        // LITTLE ENDIAN
        buffer[0] = (byte)(0xff & value);
        // Eight bytes, least significant first; the mask is applied after each shift so every byte
        // is taken from the long.
        buffer[1] = (byte)(0xff & value >>> 8); 
        buffer[2] = (byte)(0xff & value >>> 16);
        buffer[3] = (byte)(0xff & value >>> 24);        
        buffer[4] = (byte)(0xff & value >>> 32);
        buffer[5] = (byte)(0xff & value >>> 40);
        buffer[6] = (byte)(0xff & value >>> 48);
        buffer[7] = (byte)(0xff & value >>> 56);
        write(buffer, 0, 8);
    }
    
    /**
     * Writes the provided block of bytes to the stream without any processing.
     * @throws java.io.IOException 
     */
    public void writeBytes(byte[] bytes) throws IOException
    {
        // A null array throws NullPointerException here.
        write(bytes, 0, bytes.length);
    }
    
    /**
     * Writes the given string to the stream. The string is converted to a byte 
     * sequence using the specified charset encoding.
     * @return the number of bytes written
     * @throws IOException 
     */
    public int writeString(String value, Charset charset) throws IOException
    {
        // A null value gives a null array, and writeBytes then fails with NullPointerException.
        byte[] data = stringToBytes(value, charset);
        writeBytes(data);
        return data.length;
    }
    
    /**
     * Writes the given float value to the stream.
     * @throws java.io.IOException 
     */
    public void writeFloat(float input) throws IOException
    {
        // ByteBuffer defaults to big-endian, so its bytes are reversed to match the other
        // little-endian writers.
        // Must reverse them to put them into little-endian
        writeBytes(reverseBytes(floatToBytes(input)));
    }
    
    /**
     * Writes the given double value to the stream.
     * @throws java.io.IOException 
     */
    public void writeDouble(double input) throws IOException
    {
        // Must reverse them to put them into little-endian
        writeBytes(reverseBytes(doubleToBytes(input)));
    }

    // Converts a float value to its big-endian bytes
    public static byte[] floatToBytes(float value)
    {
        // Big-endian, the ByteBuffer default; writeFloat relies on this order when it reverses.
        return ByteBuffer.allocate(Float.BYTES).putFloat(value).array();  
    }
    
    // Converts a double value to its big-endian bytes
    public static byte[] doubleToBytes(double value)
    {
        return ByteBuffer.allocate(Double.BYTES).putDouble(value).array();
    }
    
    /**
     * Converts a string to a byte sequence using the specified character encoding.
     * @throws IOException 
     */
    public static byte[] stringToBytes(String input, Charset charset) throws IOException
    {
        // Null in, null out; callers must handle the null result.
        if (input == null) return null;
        try
        {
            return input.getBytes(charset.name());
        }
        catch (Exception ex)
        {
            // Encoding failures are wrapped so that callers deal only with IOException.
            throw new IOException(null, ex);
        }
    }
    
    /**
     * Throws a write error using the underlying exception type.
     */
    protected void throwWriteError(Exception ex) throws IOException
    {
        if (ex != null)
        {
            // Only the message is kept; the original exception type and stack trace are not
            // carried into the IOException.
            throw new IOException(ex.getMessage());
        }
        else
        {
            throw new IOException("Cannot write bytes to the stream.");
        }
    }
    
    /**
     * Reverses the given array of bytes.
     */
    public static byte[] reverseBytes(byte[] input)
    {
        // A new array is returned and the input is not modified; an empty input gives an empty
        // array.
        byte[] ret = new byte[input.length];
        int j = input.length - 1;
        
        for (byte b : input)
        {
            ret[j--] = b;
        }
        
        return ret;
    }
}
