// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class wv {
    private wS result;

    public static wv ॱ(u996 client, boolean flag) {
        return new wv();
    }

    public wS ʼ() {
        return result;
    }

    public abstract static class If extends ue11.if_<wp.u2cb, u6c9.u2ca> {
        public If(u996 client) {
            super(wW.ˎ, client);
        }
    }
}
