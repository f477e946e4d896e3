/*
 * Shows ringtones as radio-button rows. A row is checked when its URI string equals the ringtone
 * URI stored in PreferencesManager. Tapping a radio button saves that row's URI and refreshes the
 * list, so every visible row binds again and only the new match stays checked. The selection is
 * kept only in preferences, never in the adapter.
 */
package com.quarino.youp2p.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.PreferencesManager;

import java.util.List;

public class RingtoneAdapterArray extends BaseAdapter {
    private Context context;
    private List<UriRingtone> ringtoneList;
    private RingtoneAdapterArray adapter;

    public RingtoneAdapterArray(Context context, List<UriRingtone> ringtoneList) {
        this.ringtoneList = ringtoneList;
        this.context = context;
        this.adapter = this;
    }


    @Override
    public int getCount() {
        return ringtoneList.size();
    }

    @Override
    public Object getItem(int i) {
        return ringtoneList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the list position.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	View rowView = convertView;
        // The context has to be an Activity, because the inflater comes from that cast.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        final UriRingtone ringtone = (UriRingtone) getItem(position);
        final RadioButton radioButton;
        final TextView titleText;

        // A recycled row reuses the views stored in its tag, so findViewById runs only once for
        // each new row.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.impostazioni_chat_tono_notifiche_list_item_checkbox, parent, false);
            radioButton = (RadioButton) rowView.findViewById(R.id.list_ring_check);
            titleText = (TextView) rowView.findViewById(R.id.list_ring_text);
            ViewHolder viewHolder = new ViewHolder(radioButton, titleText);
            rowView.setTag(viewHolder);
        } else {
        	ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        	radioButton = viewHolder.radioButton;
        	titleText = viewHolder.titleText;
        }

        String tono = PreferencesManager.getInstance(context).getRingtoneUri();
        titleText.setText(ringtone.getTitle());

        // Both this check and the click handler use getUri().toString(), so matching depends on
        // the exact same string form.
        if (tono.equals(ringtone.getUri().toString())){
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        // The listener is set again on every bind, because a recycled row would otherwise still
        // hold the position and ringtone of the item it showed before.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh binds the rows again on a later layout pass, so they read the URI
                // saved on the next line.
                setSelectedIndex(position);
                PreferencesManager.getInstance(context).setRingtoneUri(ringtone.getUri().toString());
            }
        });

        return rowView;
    }


    private static class ViewHolder {
        RadioButton radioButton;
        TextView titleText;

        public ViewHolder(RadioButton radioButton, TextView titleText) {
            this.radioButton = radioButton;
            this.titleText = titleText;
        }
    }


    /**
     * notifyDataSetChanged makes getView run again for the visible rows, which unchecks the old
     * selection.
     */
    private void setSelectedIndex(int position){
        adapter.notifyDataSetChanged();
    }
}
