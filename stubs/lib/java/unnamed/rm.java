// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.io.IOException;

/**
 * Parses a byte array into a given message, rejecting input whose last read tag is nonzero.
 */
public abstract class rm {
    protected volatile int ॱᐝ = -1;

    protected int ˏ() {
        return 0;
    }

    public void ˏ(rd output) throws IOException {
    }

    public abstract rm ˏ(rh input) throws IOException;

    public static <T extends rm> T ˊ(T message, byte[] data) throws rj {
        try {
            rh input = new rh(data, 0, data.length);
            message.ˏ(input);
            if (input.getLastTag() != 0) {
                throw new rj("Protocol message end-group tag did not match expected tag.");
            }
            return message;
        } catch (rj e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException("Reading from a byte array threw an IOException.", e);
        }
    }
}
