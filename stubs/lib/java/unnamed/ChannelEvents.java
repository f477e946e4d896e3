// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class ChannelEvents {
    public abstract static class ChannelEventListener {
        public abstract void onChannelChanged(int oldState, int newState);
    }
}
