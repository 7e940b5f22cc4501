/*
 * Extends BaseListener with eleven more void callbacks, each taking positional names, strings,
 * codes, counts or flag arrays; none returns a value.
 */
package TorbeNex;

//----------------------------------------------------------------------------------------------------------------------
public interface EventListener extends BaseListener
{
	void handleStatus(String name, int code, String text);
	void handleMessage(String name, String text);
	void handleDetail(String name, String key, String value);
	void handleWarning(String name, String key, String value);
	void handleProgress(String name, String first, String second, String third, String fourth, long count);
	void handleRecord(String name, long id, String first, String second, String third, String fourth, String fifth, String sixth, String seventh);
	void handleCode(int code, String text);
	void handleCount(int count);
	void handleEvent(int code, long time, int status, String text);
	void handleFlag(int flag);
	void handleOption(String name, boolean[] values);
}
