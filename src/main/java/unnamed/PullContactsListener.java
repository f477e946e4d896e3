/*
 * The callback takes no arguments, so the listener learns only that the broadcast arrived.
 */
package unnamed;

/**
 * Told by PullContactsReceiver when the contacts pull has sent its broadcast.
 */
public interface PullContactsListener {

    void onReceived();
}
