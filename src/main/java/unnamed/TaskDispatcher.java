/*
 * Runs Runnable commands and accepts a string id to dispatch.
 */
package unnamed;

interface TaskDispatcher {
  void execute(Runnable command);
  void dispatch(String id);
}
