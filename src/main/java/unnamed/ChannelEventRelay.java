/*
 * Records the latest channel state change and forwards it to a single ResultListener. When a
 * listener is set, the last recorded state is replayed to it. The lock guards only the listener
 * and the last state, and callbacks are invoked after the lock is released.
 */
package unnamed;

public final class ChannelEventRelay extends ChannelEvents.ChannelEventListener {
    private final Object lock = new Object();
    private ResultListener listener;
    private ChannelState lastState;

    @Override
    public void onChannelChanged(int oldState, int newState) {
        ChannelState state;
        ResultListener l = null;
        synchronized (this.lock) {
            l = this.listener;
            // A ChannelState is recorded even when no listener is set, so a later setListener
            // still receives it.
            state = new ChannelState(oldState, newState);
            this.lastState = state;
        }
        if (l != null) {
            l.onChannelState(state);
        }
    }

    public void setListener(ResultListener listener) {
        ChannelState state;
        synchronized (this.lock) {
            this.listener = Preconditions.checkNotNull(listener);
            state = this.lastState;
        }
        // Deliver the last known state to the new listener right away
        if (state != null) {
            listener.onChannelState(state);
        }
    }
}
