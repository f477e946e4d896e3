/*
 * Chooses the fetcher by platform API level: HttpResourceFetcher below level 8, and
 * HttpStreamFetcher from level 8 up.
 */
package unnamed;

import android.os.Build;

public class ResourceFetcherFactory {
  public ResourceFetcher createFetcher() {
    if (getSdkVersion() < 8) {
      return new HttpResourceFetcher();
    } else {
      return new HttpStreamFetcher();
    }
  }

  int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }
}
