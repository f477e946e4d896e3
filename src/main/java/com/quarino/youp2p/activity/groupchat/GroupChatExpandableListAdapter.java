/*
 * Feeds an ExpandableListView: each group is a section title, and its children are the GroupDetail
 * rows stored under that title. The child type is the GroupDetailType ordinal, so a recycled row
 * view is only reused for a row of the same kind. Every group is expanded as it is drawn, and each
 * child view hands its clicks to GroupChatActivity. The mute switch commits its new value only
 * after modifyGroup reports success, and admin rights are judged by whether the section starts
 * with the "add member" row.
 */
package com.quarino.youp2p.activity.groupchat;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.GroupChatActivity;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;

import it.zalravel.mobile.chatcash.services.input.SendGroupInput;

import java.util.HashMap;
import java.util.List;

/**
 * The group profile: a section per title of the list given, always expanded, whose rows are the
 * header (photo and name), the "add member" row, the members, the mute switch and the delete or
 * leave button. Every action runs through GroupChatActivity.
 */
public class GroupChatExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private GroupChatActivity activity;
	/**
	 * Section titles, in the order the groups appear; each one is also the key into details.
	 */
	private List<String> sections;
	private HashMap<String, List<GroupDetail>> details;

	public GroupChatExpandableListAdapter(Context context, GroupChatActivity activity, List<String> sections,
			HashMap<String, List<GroupDetail>> details) {
		this.context = context;
		this.activity = activity;
		this.sections = sections;
		this.details = details;
	}

	@Override
	public int getGroupCount() {
		return sections.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<GroupDetail> children = details.get(sections.get(groupPosition));
		// A title with no entry in the map has no children, which also keeps getChild from being
		// asked about it.
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return sections.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return details.get(sections.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which is why hasStableIds returns false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_parent_item, parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.item_title);
		title.setText(sections.get(groupPosition));

		// the sections never collapse
		((ExpandableListView) parent).expandGroup(groupPosition);

		return convertView;
	}

	@Override
	public int getChildTypeCount() {
		// One view type per enum constant, so every ordinal from getChildType falls in the range
		// Android expects.
		return GroupChatActivity.GroupDetailType.values().length;
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
		return ((GroupDetail) getChild(groupPosition, childPosition)).getType().ordinal();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		GroupDetail detail = (GroupDetail) getChild(groupPosition, childPosition);

		// Every type not named here falls to the default and is drawn as the delete or leave
		// button.
		switch (detail.getType()) {
			case HEADER:
				return getHeaderView(detail, convertView, parent);
			case ADD:
				return getAddView(convertView, parent);
			case CONTACT:
				return getContactView(groupPosition, detail, convertView, parent);
			case SWITCH:
				return getSwitchView(detail, convertView, parent);
			default:
				return getButtonView(detail, convertView, parent);
		}
	}

	/**
	 * Photo and name; a group the user has left (the detail's active flag) can't be edited.
	 */
	private View getHeaderView(GroupDetail detail, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.group_header_list_item, parent, false);
		}
		ImageView photo = (ImageView) view.findViewById(R.id.contact_photo);
		TextView letter = (TextView) view.findViewById(R.id.profile_letter);
		EditText name = (EditText) view.findViewById(R.id.group_name);
		ImageView pencil = (ImageView) view.findViewById(R.id.pencil_edit);

		name.setText(detail.getTitle());
		letter.setText(Utils.getFirstLetter(detail.getTitle()));

		// The image stays null when the header shows a letter, has no image, or fails to decode;
		// catching Throwable covers OutOfMemoryError too.
		Bitmap image = null;
		if (!detail.isPhotoIsLetter() && detail.getImage() != null) {
			try {
				image = Utils.getBitmapFromBase64String(detail.getImage());
			} catch (Throwable e) {
				image = null;
			}
		}
		photo.setImageBitmap(image);
		// Exactly one of the photo and the letter is visible at a time.
		photo.setVisibility(image != null ? View.VISIBLE : View.INVISIBLE);
		letter.setVisibility(image != null ? View.INVISIBLE : View.VISIBLE);

		boolean readOnly = detail.isActive();
		pencil.setVisibility(readOnly ? View.GONE : View.VISIBLE);
		// The listeners are cleared, not just the pencil hidden, because a recycled view may still
		// carry the listeners of an editable header.
		if (readOnly) {
			pencil.setOnClickListener(null);
			photo.setOnClickListener(null);
			letter.setOnClickListener(null);
		} else {
			pencil.setOnClickListener(activity.getPencilListener(view));
			View.OnClickListener cameraListener = activity.getOnCameraClickListener(view);
			photo.setOnClickListener(cameraListener);
			letter.setOnClickListener(cameraListener);
		}
		return view;
	}

	private View getAddView(View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.list_child_item, parent, false);
		}
		((ImageView) view.findViewById(R.id.item_icon)).setImageResource(android.R.drawable.ic_input_add);
		((TextView) view.findViewById(R.id.item_title)).setText(R.string.group_add_user_string);
		// The listener is set again on every bind, so a recycled view always carries the current
		// one.
		view.setOnClickListener(activity.onAddContactGroupListener());
		return view;
	}

	/**
	 * A member with photo or letter, name and status. The admin (the one who has the "add member"
	 * row) removes another member with a long press.
	 */
	private View getContactView(int groupPosition, final GroupDetail detail, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.contacts_list_item, parent, false);
		}
		GroupChatContact contact = detail.getContact();
		TextView letter = (TextView) view.findViewById(R.id.contact_letter);
		ImageView photo = (ImageView) view.findViewById(R.id.contact_photo);
		TextView name = (TextView) view.findViewById(R.id.contact_name);
		TextView state = (TextView) view.findViewById(R.id.contact_state);
		view.findViewById(R.id.icona_dettaglio_contatto).setVisibility(View.GONE);

		// Needs a non-null phone number on the member; a match with the stored number marks the
		// user's own row.
		boolean own = contact.getPhoneNumber().equals(PreferencesManager.getInstance(context).getPhoneNumber());
		String contactName = own ? context.getString(R.string.group_own_contact)
				: (contact.getName() != null ? contact.getName() : contact.getPhoneNumber());
		name.setText(contactName);
		state.setText(contact.getStatus());
		letter.setText(Utils.getFirstLetter(contactName));

		boolean setImage = false;
		if (contact.getPhotoThumbnail() != null) {
			try {
				photo.setImageURI(Uri.parse(contact.getPhotoThumbnail()));
				setImage = true;
			} catch (OutOfMemoryError e) {
				setImage = false;
			}
		}
		photo.setVisibility(setImage ? View.VISIBLE : View.INVISIBLE);
		letter.setVisibility(setImage ? View.INVISIBLE : View.VISIBLE);

		List<GroupDetail> section = details.get(sections.get(groupPosition));
		// For example, a section [ADD, CONTACT, CONTACT] marks the user as admin, while one
		// starting with HEADER does not.
		boolean isAdmin = !section.isEmpty() && section.get(0).getType() == GroupChatActivity.GroupDetailType.ADD;
		// A long press is offered only to an admin, for members other than the user, while the
		// activity is not read-only; otherwise it is cleared so a recycled row doesn't keep an
		// earlier one.
		if (isAdmin && !own && !activity.isReadOnly()) {
			view.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					activity.alertDialog(detail);
					return true;
				}
			});
		} else {
			view.setOnLongClickListener(null);
		}
		return view;
	}

	/**
	 * The mute switch; the new value is stored through modifyGroup and setMute, and the switch goes
	 * back when the change fails.
	 */
	private View getSwitchView(final GroupDetail detail, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.contact_profile_switch_item, parent, false);
		}
		((ImageView) view.findViewById(R.id.blocca_contatto)).setImageResource(R.drawable.mute);
		((TextView) view.findViewById(R.id.phone_textView)).setText(detail.getTitle());
		((TextView) view.findViewById(R.id.phone_number)).setText(detail.getDescription());

		final Switch muteSwitch = (Switch) view.findViewById(R.id.switch_button);
		// The old listener is removed before setChecked, or setting the stored value would fire it
		// and send an unwanted modifyGroup.
		muteSwitch.setOnCheckedChangeListener(null);
		muteSwitch.setChecked(detail.isMute());
		muteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				SendGroupInput input = new SendGroupInput();
				input.setMute(isChecked);
				activity.modifyGroup(context, input, new CallbackModifyGroup() {
					@Override
					public void onModifyGroupCompleted(boolean result) {
						if (result) {
							// The detail changes only on success, so every redraw shows the
							// confirmed value.
							detail.setMute(isChecked);
							activity.setMute();
						} else {
							// On failure the redraw runs setChecked with the unchanged
							// detail.isMute(), which puts the switch back where it was.
							notifyDataSetChanged();
						}
					}
				});
			}
		});
		return view;
	}

	private View getButtonView(GroupDetail detail, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.contacts_profile_single_button, parent, false);
		}
		((TextView) view.findViewById(R.id.textView)).setText(detail.getTitle());
		// The delete flag picks the delete-group listener; any other button leaves the group.
		view.setOnClickListener(detail.isDelete() ? activity.getDeleteGroupListener() : activity.getLeaveGroupListener());
		return view;
	}
}
