// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Intent;

import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.List;

public interface RealTimeMultiplayer {
    int sendReliableMessage(GoogleApiClient client, RealTimeMultiplayer.MessageReceivedListener messageReceivedListener, byte[] message, String roomId, String recipientParticipantId);
    int sendUnreliableMessage(GoogleApiClient client, byte[] message, String roomId);
    Intent getSelectPlayersIntent(GoogleApiClient client, int minParticipants, int maxParticipants);
    void createRoom(GoogleApiClient client, RoomConfig config);
    void declineInvitation(GoogleApiClient client, String invitationId);
    Intent getWaitingRoomIntent(GoogleApiClient client, int minimumParticipantsBeforeStarting, int maximumParticipants, boolean playConnected);
    void joinRoom(GoogleApiClient client, RoomConfig roomConfig);
    Intent getRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart);
    void sendMessageToPlayer(GoogleApiClient client, Participant2 recipient, String message);
    void leaveRoom(GoogleApiClient client, String roomId);
    int sendReliableMessageToPlayer(GoogleApiClient client, byte[] message, String roomId, String recipientParticipantId);
    int sendReliableMessageToPlayers(GoogleApiClient client, byte[] message, String roomId, List<String> recipientParticipantIds);

    interface MessageReceivedListener {
    }
}
