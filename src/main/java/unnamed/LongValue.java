/*
 * Box holding one long given at construction; the default 1 is always overwritten.
 */
package unnamed;

public class LongValue implements Box {

    private long value = 1;

    public LongValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

}
