// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

public class TimingConfig {
    private long interval;
    private long startTime;

    public long getInterval() {
        return interval;
    }

    public long getStartTime() {
        return startTime;
    }
}
