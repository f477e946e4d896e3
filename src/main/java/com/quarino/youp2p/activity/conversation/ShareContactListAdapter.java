/*
 * Adapter that renders ShareContact items with two row layouts: a header layout (name, status, and
 * either a photo or a first-letter badge) and a detail layout (value and description). Declaring
 * two view types makes ListView hand back, as convertView, only rows inflated for the same type.
 * That is what lets getView cast the recycled view's tag straight to the matching holder class.
 * Each holder caches its child views, so findViewById runs only when a row is first inflated.
 */
package com.quarino.youp2p.activity.conversation;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.Utils;

import java.util.List;

public class ShareContactListAdapter extends ArrayAdapter<ShareContact> {
	
	private static final int ITEM_VIEW_TYPE_HEADER = 0;
	private static final int ITEM_VIEW_TYPE_DETAIL = 1;
	/**
	 * Must equal the number of distinct values getItemViewType can return (0 and 1 here), or the
	 * list's view recycling can mix up row layouts.
	 */
	private static final int ITEM_VIEW_TYPE_COUNT = 2;
	
	/**
	 * Kept for LayoutInflater.from in getView.
	 */
	private Context context;

	public ShareContactListAdapter(Context context, List<ShareContact> objects) {
		super(context, 0, objects);
		this.context = context;
	}
	
	@Override
    public int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

	@Override
    public int getItemViewType(int position) {
        // Delegates to the item-based overload so that getView and the ListView classify rows the
        // same way.
        return getItemViewType(getItem(position));
    }

	/**
	 * Only the HEADER type maps to the header layout; every other type, including any added later,
	 * is drawn as a detail row.
	 */
	public int getItemViewType(ShareContact contact) {
        if (contact.getType() == ShareContact.ShareContactListObjectDetail.HEADER) {
            return ITEM_VIEW_TYPE_HEADER;
        }
        return ITEM_VIEW_TYPE_DETAIL;
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Always assigned in one of the two cases, since the type helper returns only those two
		// values.
		View v = null;
		DetailViewHolder detailViewHolder = null;
		HeaderViewHolder headerViewHolder = null;
		ShareContact shareContact = getItem(position);
		switch (getItemViewType(shareContact)) {
            case ITEM_VIEW_TYPE_HEADER: 	               
		            // A null convertView means a new row: inflate it, look up its children once,
		            // and store the holder in the view's tag for later reuse.
		            if(convertView==null){
		            	LayoutInflater li = LayoutInflater.from(context);
						v = li.inflate(R.layout.share_contact_header,parent,false);
						
						headerViewHolder = new HeaderViewHolder();
						headerViewHolder.setContactName((TextView)v.findViewById(R.id.contact_name));
						headerViewHolder.setContactState((TextView)v.findViewById(R.id.contact_state));
						headerViewHolder.setContactLetter((TextView)v.findViewById(R.id.contact_letter));
						headerViewHolder.setContactPhoto((ImageView)v.findViewById(R.id.contact_photo));
						
						v.setTag(headerViewHolder);
		            }else{
		            	v = convertView;
		            	// Safe to cast, because ListView recycles rows only within the same view
		            	// type.
		            	headerViewHolder = (HeaderViewHolder) v.getTag();
		            }
		            
		            String name = shareContact.getDetail();
		            headerViewHolder.getContactName().setText(name);
		            // A null status is shown as an empty string, so a recycled row does not keep
		            // the previous contact's text.
		            headerViewHolder.getContactState().setText(shareContact.getDetailDescription() == null ? "" : shareContact.getDetailDescription());
		            
		            String urlPhoto = shareContact.getImage();
					// Show photo or first letter of the contact
					TextView contactLetter = headerViewHolder.getContactLetter();
					ImageView contactPhoto = headerViewHolder.getContactPhoto();
					
					// Example: a null or empty image string hides the photo and shows the first
					// letter of the name, such as "A" for "Anna" (via Utils.getFirstLetter).
					if(urlPhoto == null || urlPhoto.isEmpty()) {
						contactPhoto.setVisibility(View.GONE);
						contactLetter.setVisibility(View.VISIBLE);
						contactLetter.setText(Utils.getFirstLetter(name));
					}
					else {
						// If setting the image throws, the row falls back to the same letter badge
						// used when there is no photo.
						try {
							contactPhoto.setImageURI(Uri.parse(urlPhoto));
							contactPhoto.setVisibility(View.VISIBLE);
							// Both branches set both views' visibility, because a recycled row may
							// have been left in the other state.
							contactLetter.setVisibility(View.GONE);
						} catch (Exception e) {
							contactPhoto.setVisibility(View.GONE);
							contactLetter.setVisibility(View.VISIBLE);
							contactLetter.setText(Utils.getFirstLetter(name));
						}
					}
					break;
				
            case ITEM_VIEW_TYPE_DETAIL:
            	if(convertView==null){
            		LayoutInflater li = LayoutInflater.from(context);
					v = li.inflate(R.layout.share_contact_detail,parent,false);
					
					detailViewHolder = new DetailViewHolder();
					detailViewHolder.setDetail((TextView)v.findViewById(R.id.detail));
					detailViewHolder.setDetailDescription((TextView)v.findViewById(R.id.detail_description));					
					
	            	v.setTag(detailViewHolder);
	            }else{
	            	v = convertView;
	            	detailViewHolder = (DetailViewHolder) v.getTag();
	            }
            	
            	detailViewHolder.getDetail().setText(shareContact.getDetail());
            	// A null description is passed as is; TextView shows null as empty text.
            	detailViewHolder.getDetailDescription().setText(shareContact.getDetailDescription());
            	
            	break;

        }
		return v;
	}
	
	/**
	 * Caches the header row's four child views so that rebinding a recycled row needs no lookups.
	 */
	private class HeaderViewHolder
	{
		private TextView name;//text box for Contact name
	    private TextView state;//text box for Contact status
	    private TextView letter;//text box for Contact if no Image exist
	    private ImageView photo;//image View for contact Image
	    
	    public TextView getContactName() {
			return name;
		}
		public void setContactName(TextView mNameContact) {
			this.name = mNameContact;
		}
		public TextView getContactState() {
			return state;
		}
		public void setContactState(TextView mState) {
			this.state = mState;
		}
		public TextView getContactLetter() {
			return letter;
		}
		public void setContactLetter(TextView mFirstLetter) {
			this.letter = mFirstLetter;
		}
		public ImageView getContactPhoto() {
			return photo;
		}
		public void setContactPhoto(ImageView mContactPhoto) {
			this.photo = mContactPhoto;
		}
		
	}
	
	/**
	 * Detail-row counterpart of HeaderViewHolder, holding the value and its description label.
	 */
	private class DetailViewHolder
	{	
		private TextView detail;
        private TextView detailDescription;
		
        public TextView getDetail() {
			return detail;
		}
		public void setDetail(TextView detail) {
			this.detail = detail;
		}
		public TextView getDetailDescription() {
			return detailDescription;
		}
		public void setDetailDescription(TextView detailDescription) {
			this.detailDescription = detailDescription;
		}
	}
	

}
