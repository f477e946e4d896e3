// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class ImmediatePendingResult<R> extends PendingApiResult<R> {
    public ImmediatePendingResult(R result) {
        this.result = result;
    }
}
