/*
 * Shows places as rows with the name, the street address and an icon picked by category. The icon
 * comes from matching the place's first category id against the category table read from
 * R.raw.categories. When nothing matches, or the place has no categories, the general drawable is
 * shown.
 */
package com.quarino.youp2p.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.Categories;
import com.quarino.youp2p.utils.Id;
import com.quarino.youp2p.utils.IdPlacesList;
import com.quarino.youp2p.utils.listparser.ListParser;

import it.zalravel.mobile.common.extra.services.output.ListPlacesOutput;

import java.util.List;

@SuppressLint("NewApi")
public class ListPlacesAdapter extends ArrayAdapter<ListPlacesOutput.Venue> {

	private Context ctx;
	private List<ListPlacesOutput.Venue> venues;
	private IdPlacesList idPlacesList;

	public ListPlacesAdapter(Context ctx, List<ListPlacesOutput.Venue> venues) {
		super(ctx, 0, 0, venues);
		this.ctx = ctx;
		this.venues = venues;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ListPlacesOutput.Venue item = getItem(position);
		if(view ==null)
			view = LayoutInflater.from(getContext()).inflate(R.layout.row_list_places, parent, false);

		// The category table is parsed again for every row that is drawn and kept only in this
		// field.
		idPlacesList=ListParser.getRawIdPlacesList(R.raw.categories);
		TextView name = (TextView) view.findViewById(R.id.place_name);
		TextView street = (TextView) view.findViewById(R.id.place_street);
		ImageView image = (ImageView) view.findViewById(R.id.image_category);
		name.setText(item.getName());
		street.setText(item.getLocation().getAddress());
		//prendo l'immagine in base alla categoria
		if(item.getCategories()!= null && item.getCategories().size()> 0){
				// Set first as the default, so a place whose category id matches no table entry
				// still shows the general icon.
				image.setImageResource(R.drawable.general);
				for (int i = 0; i < idPlacesList.getCategories().size(); i++) {
					Categories categoria= idPlacesList.getCategories().get(i);
					for(int j = 0; j<categoria.getIds().size(); j++){
						Id idTemp= categoria.getIds().get(j);
						// Only the first category of the place is compared. The break exits only
						// the inner loop, so the scan goes on through later categories and any
						// later match sets the image again.
						if(idTemp.getId().equals(item.getCategories().get(0).getId())){
							int resid = ctx.getResources().getIdentifier("@drawable/"+categoria.getIcona(), null, ctx.getPackageName());
							image.setImageResource(resid);
							break;
						}
					}
				}
			}else{
				image.setImageResource(R.drawable.general);
			}
		return view;
	}
}
