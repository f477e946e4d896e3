/*
 * Reports whether the device's API level, read from Build.VERSION.SDK_INT, is at least a fixed
 * level. The levels range from 11 for isAtLeastHoneycomb to 21 for isAtLeastLollipop.
 */
package unnamed;

import android.os.Build;

public final class SdkVersions {
    public static boolean isAtLeastKitKat() {
        return isAtLeastSdk(19);
    }

    /**
     * A deprecated alias that returns isAtLeastLollipop, meaning level 21 or higher.
     */
    @Deprecated
    public static boolean isAtLeastLollipopCompat() {
        return isAtLeastLollipop();
    }

    public static boolean isAtLeastJellyBeanMr1() {
        return isAtLeastSdk(17);
    }

    public static boolean isAtLeastJellyBean() {
        return isAtLeastSdk(16);
    }

    public static boolean isAtLeastKitKatWatch() {
        return isAtLeastSdk(20);
    }

    public static boolean isAtLeastHoneycomb() {
        return isAtLeastSdk(11);
    }

    /**
     * Every public check goes through this comparison. On a level-20 device, isAtLeastKitKatWatch
     * is true and isAtLeastLollipop is false.
     */
    private static boolean isAtLeastSdk(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static boolean isAtLeastHoneycombMr2() {
        return isAtLeastSdk(13);
    }

    public static boolean isAtLeastHoneycombMr1() {
        return isAtLeastSdk(12);
    }

    public static boolean isAtLeastIceCreamSandwich() {
        return isAtLeastSdk(14);
    }

    public static boolean isAtLeastLollipop() {
        return isAtLeastSdk(21);
    }
}
