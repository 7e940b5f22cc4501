/*
 * Shares one zero-length byte array; the private constructor prevents instantiation.
 */
package TorbeNex;

/**
 * Shared constant values.
 */
public final class Constants
{
  public static final byte[] EMPTY_BYTES = new byte[0];

  private Constants()
  {
  }
}
