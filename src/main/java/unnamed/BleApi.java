/*
 * Declares the Bluetooth Low Energy operations as one interface whose every method takes a
 * GoogleApiClient and returns a PendingResult for the caller to wait on or observe; all but
 * listClaimedBleDevices return a plain Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.request.StartBleScanRequest;
import com.google.android.gms.fitness.result.BleDevicesResult;

public interface BleApi {

    public abstract PendingResult<Status> startBleScan(GoogleApiClient googleapiclient, StartBleScanRequest startblescanrequest);

    public abstract PendingResult<Status> stopBleScan(GoogleApiClient googleapiclient, BleScanCallback blescancallback);

    /**
     * A scan can be ended two ways here: stopBleScan identifies it by the BleScanCallback object,
     * while cancelBleDeviceScan identifies it by a string.
     */
    public abstract PendingResult<Status> cancelBleDeviceScan(GoogleApiClient googleapiclient, String s);

    public abstract PendingResult<Status> claimBleDevice(GoogleApiClient googleapiclient, BleDevice bledevice);

    /**
     * Claiming takes a whole BleDevice, but unclaiming takes only a string, so the caller must
     * keep whatever string identifies the device.
     */
    public abstract PendingResult<Status> unclaimBleDevice(GoogleApiClient googleapiclient, String s);

    public abstract PendingResult<BleDevicesResult> listClaimedBleDevices(GoogleApiClient googleapiclient);

    public abstract PendingResult<Status> releaseBleDevice(GoogleApiClient googleapiclient, BleDevice bledevice);

}
