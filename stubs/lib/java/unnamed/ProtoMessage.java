// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

import java.io.IOException;
import java.util.Objects;

public abstract class ProtoMessage<M extends ProtoMessage<M>> extends MessageLite {
    protected Object unknownFields;
    protected int cachedSize = -1;

    protected int computeSerializedSize() {
        return 0;
    }

    public void writeTo(CodedOutput output) throws IOException {
    }

    protected boolean parseUnknownField(CodedInput input, int tag) throws IOException {
        return false;
    }

    protected boolean unknownFieldsEqual(M other) {
        return Objects.equals(unknownFields, other.unknownFields);
    }

    protected int unknownFieldsHashCode() {
        return Objects.hashCode(unknownFields);
    }
}
