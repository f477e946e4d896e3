/*
 * Exception carrying no message of its own, optionally wrapping a cause.
 */
package unnamed;

public class SearchException extends AdException {

    public SearchException() {
        super();
    }

    public SearchException(final Throwable throwable) {
        super(throwable);
    }

}
