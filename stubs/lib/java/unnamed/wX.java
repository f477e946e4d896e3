// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public interface wX {
    u931<If> ˏ(u996 client, byte[] bytes);

    interface If extends ue21 {
        String ˊ();
    }
}
