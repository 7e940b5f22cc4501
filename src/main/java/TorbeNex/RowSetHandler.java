/*
 * Declares listener callbacks, on top of BaseListener, through which an implementer is handed
 * integer codes, strings, flags, positions and raw bytes; the interface itself holds no state and
 * fixes no call order.
 */
package TorbeNex;

public interface RowSetHandler extends BaseListener {

	void setIntString(int code, String value);

	void setStringIntString(String name, int code, String value);

	void setIBuffers(int code, String value);

	void setBCopyPointer(int value);

	void setCName(int code, String name);

	void setCValue(String name, String value);

	void setCRowSet(int code, String first, String second);

	void setCTxe(String name, boolean[] flags);

	void setCCursor(String first, String second, String third, String fourth, String fifth, boolean flag);

	void setCDataType(String name, int type, String value);

	void setBPacket(int value);

	void setBLogpos(int code, long position, int length, byte[] data);
}
