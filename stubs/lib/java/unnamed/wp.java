// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.util.Collection;

public interface wp {
    u931<u2cb> ˊ(u996 client);

    u931<u2cb> ˎ(u996 client, String... packageNames);

    wS ॱ(u996 client);

    u931<u2cb> ॱ(u996 client, int i, String str);

    u931<u2cb> ॱ(u996 client, String name);

    u931<u2cb> ॱ(u996 client, Collection<String> names);

    interface u2cb extends ue21 {
        void k_();

        String ˊ();

        wU ˎ();
    }
}
