// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

public class AdEventHandler {
    public boolean canHandle(String event) {
        return false;
    }

    public void handle(AdEvent event) {
    }
}
