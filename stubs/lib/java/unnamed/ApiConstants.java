// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class ApiConstants {
    public static final Object API = new Object();
    public static final Object BLE_CLIENT_KEY = new Object();
    public static final Object CONFIG_CLIENT_KEY = new Object();
    public static final Object HISTORY_CLIENT_KEY = new Object();
    public static final Object SENSORS_CLIENT_KEY = new Object();
    public static final Object SESSIONS_CLIENT_KEY = new Object();
}
