package TorbeNex;

/**
 * Makes the ProviderException an ErrorInfo describes. Its code is the numeric code, or the
 * category name when there is none.
 */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static ProviderException create(ErrorInfo info) {
        return new ProviderException(codeOf(info), info.getMessage());
    }

    public static ProviderException wrap(Throwable cause, ErrorInfo info) {
        return new ProviderException(codeOf(info), info.getMessage(), cause);
    }

    private static String codeOf(ErrorInfo info) {
        return info.getCode() != 0 ? String.valueOf(info.getCode()) : info.getCategory().name();
    }
}
