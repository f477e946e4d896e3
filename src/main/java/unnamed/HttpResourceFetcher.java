/*
 * Fetches a URL over HTTP with the Apache client. Each open call builds a fresh client with
 * 20-second connect and read timeouts, issues a GET, and returns the body stream only for a 200
 * response. The client from the latest open is kept in a field so that cancel can shut down its
 * connection manager.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

class HttpResourceFetcher implements ResourceFetcher {
  private HttpClient client;

  /**
   * Maps the status code to an outcome: 200 returns the entity's content stream, 404 throws
   * FileNotFoundException, and any other code, such as 500, throws IOException with the message
   * "Bad response: 500".
   */
  private InputStream readResponse(HttpClient client, HttpResponse response) throws IOException {
    int responseCode = response.getStatusLine().getStatusCode();
    if (responseCode == HttpStatus.SC_OK) {
      Logger2.log("Success response");
      HttpEntity entity = response.getEntity();
      return entity.getContent();
    } else {
      String message = "Bad response: " + responseCode;
      if (responseCode == HttpStatus.SC_NOT_FOUND) {
        throw new FileNotFoundException(message);
      }
      throw new IOException(message);
    }
  }
  private void shutdownClient(HttpClient client) {
    // The null checks let cancel run safely before any open has created a client.
    if (client != null && client.getConnectionManager() != null) {
      client.getConnectionManager().shutdown();
    }
  }

  @Override
  public void cancel() {
    shutdownClient(client);
  }


  @Override
  public InputStream open(String url) throws IOException {
    client = createClient();
    HttpGet get = new HttpGet(url);

    HttpResponse response = client.execute(get);

    return readResponse(client, response);
  }
  
  HttpClient createClient() {
    HttpParams params = new BasicHttpParams();
    // Both values are in milliseconds, so each timeout is 20 seconds.
    HttpConnectionParams.setConnectionTimeout(params, 20000);
    HttpConnectionParams.setSoTimeout(params, 20000);
    return new DefaultHttpClient(params);
  }
}
