/*
 * Contract for a connection API: advertising and discovering endpoints, requesting, accepting and
 * rejecting connections, sending byte payloads reliably or unreliably, and stopping or
 * disconnecting. Every operation takes a GoogleApiClient first. Calls that start something or
 * answer a request return a PendingResult, while sends and stops return nothing. The nested
 * interfaces are the callback shapes passed into these calls.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.AppMetadata;

import java.util.Arrays;
import java.util.List;

public interface NearbyConnectionsClient {
	/**
	 * Payload size caps for the two kinds of send; the unreliable cap is the smaller of the two.
	 */
	int MAX_RELIABLE_MESSAGE_LENGTH = 4096;
	
	/**
	 * Named as indefinite, for use as the durationMillis argument of startDiscovery and
	 * startAdvertising.
	 */
	long DURATION_INDEFINITE = 0L;
	
	int MAX_UNRELIABLE_MESSAGE_LENGTH = 1168;
	
	/**
	 * Arrays.asList gives a fixed-size list, so adding or removing elements throws
	 * UnsupportedOperationException. Replacing an element is still allowed, and that change would
	 * be visible to every user of this shared constant.
	 */
	List<Integer> NETWORK_TYPES = Arrays.asList(new Integer[]{1, 2});
	
	void sendReliableMessage(GoogleApiClient client, String endpointId, byte[] payload);
	
	void sendReliableMessage(GoogleApiClient client, List<String> endpointIds, byte[] payload);
	
	void sendUnreliableMessage(GoogleApiClient client, String endpointId, byte[] payload);
	
	String getLocalEndpointId(GoogleApiClient client);
	
	PendingResult<Status> sendConnectionRequest(GoogleApiClient client, String name, String endpointId, byte[] payload,
	NearbyConnectionsClient.ConnectionResponseCallback callback, NearbyConnectionsClient.MessageListener listener);
	
	void stopAdvertising(GoogleApiClient client);
	
	void disconnectFromEndpoint(GoogleApiClient client, String endpointId);
	
	void sendUnreliableMessage(GoogleApiClient client, List<String> endpointIds, byte[] payload);
	
	PendingResult<Status> rejectConnectionRequest(GoogleApiClient client, String endpointId);
	
	PendingResult<Status> startDiscovery(GoogleApiClient client, String serviceId, long durationMillis,
	NearbyConnectionsClient.EndpointDiscoveryListener listener);
	
	PendingResult<NearbyConnectionsClient.StartAdvertisingResult> startAdvertising(GoogleApiClient client, String name,
	AppMetadata appMetadata, long durationMillis, NearbyConnectionsClient.ConnectionRequestListener listener);
	
	PendingResult<Status> acceptConnectionRequest(GoogleApiClient client, String endpointId, byte[] payload,
	NearbyConnectionsClient.MessageListener listener);
	
	void stopAllEndpoints(GoogleApiClient client);
	
	String getLocalDeviceId(GoogleApiClient client);
	
	void stopDiscovery(GoogleApiClient client, String serviceId);
	
	interface MessageListener {
		void onDisconnected(String endpointId);
		
		void onMessageReceived(String endpointId, byte[] payload, boolean reliable);
	}
	
	interface ConnectionResponseCallback {
		void onConnectionResponse(String endpointId, Status status, byte[] payload);
	}
	
	interface EndpointDiscoveryListener {
		void onEndpointLost(String endpointId);
		
		void onEndpointFound(String endpointId, String deviceId, String serviceId, String name);
	}
	
	interface ConnectionRequestListener {
		void onConnectionRequest(String endpointId, String deviceId, String name, byte[] payload);
	}
	
	/**
	 * Result type of startAdvertising, which adds the local endpoint name to ApiResult.
	 */
	interface StartAdvertisingResult extends ApiResult {
		String getLocalEndpointName();
	}
}
