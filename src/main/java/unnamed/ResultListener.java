/*
 * Receives each ChannelState that ChannelEventRelay forwards, including the replayed last state.
 */
package unnamed;

interface ResultListener {
    void onChannelState(ChannelState channelState);
}
