/*
 * Token-bucket limiter: each call spends one token, and tokens refill by elapsed time up to
 * maxTokens. A call is refused and logged when under one token remains. One lock guards all state.
 */
package unnamed;

public class RateLimiter {
    private final int maxTokens;
    private final Object lock = new Object();
    private final long refillIntervalMillis;
    private final String tag;
    private double availableTokens;
    private long lastRefillTime;

    public RateLimiter(int maxTokens, long millisPerToken, String tag) {
        this.maxTokens = maxTokens;
        this.availableTokens = this.maxTokens;
        this.refillIntervalMillis = millisPerToken;
        this.tag = tag;
    }

    public RateLimiter(String tag) {
        this(60, 2000L, tag);
    }

    public boolean tryAcquire() {
        synchronized (this.lock) {
            long currentTimeMillis = System.currentTimeMillis();
            // The refill is skipped while the bucket is full, but lastRefillTime is still updated
            // below, so idle time at full capacity is not banked.
            if (this.availableTokens < this.maxTokens) {
                // Refill in proportion to the time elapsed since the last call.
                double refill = ((double) (currentTimeMillis - this.lastRefillTime)) / ((double) this.refillIntervalMillis);
                if (refill > 0.0d) {
                    // With 2000 ms per token, 5000 ms elapsed adds 2.5 tokens, capped at
                    // maxTokens.
                    this.availableTokens = Math.min(this.maxTokens, this.availableTokens + refill);
                }
            }
            this.lastRefillTime = currentTimeMillis;
            if (this.availableTokens >= 1.0d) {
                this.availableTokens -= 1.0d;
            } else {
                Logger.log("Excessive " + this.tag + " detected; call ignored.");
                return false;
            }
        }
        return true;
    }
}
