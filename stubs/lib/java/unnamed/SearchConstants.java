// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class SearchConstants {
    public static final ApiResults.ClientKey<SearchClient> SEARCH_API = new ApiResults.ClientKey<SearchClient>();
}
