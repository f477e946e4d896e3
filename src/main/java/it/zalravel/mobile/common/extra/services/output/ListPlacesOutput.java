/*
 * Nested read-only beans that follow the JSON tree response, then venues, then each venue's name,
 * location and categories. A caller walks getResponse().getVenues() and must expect null at any
 * level that was never filled.
 */
package it.zalravel.mobile.common.extra.services.output;

import it.zalravel.mobile.common.services.output.PlanOutput;

import java.util.List;

/**
 * Reply of the venue search API, read as the bare object (PlanOutput): response.venues, each with
 * its name, location and categories.
 */
public class ListPlacesOutput implements PlanOutput {

	private Response response;

	public Response getResponse() {
		return response;
	}

	/**
	 * Body of the reply: the venues found.
	 */
	public static class Response {

		private List<Venue> venues;

		public List<Venue> getVenues() {
			return venues;
		}
	}

	/**
	 * A place near the searched point.
	 */
	public static class Venue {

		private String name;
		private Location location;
		private List<Category> categories;

		public String getName() {
			return name;
		}

		public Location getLocation() {
			return location;
		}

		public List<Category> getCategories() {
			return categories;
		}
	}

	/**
	 * Where a venue is.
	 */
	public static class Location {

		private String address;
		/**
		 * lat and lng are primitives, so a coordinate that was never filled reads as 0.0, not
		 * null.
		 */
		private double lat;
		private double lng;

		public String getAddress() {
			return address;
		}

		public double getLat() {
			return lat;
		}

		public double getLng() {
			return lng;
		}
	}

	/**
	 * A venue category, matched by id against the app's category list.
	 */
	public static class Category {

		/**
		 * Only the category id is held; a Category has no name field.
		 */
		private String id;

		public String getId() {
			return id;
		}
	}
}
