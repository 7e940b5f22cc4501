// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

public class ErrorFactory {
  public static ProviderException create(ErrorInfo info) {
    return new ProviderException(String.valueOf(info.category), info.message);
  }
}
