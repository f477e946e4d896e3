package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimeUnits {
    /**
     * Ordering must stay finest first, because isFinerThan compares positions.
     */
    private static final List<TimeUnit> orderedUnits = Arrays.asList(new TimeUnit[]{TimeUnit.NANOSECONDS, TimeUnit.MICROSECONDS, TimeUnit.MILLISECONDS, TimeUnit.SECONDS, TimeUnit.MINUTES, TimeUnit.HOURS, TimeUnit.DAYS});

    public static boolean isSubMillisecond(TimeUnit unit) {
        return isFinerThan(unit, TimeUnit.MILLISECONDS);
    }

    // Truncates the duration to the precision of the target unit, still expressed in the origin unit.
    public static long convert(long duration, TimeUnit origin, TimeUnit target) {
        // Round trip through the target unit drops the remainder. For example 1500 ms to SECONDS
        // gives 1, and back gives 1000 ms.
        return origin.convert(target.convert(duration, origin), target);
    }

    private static boolean isFinerThan(TimeUnit one, TimeUnit two) {
        // Index order runs from finest to coarsest, so a lower index means a finer unit. A unit
        // not in the list gets -1 and counts as finer than all.
        return orderedUnits.indexOf(one) < orderedUnits.indexOf(two);
    }
}
