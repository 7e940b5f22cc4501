package TorbeNex;

/**
 * Byte array helpers.
 */
public final class ByteArrays
{
  private ByteArrays()
  {
  }

  /** A copy of the array, so the caller's later changes do not reach the holder. */
  public static byte[] copy(byte[] data)
  {
    // A null array throws NullPointerException; an empty one gives a new empty array.
    return data.clone();
  }
}
