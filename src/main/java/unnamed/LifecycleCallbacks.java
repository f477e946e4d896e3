/*
 * Declares three no-argument hooks for the create, pause and resume stages.
 */
package unnamed;

public abstract interface LifecycleCallbacks
{
  public abstract void onCreate();

  public abstract void onPause();

  public abstract void onResume();
}
