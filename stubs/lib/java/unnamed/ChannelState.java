// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class ChannelState {
    public final int oldState;
    public final int newState;
    public ChannelState(int oldState, int newState) {
        this.oldState = oldState;
        this.newState = newState;
    }
}
