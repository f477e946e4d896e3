// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.request.StartBleScanRequest;
import com.google.android.gms.fitness.result.BleDevicesResult;

public interface da {
    u931<Status> ˊ(u996 client, StartBleScanRequest request);

    u931<Status> ˊ(u996 client, BleScanListener callback);

    u931<Status> ˊ(u996 client, String value);

    u931<Status> ˋ(u996 client, BleDevice bleDevice);

    u931<Status> ˋ(u996 client, String value);

    u931<BleDevicesResult> ॱ(u996 client);

    u931<Status> ॱ(u996 client, BleDevice bleDevice);
}
