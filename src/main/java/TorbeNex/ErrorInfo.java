/*
 * Holds an error's category, numeric code and message, fixed once built. The public constructor
 * always sets code 0, so only the Builder can give a nonzero code.
 */
package TorbeNex;

/**
 * What an error is: its category, numeric code (0: none) and message.
 */
public class ErrorInfo {
    private final ErrorCategory category;
    /**
     * 0 means no code; ErrorFactory then uses the category name as the exception's code.
     */
    private final int code;
    private final String message;

    public ErrorInfo(ErrorCategory category, String message) {
        this(category, 0, message);
    }

    private ErrorInfo(ErrorCategory category, int code, String message) {
        this.category = category;
        this.code = code;
        this.message = message;
    }

    public ErrorCategory getCategory() {
        return category;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Builds an ErrorInfo step by step.
     */
    public static class Builder {
        /**
         * A Builder that never calls category() builds an SQL error, and its code stays 0 unless
         * code() is called.
         */
        private ErrorCategory category = ErrorCategory.SQL;
        private int code;
        private String message;

        public Builder category(ErrorCategory category) {
            this.category = category;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public ErrorInfo build() {
            return new ErrorInfo(category, code, message);
        }
    }
}
