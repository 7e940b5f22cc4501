/*
 * Wraps an in-memory stream so reads stop after a byte budget: each successful read lowers the
 * count left, and at zero both read methods return -1.
 */
package TorbeNex;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Reads at most limit bytes of a stream, then reports its end.
 */
public class LimitedInputStream extends InputStream {
  private final ByteArrayInputStream in;
  private int left;

  public LimitedInputStream(ByteArrayInputStream in, int limit) {
    this.in = in;
    this.left = limit;
  }

  @Override
  public int read() {
    if (left <= 0) {
      return -1;
    }
    int b = in.read();
    if (b >= 0) {
      left--;
    }
    return b;
  }

  @Override
  public int read(byte[] b, int off, int len) {
    if (left <= 0) {
      return -1;
    }
    // Capping len at left stops one call from overshooting; an end-of-stream -1 leaves left
    // unchanged.
    int n = in.read(b, off, Math.min(len, left));
    if (n > 0) {
      left -= n;
    }
    return n;
  }

  @Override
  public int available() {
    return Math.min(in.available(), Math.max(left, 0));
  }
}
