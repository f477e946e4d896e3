// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class rd {
    private final byte[] buffer;
    private final int limit;
    private int pos;

    public rd(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.limit = offset + length;
    }

    private static int varint32Size(int value) {
        int size = 1;
        while ((value & ~0x7f) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int ˊ(int value) {
        return value >= 0 ? varint32Size(value) : 10;
    }

    public static int ˊ(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return varint32Size(length) + length;
    }

    public static int ˋ(byte[] value) {
        return varint32Size(value.length) + value.length;
    }

    public void ˏ(int fieldNumber, String value) throws IOException {
        writeRawVarint32(fieldNumber << 3 | 2);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public void ˎ(int fieldNumber, int value) throws IOException {
        writeRawVarint32(fieldNumber << 3);
        long v = value;
        while ((v & ~0x7fL) != 0) {
            writeRawByte((int) (v & 0x7f) | 0x80);
            v >>>= 7;
        }
        writeRawByte((int) v);
    }

    public void ॱ(int fieldNumber, byte[] value) throws IOException {
        writeRawVarint32(fieldNumber << 3 | 2);
        writeRawVarint32(value.length);
        writeRawBytes(value);
    }

    private void writeRawByte(int value) throws IOException {
        if (pos == limit) {
            // Running out of room throws a plain IOException in this stub, while protobuf nano
            // throws its OutOfSpaceException subclass with this same message.
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        buffer[pos++] = (byte) value;
    }

    public void writeRawVarint32(int value) throws IOException {
        while ((value & ~0x7f) != 0) {
            writeRawByte((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeRawBytes(byte[] value) throws IOException {
        for (byte b : value) {
            writeRawByte(b);
        }
    }
}
