// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

public interface AdJsBridge {
    void onMessage(JsMessage msg);

    boolean canHandle(String event);

    abstract class Stub implements AdJsBridge {
    }
}
