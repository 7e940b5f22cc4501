// PLACEHOLDER: owned by the script-engine helper; replaced at merge
package TorbeNex;

public class ConnectionContext {
}
