package unnamed;

/**
 * Forwards calls received through {@link AdJsBridge.Stub} to an
 * {@link AdEventHandler}.
 */
@Marker
public final class AdEventForwarder extends AdJsBridge.Stub {
    private final AdEventHandler handler;

    public AdEventForwarder(AdEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onMessage(JsMessage msg) {
        // Each message is wrapped in a new event; whether it is supported is decided by the
        // handler alone.
        handler.handle(new AdEvent(msg));
    }

    @Override
    public boolean canHandle(String event) {
        return handler.canHandle(event);
    }
}
