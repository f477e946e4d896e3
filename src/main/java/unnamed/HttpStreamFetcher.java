/*
 * Fetches a URL's body as an InputStream over HttpURLConnection. open keeps the connection in a
 * field so cancel can disconnect it later. Calling cancel before any open does nothing, since
 * disconnect skips null. Each open replaces the stored connection, so cancel reaches only the
 * latest one.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpStreamFetcher implements ResourceFetcher {
    private HttpURLConnection connection;

    HttpStreamFetcher() {
    }

    // Returns the body for HTTP 200; 404 maps to FileNotFoundException, anything else to IOException.
    private InputStream getResponseStream(HttpURLConnection conn) throws IOException {
        // Reading the response code is what sends the request, since no explicit connect is made.
        int response = conn.getResponseCode();
        if (response == HttpURLConnection.HTTP_OK) {
            return conn.getInputStream();
        }
        String msg = "Bad response: " + response;
        if (response == HttpURLConnection.HTTP_NOT_FOUND) {
            throw new FileNotFoundException(msg);
        }
        throw new IOException(msg);
    }

    private void disconnect(HttpURLConnection conn) {
        if (conn != null) {
            conn.disconnect();
        }
    }

    HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are in milliseconds, so each is 20 seconds.
        conn.setReadTimeout(20000);
        conn.setConnectTimeout(20000);
        return conn;
    }

    @Override
    public void cancel() {
        disconnect(this.connection);
    }

    @Override
    public InputStream open(String url) throws IOException {
        this.connection = openConnection(url);
        return getResponseStream(this.connection);
    }
}
