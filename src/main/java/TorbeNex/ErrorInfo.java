// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

public class ErrorInfo {
  final ErrorCategory category;
  final String message;

  public ErrorInfo(ErrorCategory category, String message) {
    this.category = category;
    this.message = message;
  }

  public static class Builder {
    private ErrorCategory category;
    private String message;

    public Builder category(ErrorCategory category) {
      this.category = category;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public ErrorInfo build() {
      return new ErrorInfo(category, message);
    }
  }
}
