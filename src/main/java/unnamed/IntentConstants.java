/*
 * Groups constant values for intent extra keys, an error code, result codes and a version number.
 */
package unnamed;

public interface IntentConstants
{
  public static abstract interface ErrorCodes
  {
    public static final int ERROR_CODE = 555;
  }

  public static abstract interface ExtraKeys
  {
    public static final String EXTRA_ADDRESS = "com.google.android.gms.identity.intents.EXTRA_ADDRESS";
    public static final String EXTRA_ERROR_CODE = "com.google.android.gms.identity.intents.EXTRA_ERROR_CODE";
  }

  public static abstract interface ResultCodes
  {
    public static final int RESULT_CANCELED = 0;

    /**
     * The legacy codes swap 0 and 1 relative to the current ones: 1 means OK now but canceled
     * under the legacy set.
     */
    @Deprecated
    public static final int LEGACY_RESULT_CANCELED = 1;

    @Deprecated
    public static final int LEGACY_RESULT_OK = 0;
    public static final int RESULT_OK = 1;
  }

  public static abstract interface Version
  {
    public static final int VERSION = 1;
  }
}
