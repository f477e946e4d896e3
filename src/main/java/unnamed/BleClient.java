/*
 * Implements the da interface as a set of calls that always fail at once. Each of its seven
 * methods ignores its arguments, never touches the u996 client, and returns an
 * ImmediatePendingResult that already holds the same shared Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.request.StartBleScanRequest;
import com.google.android.gms.fitness.result.BleDevicesResult;

public class BleClient implements da {
    /**
     * All seven methods share this one Status with code 5007, so every call reports the same code.
     */
    private static final Status unsupportedBleStatus = new Status(5007);

    @Override
    public u931<Status> ˊ(u996 client, StartBleScanRequest request) {
        return new ImmediatePendingResult<>(unsupportedBleStatus);
    }

    @Override
    public u931<Status> ˊ(u996 client, BleScanListener callback) {
        return new ImmediatePendingResult<>(unsupportedBleStatus);
    }

    @Override
    public u931<Status> ˊ(u996 client, String value) {
        return new ImmediatePendingResult<>(unsupportedBleStatus);
    }

    @Override
    public u931<Status> ˋ(u996 client, BleDevice bleDevice) {
        return new ImmediatePendingResult<>(unsupportedBleStatus);
    }

    @Override
    public u931<Status> ˋ(u996 client, String value) {
        return new ImmediatePendingResult<>(unsupportedBleStatus);
    }

    @Override
    public u931<BleDevicesResult> ॱ(u996 client) {
        // This is the one method whose result type is not a plain Status, so the shared status is
        // wrapped through BleDevicesResult.ॱ into the device-list result type.
        return new ImmediatePendingResult<>(BleDevicesResult.ॱ(unsupportedBleStatus));
    }

    @Override
    public u931<Status> ॱ(u996 client, BleDevice bleDevice) {
        return new ImmediatePendingResult<>(unsupportedBleStatus);
    }
}
