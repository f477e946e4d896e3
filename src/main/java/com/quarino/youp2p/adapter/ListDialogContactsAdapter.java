/*
 * Builds the rows of a spinner listing a contact's items. Each row is a single TextView showing
 * the item type's label followed by its value.
 */
package com.quarino.youp2p.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.contact.ContactItem;

import java.util.ArrayList;

/**
 * Classe di supporto per costruire lo spinner che contiene la lista dei numeri associati al contatto da cui si vuole avviare la chat
 */

public class ListDialogContactsAdapter extends ArrayAdapter<ContactItem>{
    private Activity context;
    private ArrayList<ContactItem> values;

    public ListDialogContactsAdapter(Activity context, int id, ArrayList<ContactItem> values) {
        super(context, id, values);
        this.context = context;
        this.values = values;
    }
    
    @Override
    public int getCount(){
       return values.size();
    }

    @Override
    public long getItemId(int position){
       return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// A new view is inflated on every call and convertView is ignored, so no row is reused.
    	TextView txt = (TextView) this.context.getLayoutInflater().inflate(R.layout.custom_spinner,parent,false);
    		ContactItem i = values.get(position);
    	  	// A null value is replaced by an empty string, leaving just the type label, instead of
    	  	// the text "null".
    	  	txt.setText(i.getContactItemType().getItemLabel() + (i.getContactItemValue()!=null?i.getContactItemValue():""));
       return txt;
    }
}
