// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class RoomConfig {
    public Object getRoomUpdateListener() {
        return null;
    }

    public RoomStatusListener getStatusUpdateListener() {
        return null;
    }

    public RealTimeMultiplayer.MessageReceivedListener getMessageListener() {
        return null;
    }
}
