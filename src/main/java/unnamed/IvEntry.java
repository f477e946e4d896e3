/*
 * Holds an initialization vector together with an optional array of integer key/value pairs. It
 * gives value-based equality, hashing, text output and an encoded size for that data. Pairs are
 * built by createPair, which chooses among twelve private inner classes by how many bits the key
 * and value need. All of them share PairBase, which compares key, value and concrete class.
 * IvEntry's own equals and hashCode build on those pair methods through Arrays.
 */
package unnamed;

import java.util.Arrays;

public class IvEntry {

    /**
     * Starts empty rather than null; encodedLength reads its length without a null check, while
     * hashCode tolerates null.
     */
    public byte[] iv;
    /**
     * Null and an empty array both add nothing to encodedLength, but equals tells them apart.
     */
    public Pair[] pairs;

    public IvEntry() {
        iv = new byte[0];
        pairs = null;
    }

    /**
     * Counts the iv bytes, plus 2 and then 6 per pair when there is at least one pair; the 6 is
     * the same whatever storage class a pair uses. A 16-byte iv with three pairs gives 16 + 2 + 3
     * × 6 = 36, and with no pairs just 16.
     */
    public int encodedLength() {
        int l = iv.length;
        if (pairs != null && pairs.length > 0) {
            l += 2;
            for (Pair p : pairs) {
                l += 6;
            }
        }

        return l;
    }

    // Picks the narrowest key/value storage that fits the given values.
    public Pair createPair(int key, long value) {
        // Thresholds are the full ranges of byte, short and int, so a value from -128 to 127
        // stays exact after the cast.
        if (key >= -128 && key <= 127) {
            // For example, key 5 with value 300 falls in the byte key range but outside the byte
            // value range, so the pair is a ByteShortPair.
            if (value >= -0x80 && value <= 0x7f) {
                return new BytePair(key, value);
            } else if (value >= -0x8000 && value <= 0x7Fff) {
                return new ByteShortPair(key, value);
            } else if (value >= -0x80000000L && value <= 0x7FFFffff) {
                // The lower bound is a long literal, so the comparison runs on the full long
                // value. Anything outside the int range, such as 5,000,000,000, goes to the
                // long-valued class.
                return new ByteIntPair(key, value);
            } else {
                return new ByteLongPair(key, value);
            }

        } else if (key >= -32768 && key <= 32767) {
            if (value >= -0x80 && value <= 0x7f) {
                return new ShortBytePair(key, value);
            } else if (value >= -0x8000 && value <= 0x7Fff) {
                return new ShortPair(key, value);
            } else if (value >= -0x80000000L && value <= 0x7FFFffff) {
                return new ShortIntPair(key, value);
            } else {
                return new ShortLongPair(key, value);
            }

        } else {
            if (value >= -0x80 && value <= 0x7f) {
                return new IntBytePair(key, value);
            } else if (value >= -0x8000 && value <= 0x7Fff) {
                return new IntShortPair(key, value);
            } else if (value >= -0x80000000L && value <= 0x7FFFffff) {
                return new IntPair(key, value);
            } else {
                return new IntLongPair(key, value);
            }
        }
    }

    /**
     * Each pair, being a non-static inner class, holds a reference to the IvEntry that created it.
     */
    private abstract class PairBase implements Pair {

        @Override
        public boolean equals(Object o) {

            if (this == o) return true;
            // The matching hashCode below keeps equal pairs hashing alike, which IvEntry.hashCode
            // relies on.
            if (o == null || getClass() != o.getClass()) return false;

            Pair pair = (Pair) o;

            // Key and value are compared as the widened int and long, so storage width plays no
            // part once the classes match. Because createPair picks the class from the numbers
            // alone, two pairs it built with equal numbers are equal.
            if (this.getKey() != pair.getKey()) return false;
            if (this.getValue() != pair.getValue()) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit value into 32 bits by XOR of its halves, then mixes in the key; for
            // example, key 1 and value 2 give 31 + 2 = 33.
            long v = getValue();
            return 31 * getKey() + (int) (v ^ (v >>> 32));
        }

        @Override
        public String toString() {
            return "P(" + getKey() + "|" + getValue() + ")";
        }
    }



    /**
     * The constructors narrow with plain casts and do no range check; createPair only calls each
     * one with numbers that fit, so the casts keep them unchanged.
     */
    private class ByteShortPair  extends PairBase {
        private byte key;
        private short value;

        public ByteShortPair(int key, long value) {
            this.key = (byte)key;
            this.value = (short)value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    private class ByteIntPair  extends PairBase {
        private byte key;
        private int value;

        public ByteIntPair(int key, long value) {
            this.key = (byte) key;
            this.value = (int) value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    private class ByteLongPair  extends PairBase {
        private byte key;
        private long value;

        public ByteLongPair(int key, long value) {
            this.key = (byte) key;
            this.value = value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }


    private class ShortBytePair extends PairBase {
        private short key;
        private byte value;

        public ShortBytePair(int key, long value) {
            this.key = (short) key;
            this.value = (byte) value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    private class ShortPair  extends PairBase {
        private short key;
        private short value;

        public ShortPair(int key, long value) {
            this.key = (short) key;
            this.value = (short) value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    private class ShortIntPair  extends PairBase {
        private short key;
        private int value;

        public ShortIntPair(int key, long value) {
            this.key = (short) key;
            this.value = (int) value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    private class ShortLongPair  extends PairBase {
        private short key;
        private long value;

        public ShortLongPair(int key, long value) {
            this.key = (short) key;
            this.value = value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }


    private class IntBytePair extends PairBase {
        private int key;
        private byte value;

        public IntBytePair(int key, long value) {
            this.key = key;
            this.value = (byte) value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    private class IntShortPair extends PairBase {
        private int key;
        private short value;

        public IntShortPair(int key, long value) {
            this.key = key;
            this.value = (short) value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    private class IntPair  extends PairBase {
        private int key;
        private int value;

        public IntPair(int key, long value) {
            this.key = key;
            this.value = (int) value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    private class BytePair  extends PairBase {
        private byte key;
        private byte value;

        public BytePair(int key, long value) {
            this.key = (byte) key;
            this.value = (byte) value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    /**
     * Read-only view that every pair class exposes: the key widened to int and the value widened
     * to long.
     */
    public interface Pair {
        int getKey();

        long getValue();

    }
    private class IntLongPair extends PairBase {
        private int key;
        private long value;

        public IntLongPair(int key, long value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public int getKey() {
            return key;
        }

        @Override
        public long getValue() {
            return value;
        }
    }

    /**
     * Two entries are equal when their iv bytes match and their pair arrays hold equal pairs in
     * the same order, or are both null.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IvEntry entry = (IvEntry) o;

        if (!Arrays.equals(this.iv, entry.iv)) return false;

        if (!(pairs == null ? entry.pairs == null : Arrays.equals(pairs, entry.pairs))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares, using Arrays.hashCode, which in turn
        // uses each pair's hashCode.
        int result = iv != null ? Arrays.hashCode(iv) : 0;
        result = 31 * result + (pairs != null ? Arrays.hashCode(pairs) : 0);
        return result;
    }

    @Override
    public String toString() {
        // The iv is rendered by ByteFormat.format and the pairs through their P(key|value)
        // strings.
        return "Entry{" + "iv=" + ByteFormat.format(iv) + ", pairs=" + Arrays.toString(pairs) + '}';
    }
}
