/*
 * Builds the ringtone list once in onCreate. The app's bundled sound comes first, then each
 * notification sound from the system RingtoneManager cursor. onCreateView gives that same list to
 * RingtoneAdapterArray, which stores the selection, and the back arrow hands control back to the
 * activity.
 */
package com.quarino.youp2p.activity.settings;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;

import java.util.ArrayList;
import java.util.List;

import unnamed.StepFragment;

public class RingtoneNotificationFragment extends StepFragment<IFuelOrSettingsStep>{
	private List<UriRingtone> listRingtone;
	
	public static RingtoneNotificationFragment getInstance() {
		RingtoneNotificationFragment ringtoneFragment = new RingtoneNotificationFragment();
		return ringtoneFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listRingtone = new ArrayList<UriRingtone>();
		// Uses getActivity(), so it depends on the fragment already being attached, which is true
		// by onCreate.
		loadRingtoneList();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is not declared in this class and so comes from StepFragment.
		rootView = inflater.inflate(R.layout.impostazioni_chat_tono_notifiche, container, false);
					
		ListView listView = (ListView) rootView.findViewById(R.id.list_ringtone);
		final RingtoneAdapterArray adapter = new RingtoneAdapterArray(getActivity(), listRingtone);
		listView.setAdapter(adapter);
		
		ImageView arrowBack = (ImageView) rootView.findViewById(R.id.back_button);
		arrowBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		
		return rootView;
	}
	
	private void loadRingtoneList(){
		// first entry is the app's bundled ringtone resource
		Uri defaultUri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.ping);
		UriRingtone uriRingtone = new UriRingtone();
		uriRingtone.setTitle(getString(R.string.title_ringtone));
		uriRingtone.setUri(defaultUri);
		listRingtone.add(uriRingtone);
		RingtoneManager manager = new RingtoneManager(getActivity());
		manager.setType(RingtoneManager.TYPE_NOTIFICATION);
		Cursor cursor = manager.getCursor();
		
		// Each cursor row becomes one item, and the cursor position is also the index passed to
		// getRingtoneUri.
		while(cursor.moveToNext()){
            UriRingtone item = new UriRingtone();
            // Column 1 is read as the item's title.
            item.setTitle(cursor.getString(1));
            item.setUri(manager.getRingtoneUri(cursor.getPosition()));
			listRingtone.add(item);
		}
	}	
}
