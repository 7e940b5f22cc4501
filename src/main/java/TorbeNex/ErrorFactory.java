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
        // A code of 0 means none, so the category name is used, e.g. "SQL".
        return info.getCode() != 0 ? String.valueOf(info.getCode()) : info.getCategory().name();
    }

    /** Gets a value indicating whether an error lacks a code and must be given one. */
    public static boolean needsTranslation(Exception e) {
        // Any other exception type, or a ProviderException with an empty code, needs a code.
        return !(e instanceof ProviderException) || StringUtils.isEmpty(((ProviderException) e).getCode());
    }

    /** The error with the HTTP category as its code. */
    public static ProviderException translate(ProviderException e) {
        // The original error is kept as the cause.
        return new ProviderException(ErrorCategory.HTTP.name(), e.getMessage(), e);
    }

    /** Any error as a ProviderException of the category, keeping its message. */
    public static ProviderException wrap(Exception e, ErrorCategory category) {
        return wrap(e, new ErrorInfo(category, StringUtils.errorMessage(e)));
    }
}
