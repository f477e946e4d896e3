// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

import java.io.IOException;

public class CodedInput {
    /**
     * Reads give zero, false or null, unlike protobuf's decoding.
     */
    public boolean readBool() throws IOException {
        return false;
    }

    public double readDouble() throws IOException {
        return 0;
    }

    public int readInt32() throws IOException {
        return 0;
    }

    public long readInt64() throws IOException {
        return 0;
    }

    public void readMessage(MessageLite message) throws IOException {
        message.mergeFrom(this);
    }

    public String readString() throws IOException {
        return null;
    }

    public int readTag() throws IOException {
        return 0;
    }
}
