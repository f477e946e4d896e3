/*
 * Ad error type whose three constructors pass nothing, an ErrorInfo or a cause straight to QwBase.
 */
package unnamed;

public class AdException extends QwBase {
    public AdException() {
        super();
    }

    public AdException(ErrorInfo errorInfo) {
        super(errorInfo);
    }

    public AdException(Throwable cause) {
        super(cause);
    }
}
