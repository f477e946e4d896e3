// Stand-in for the pager adapter base of the emojicon library, which no registry here serves.
// The emoji popup's pages extend it and hand it to the support ViewPager, so it is a PagerAdapter
// whose subclasses give the pages.
package unnamed;

import android.support.v4.view.PagerAdapter;

public abstract class BasePagerAdapter extends PagerAdapter {
}
