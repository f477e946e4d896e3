/*
 * Optional settings for the Places APIs that hold a name, built only through the nested Builder.
 */
package unnamed;

public final class PlacesOptions
		implements Api.ApiOptions.Optional {
	public final String name;

	private PlacesOptions(Builder builder) {
		name = builder.name;
	}

	public static class Builder {
		private String name;

		public PlacesOptions build() {
			return new PlacesOptions(this);
		}
	}
}
