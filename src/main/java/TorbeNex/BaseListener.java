/*
 * Declares two callbacks: one receives a name, the other a byte array with three strings and an
 * options flag array.
 */
package TorbeNex;

//----------------------------------------------------------------------------------------------------------------------
public interface BaseListener
{
	void onName(String name);
	void onData(byte[] bytes, String name, String alt, String label, boolean[] options);
}
