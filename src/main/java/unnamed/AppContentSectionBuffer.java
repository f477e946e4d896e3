package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.appcontent.AppContentSection;
import com.google.android.gms.games.appcontent.AppContentSectionRef;

import java.util.ArrayList;

/**
 * Groups rows into sections keyed by section_id, with card_id rows as children.
 */
public final class AppContentSectionBuffer extends EntityBuffer {
    private ArrayList<DataHolder> holders;
    
	@Override
	public void release() {
		// The superclass releases its own holder, the first of holders, first. This loop then
		// releases the extra holders from index 1 on, so index 0 is not released here.
		super.release();
		int size = holders.size();
		// the loop starts at the second holder
		for (int i = 1; i < size; i++) {
			DataHolder holder = holders.get(i);
			if (holder != null) {
				holder.close();
			}
		}
	}

	@Override
	protected String getPrimaryIdColumn() {
		return "section_id";
	}

	@Override
	protected Object getEntry(int position, int childCount) {
		return getSection(position, childCount);
	}

	@Override
	protected String getChildIdColumn() {
		return "card_id";
	}
	
	protected AppContentSection getSection(int pos, int childCount) {
		return new AppContentSectionRef(holders, pos, childCount);
	}

	protected AppContentSectionBuffer(ArrayList<DataHolder> holders) {
		super(holders.get(0));
		this.holders = holders;
	}
	
}
