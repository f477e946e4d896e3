// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

public class QwBase extends Exception {
    public QwBase() {
    }

    public QwBase(ErrorInfo errorInfo) {
    }

    public QwBase(Throwable cause) {
        super(cause);
    }
}
