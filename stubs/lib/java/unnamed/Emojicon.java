// Stand-in for Emojicon of the emojicon library, which no registry here serves.
// One emoji, held as its Unicode text; only the members the app calls.
package unnamed;

public class Emojicon {

    private final String emoji;

    Emojicon(String emoji) {
        this.emoji = emoji;
    }

    /** One Emojicon per code point, in the order given; used by the emoji pages. */
    static Emojicon[] fromCodePoints(int... codePoints) {
        Emojicon[] emojicons = new Emojicon[codePoints.length];
        for (int i = 0; i < codePoints.length; i++) {
            emojicons[i] = new Emojicon(new String(Character.toChars(codePoints[i])));
        }
        return emojicons;
    }

    public String getEmoji() {
        return emoji;
    }

    /** The text a grid cell shows: the emoji itself. */
    public String getText() {
        return emoji;
    }
}
