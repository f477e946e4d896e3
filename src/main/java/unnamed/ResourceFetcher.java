/*
 * Contract for opening a URL as an input stream and cancelling that fetch.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ResourceFetcher {
  void cancel();
  InputStream open(String url) throws IOException;
}
