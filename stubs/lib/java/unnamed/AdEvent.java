// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

public class AdEvent {
    private final JsMessage message;

    public AdEvent(JsMessage message) {
        this.message = message;
    }
}
