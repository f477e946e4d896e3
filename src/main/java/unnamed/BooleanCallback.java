/*
 * Callback that receives one boolean result.
 */
package unnamed;

interface BooleanCallback {
  public void onResult(boolean value);
}
