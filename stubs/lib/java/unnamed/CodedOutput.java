// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

import java.io.IOException;

public class CodedOutput {
    /**
     * Sizes are always 0 and writes do nothing, unlike protobuf, which computes and writes each
     * field's encoding.
     */
    public static int computeBoolSize(int field, boolean value) {
        return 0;
    }

    public static int computeDoubleSize(int field, double value) {
        return 0;
    }

    public static int computeInt32Size(int field, int value) {
        return 0;
    }

    public static int computeInt64Size(int field, long value) {
        return 0;
    }

    public static int computeMessageSize(int field, MessageLite value) {
        return 0;
    }

    public static int computeStringSize(int field, String value) {
        return 0;
    }

    public void writeBool(int field, boolean value) throws IOException {
    }

    public void writeDouble(int field, double value) throws IOException {
    }

    public void writeInt32(int field, int value) throws IOException {
    }

    public void writeInt64(int field, long value) throws IOException {
    }

    public void writeMessage(int field, MessageLite value) throws IOException {
    }

    public void writeString(int field, String value) throws IOException {
    }
}
