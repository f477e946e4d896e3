// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class ApiClient {
    public <T> T doRead(T call) {
        return call;
    }

    public <T> T doWrite(T call) {
        return call;
    }

    public interface ConnectionCallbacks {
    }

    public interface ConnectionFailedListener extends OnConnectionFailedListener {
    }

    public interface OnConnectionFailedListener {
    }
}
