// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

import java.io.IOException;

public class ProtoUtil {
    public static int getRepeatedFieldCount(CodedInput input, int tag) throws IOException {
        return 0;
    }
}
