// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class rf<M extends rf<M>> extends rm {
    // Unknown fields as read, each kept as its tag and value bytes.
    protected List<byte[]> ι;

    @Override
    protected int ˏ() {
        int size = 0;
        if (ι != null) {
            for (byte[] field : ι) {
                size += field.length;
            }
        }
        return size;
    }

    @Override
    public void ˏ(rd output) throws IOException {
        if (ι != null) {
            for (byte[] field : ι) {
                output.writeRawBytes(field);
            }
        }
    }

    protected final boolean ॱ(rh input, int tag) throws IOException {
        int startPos = input.ʻॱ();
        if (!input.skipField(tag)) {
            return false;
        }
        byte[] value = input.getData(startPos, input.ʻॱ() - startPos);
        byte[] field = new byte[rd.ˊ(tag) + value.length];
        rd output = new rd(field, 0, field.length);
        output.writeRawVarint32(tag);
        output.writeRawBytes(value);
        if (ι == null) {
            ι = new ArrayList<>();
        }
        ι.add(field);
        return true;
    }

    protected final boolean ˊ(M other) {
        if (ι == null || ι.isEmpty()) {
            return other.ι == null || other.ι.isEmpty();
        }
        return other.ι != null && Arrays.deepEquals(ι.toArray(), other.ι.toArray());
    }

    protected final int ˊॱ() {
        return ι == null || ι.isEmpty() ? 0 : Arrays.deepHashCode(ι.toArray());
    }
}
