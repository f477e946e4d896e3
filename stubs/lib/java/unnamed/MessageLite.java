// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

import java.io.IOException;

public abstract class MessageLite {
    public abstract MessageLite mergeFrom(CodedInput input) throws IOException;
}
