/*
 * Keeps a bounded, oldest-first list of log events, each paired with its PlayLoggerContext; the
 * default capacity is 100.
 */
package unnamed;

import com.google.android.gms.playlog.internal.LogEvent;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

import java.util.ArrayList;

public class LogEventBuffer {

    private final ArrayList<LogEventBuffer.LogEventEntry> events;
    private int maxSize;

    public LogEventBuffer() {
        this(100);
    }

    public LogEventBuffer(int i) {
        events = new ArrayList<>();
        maxSize = i;
    }

    // Drops the oldest entries until the buffer fits its maximum size.
    private void trimToCapacity() {
        // With maxSize 100, the 101st add removes index 0, so the list stays at 100 and keeps the
        // newest events; with maxSize 0, every add leaves it empty.
        while(size() > getMaxSize()) 
            events.remove(0);
    }

    public void add(PlayLoggerContext playloggercontext, LogEvent logevent) {
        events.add(new LogEventEntry(playloggercontext, logevent));
        trimToCapacity();
    }

    public void clear() {
        events.clear();
    }

    /**
     * Returns the backing list itself, so changes made through it alter the buffer and bypass
     * trimming.
     */
    public ArrayList<LogEventEntry> getEvents() {
        return events;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEmpty() {
        return events.isEmpty();
    }

    public int size() {
        return events.size();
    }

    public static class LogEventEntry {

        public final PlayLoggerContext context;
        public final LogEvent event;
        public final LogRules.RuleSet ruleSet;

        private LogEventEntry(PlayLoggerContext playloggercontext, LogEvent logevent) {
            // Entries built here always carry a null ruleSet.
            ruleSet = null;
            context = Preconditions.checkNotNull(playloggercontext);
            event = Preconditions.checkNotNull(logevent);
        }

    }

}
