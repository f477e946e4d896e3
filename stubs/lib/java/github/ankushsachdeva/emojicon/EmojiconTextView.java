// Stand-in for EmojiconTextView of the emojicon library (github.ankushsachdeva.emojicon), which no
// registry here serves. The app's emoji are Unicode text, which a plain TextView already shows with
// the system's emoji font, so this is a TextView that the layouts name.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {

    /**
     * Only the inflation constructor is here; the library class also has Context-only and style
     * constructors.
     */
    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
