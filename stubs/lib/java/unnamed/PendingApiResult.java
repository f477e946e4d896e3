// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class PendingApiResult<R> extends PendingResult<R> implements u931<R> {
}
