// Stand-in for the "Google Play services not available" exception of Google Play services, which
// no registry here serves.
package unnamed;

public class PlayServicesUnavailableException extends Exception {

    public PlayServicesUnavailableException(int errorCode) {
        // The code is kept only in the message, unlike the library's public errorCode field.
        super("Google Play services not available: " + errorCode);
    }
}
