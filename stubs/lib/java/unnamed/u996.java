// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class u996 extends ApiClient {
    public <T> T ˏ(T call) {
        return call;
    }

    public <T> T ˋ(T call) {
        return call;
    }

    public interface u2cb {
    }

    public interface If {
    }
}
