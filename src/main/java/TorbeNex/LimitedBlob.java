/*
 * Wraps a JDBC Blob so that reads see at most limit bytes. length reports the smaller of the blob
 * size and the limit, getBytes counts the bytes it hands out across calls, and both stream methods
 * wrap the underlying stream with the same limit. Searching and writing throw, and truncate
 * changes the limit without touching the wrapped blob.
 */
package TorbeNex;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

public class LimitedBlob implements Blob {
    private Blob blob;
    private int limit;
    /**
     * Running total of bytes returned by getBytes, kept across calls and never reset, not even by
     * truncate.
     */
    private int position;

    public LimitedBlob(Blob blob, int limit) {
        this.blob = blob;
        this.limit = limit;
        this.position = 0;
    }

    @Override
    public long length() throws SQLException {
        return blob.length() > limit ? limit : blob.length();
    }

    @Override
    public byte[] getBytes(long pos, int length) throws SQLException {
        byte[] result;

        // The cap counts bytes already returned, not pos: with limit 100 and position 80, a
        // request for 30 bytes reads only 20 and sets position to 100, after which any request
        // reads zero bytes.
        if (position + length <= limit) {
            result = blob.getBytes(pos, length);
            position += length;
        } else {
            int lengthToRead = limit - position;
            result = blob.getBytes(pos, lengthToRead);
            position = limit;
        }

        return result;
    }

    @Override
    public InputStream getBinaryStream() throws SQLException {
        // The wrapped blob's stream must be a ByteArrayInputStream, otherwise the cast throws
        // ClassCastException.
        return new LimitedInputStream((ByteArrayInputStream) blob.getBinaryStream(), limit);
    }

    @Override
    public InputStream getBinaryStream(long pos, long length)
            throws SQLException {
        return new LimitedInputStream((ByteArrayInputStream) blob.getBinaryStream(pos, length), limit);
    }

    @Override
    public long position(byte[] pattern, long start) throws SQLException {
        throw ConnectionHelper.notSupported("position() is not supported.");
    }

    @Override
    public long position(Blob pattern, long start) throws SQLException {
        throw ConnectionHelper.notSupported("position() is not supported.");
    }

    @Override
    public int setBytes(long pos, byte[] bytes) throws SQLException {
        throw ConnectionHelper.notSupported("setBytes() is not supported.");
    }

    @Override
    public int setBytes(long pos, byte[] bytes, int offset, int len)
            throws SQLException {
        throw ConnectionHelper.notSupported("setBytes() is not supported.");
    }

    @Override
    public OutputStream setBinaryStream(long pos) throws SQLException {
        throw ConnectionHelper.notSupported("setBinaryStream() is not supported.");
    }

    @Override
    public void truncate(long len) throws SQLException {
        this.limit = (int) len;
    }

    @Override
    public void free() throws SQLException {
        // No op.
    }
}
