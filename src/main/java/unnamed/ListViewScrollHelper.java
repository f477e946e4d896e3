/*
 * Re-anchors the list's first visible row, shifting its top by a given offset.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.View;
import android.widget.ListView;

@TargetApi(9)
@MinSdk(9)
class ListViewScrollHelper {
    static void keepScrollPosition(ListView listView, int offsetDifference) {
        int position = listView.getFirstVisiblePosition();
        if (position != -1) {
            View view = listView.getChildAt(0);
            if (view != null) {
                // A top of 10 with offsetDifference 4 places the row at 6; nothing happens when
                // there is no child view.
                listView.setSelectionFromTop(position, view.getTop() - offsetDifference);
            }
        }
    }
}
