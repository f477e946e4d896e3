// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class ServiceApi {
    public interface Client extends u6c9.u2ca, ApiResults.ApiResult {
    }
}
