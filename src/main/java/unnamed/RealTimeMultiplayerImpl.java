/*
 * Implements real-time multiplayer on top of the players service. Message sends and intent getters
 * call Games.getService(client) directly and return its result. Room create, join and leave,
 * declining invitations and player messaging fetch the service with false and do nothing when it
 * is missing. Listeners are handed to the service as the ListenerRef that the client returns after
 * registering them, and wrapListener turns a null listener into a null reference.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.List;

public final class RealTimeMultiplayerImpl implements RealTimeMultiplayer {

    @Override
    public int sendReliableMessage(GoogleApiClient client, RealTimeMultiplayer.MessageReceivedListener messageReceivedListener, byte[] message, String roomId, String recipientParticipantId) {
        // The message listener may be null, in which case the service receives a null reference.
        // The int the service returns is passed back unchanged.
        final ListenerRef<RealTimeMultiplayer.MessageReceivedListener> listenerRef = wrapListener(client, messageReceivedListener);
        return Games.getService(client).sendReliableMessageWithListener(listenerRef, message, roomId, recipientParticipantId);
    }

    @Override
    public int sendUnreliableMessage(GoogleApiClient client, byte[] message, String roomId) {
        return Games.getService(client).sendUnreliableMessage(message, roomId);
    }

    @Override
    public Intent getSelectPlayersIntent(GoogleApiClient client, int minParticipants, int maxParticipants) {
        // This method always passes true as the last argument, while getWaitingRoomIntent reaches
        // the same service method with playConnected instead.
        return Games.getService(client).getSelectPlayersIntent(minParticipants, maxParticipants, true);
    }

    @Override
    public void createRoom(GoogleApiClient client, RoomConfig config) {
        final IPlayersService service = Games.getService(client, false);
        if (service == null) {
            return;
        }

        // The room update listener goes straight to registerListener rather than through
        // wrapListener, so a null value is not mapped to a null reference the way the status and
        // message listeners are.
        service.createRoom(client.registerListener(config.getRoomUpdateListener()),
                wrapListener(client, config.getStatusUpdateListener()), wrapListener(client, config.getMessageListener()),
                config);
    }

    @Override
    public void declineInvitation(GoogleApiClient client, String invitationId) {
        final IPlayersService service = Games.getService(client, false);
        if (service == null) {
            return;
        }
        // The second argument is fixed at 0, the same value leaveRoom passes.
        service.declineInvitation(invitationId, 0);
    }

    @Override
    public Intent getWaitingRoomIntent(GoogleApiClient client, int minimumParticipantsBeforeStarting, int maximumParticipants, boolean playConnected) {
        return Games.getService(client).getSelectPlayersIntent(minimumParticipantsBeforeStarting, maximumParticipants, playConnected);
    }

    @Override
    public void joinRoom(GoogleApiClient client, RoomConfig roomConfig) {
        final IPlayersService service = Games.getService(client, false);
        if (service == null) {
            return;
        }
        // joinRoom mirrors createRoom: it registers the room update listener directly and wraps
        // the other two listeners, which may be null.
        service.joinRoom(client.registerListener(roomConfig.getRoomUpdateListener()),
                wrapListener(client, roomConfig.getStatusUpdateListener()), wrapListener(client, roomConfig.getMessageListener()),
                roomConfig);
    }

    @Override
    public Intent getRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
        return Games.getService(client).getRoomIntent(room, minParticipantsToStart);
    }

    @Override
    public void sendMessageToPlayer(GoogleApiClient client, Participant2 recipient, String message) {
        final IPlayersService service = Games.getService(client, false);
        if (service == null) {
            return;
        }
        // The recipient is what gets registered with the client before the message is sent.
        service.sendMessageToPlayer(client.registerListener(recipient), message);
    }

    @Override
    public void leaveRoom(GoogleApiClient client, String roomId) {
        final IPlayersService service = Games.getService(client, false);
        if (service == null) {
            return;
        }
        service.leaveRoom(roomId, 0);
    }

    @Override
    public int sendReliableMessageToPlayer(GoogleApiClient client, byte[] message, String roomId, String recipientParticipantId) {
        // The single recipient is wrapped in a one-element array, so it goes through the same
        // service call as the list overload.
        return Games.getService(client).sendReliableMessageToPlayers(message, roomId, new String[]{recipientParticipantId});
    }

    @Override
    public int sendReliableMessageToPlayers(GoogleApiClient client, byte[] message, String roomId, List<String> recipientParticipantIds) {
        // toArray with a presized array keeps list order, so a list of p1, p2 becomes an array of
        // p1, p2. A null list throws here before the service is reached.
        String[] cnv = recipientParticipantIds.toArray(new String[recipientParticipantIds.size()]);
        return Games.getService(client).sendReliableMessageToPlayers(message, roomId, cnv);
    }


    /**
     * Returns null for a null listener instead of registering it, so optional listeners can be
     * passed straight through to the service.
     */
    private static <L> ListenerRef<L> wrapListener(GoogleApiClient client, L subject) {
        if (subject == null) {
            return null;
        }
        return client.registerListener(subject);
    }

}
