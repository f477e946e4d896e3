/*
 * Listener told of each recorded entry, with its duration and properties string, and of
 * completion.
 */
package unnamed;

interface SessionListener {
  public void onFinished();

  public void onRecord(long duration, String properties);
}
