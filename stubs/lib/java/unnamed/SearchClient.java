// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class SearchClient implements ApiResults.ApiResult {
    public void startFirst(SearchCallbacks callbacks, String first) {
    }

    public void startSecond(SearchCallbacks callbacks, String second) {
    }
}
