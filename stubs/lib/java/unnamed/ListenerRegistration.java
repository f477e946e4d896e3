// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ListenerRegistration extends SensorListener {
    public static class Registry {
        private static final Registry INSTANCE = new Registry();
        private final Map<ListenerKey, ListenerRegistration> registrations = new HashMap<>();

        public static Registry getInstance() {
            return INSTANCE;
        }

        public SensorListener getListener(ListenerKey key) {
            return registrations.get(key);
        }

        public ListenerRegistration findRegistration(ListenerKey key) {
            return registrations.get(key);
        }

        public void removeRegistration(ListenerKey key) {
            registrations.remove(key);
        }
    }
}
