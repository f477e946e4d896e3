// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class rh {
    private final byte[] buffer;
    private final int start;
    private final int end;
    private int pos;
    private int limit = Integer.MAX_VALUE;
    private int lastTag;

    public rh(byte[] data, int offset, int length) {
        this.buffer = data;
        this.start = offset;
        this.end = offset + length;
        this.pos = offset;
    }

    private int available() {
        return Math.min(end, limit) - pos;
    }

    private byte readRawByte() throws rj {
        if (available() <= 0) {
            throw new rj("While parsing a protocol message, the input ended unexpectedly.");
        }
        return buffer[pos++];
    }

    private void skipRawBytes(int size) throws rj {
        if (size < 0 || size > available()) {
            throw new rj("While parsing a protocol message, the input ended unexpectedly.");
        }
        pos += size;
    }

    // Reads a tag, or 0 at the end of the input.
    public int ॱ() throws IOException {
        if (available() <= 0) {
            lastTag = 0;
            return 0;
        }
        lastTag = ˏॱ();
        if (lastTag == 0) {
            throw new rj("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public int getLastTag() {
        return lastTag;
    }

    // Reads a varint, keeping its low 32 bits.
    public int ˏॱ() throws IOException {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 7) {
            byte b = readRawByte();
            result |= (b & 0x7f) << shift;
            if (b >= 0) {
                return result;
            }
        }
        for (int i = 0; i < 5; i++) {
            if (readRawByte() >= 0) {
                return result;
            }
        }
        throw new rj("CodedInputStream encountered a malformed varint.");
    }

    public int ᐝ() throws IOException {
        return ˏॱ();
    }

    public String ˊॱ() throws IOException {
        int size = ˏॱ();
        int from = pos;
        skipRawBytes(size);
        return new String(buffer, from, size, StandardCharsets.UTF_8);
    }

    public byte[] ʻ() throws IOException {
        int size = ˏॱ();
        int from = pos;
        skipRawBytes(size);
        return Arrays.copyOfRange(buffer, from, from + size);
    }

    // Limits reading to the next byteLimit bytes and returns the previous limit.
    public int ˋ(int byteLimit) throws rj {
        if (byteLimit < 0) {
            throw new rj("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        int newLimit = pos + byteLimit;
        if (newLimit > limit || newLimit > end) {
            throw new rj("While parsing a protocol message, the input ended unexpectedly.");
        }
        int oldLimit = limit;
        limit = newLimit;
        return oldLimit;
    }

    public void ॱ(int oldLimit) {
        limit = oldLimit;
    }

    public int ι() {
        return limit == Integer.MAX_VALUE ? -1 : limit - pos;
    }

    public int ʻॱ() {
        return pos - start;
    }

    /**
     * This stub moves to any position unchecked, while protobuf nano throws
     * IllegalArgumentException for a negative position or one beyond the current one.
     */
    public void ᐝ(int position) {
        pos = start + position;
    }

    public byte[] getData(int offset, int length) {
        return Arrays.copyOfRange(buffer, start + offset, start + offset + length);
    }

    // Skips the value of a field whose tag was just read; false for an end-group tag.
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
        case 0:
            ˏॱ();
            return true;
        case 1:
            skipRawBytes(8);
            return true;
        case 2:
            skipRawBytes(ˏॱ());
            return true;
        case 3:
            int next;
            do {
                next = ॱ();
            } while (next != 0 && skipField(next));
            if (next != ((tag >>> 3) << 3 | 4)) {
                throw new rj("Protocol message end-group tag did not match expected tag.");
            }
            return true;
        case 4:
            return false;
        case 5:
            skipRawBytes(4);
            return true;
        default:
            throw new rj("Protocol message tag had invalid wire type.");
        }
    }
}
