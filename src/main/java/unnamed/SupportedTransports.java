/*
 * Keeps a shared, mutable list of three transport names, filled once when the class loads.
 */
package unnamed;

import java.util.ArrayList;

public class SupportedTransports {

	public static final ArrayList<String> transports = new ArrayList<String>();
	static {
		transports.add("ibb");
		transports.add("rtp");
		transports.add("unreliable_ping");
	}
	
}
