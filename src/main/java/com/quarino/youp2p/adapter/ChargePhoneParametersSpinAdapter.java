package com.quarino.youp2p.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.Utils;

import it.zalravel.mobile.common.phone.services.output.ChargePhoneAmount;

import java.math.BigDecimal;
import java.util.List;

/***
 * Adapter per gli elementi nella spinner relativa all'importo della ricarica telefonica
 *
 */
public class ChargePhoneParametersSpinAdapter extends ArrayAdapter<ChargePhoneAmount>
{
	private Activity context;
	private List<ChargePhoneAmount> values;
	
	/***
	 * Costruttore della classe
	 * 
	 *  @param  Activity context
	 *  @param  int textViewResourceId
	 *  @param  List<ChargePhoneAmount> values
	 *  
	 */
	public ChargePhoneParametersSpinAdapter(Activity context, int textViewResourceId, List<ChargePhoneAmount> values)
	{
		super(context, textViewResourceId, values);
		this.context 	= context;
		this.values 	= values;
		
		this.setDropDownViewResource(R.layout.custom_spinner);
	}
	
	/***
	 * Restituisce il numero di elementi nella lista degli importi
	 * 
	 *  @return int
	 *  
	 */	
	@Override
	public int getCount()
	{
		return values.size();
	}
	
	/***
	 * Restituisce l'elemento nella posizione index
	 * 
	 *  @param  int index
	 *  @return ChargePhoneAmount
	 *  
	 */	
	@Override
	public ChargePhoneAmount getItem(int index)
	{
		return values.get(index);
	}
	
	/***
	 * Restituisce l'id dell'elemento alla posizione position
	 * 
	 *  @param  int position
	 *  @return long
	 *  
	 */	
	@Override
	public long getItemId(int position)
	{
		return position;
	}	
	
	/***
	 * Restituisce la posizioneTaglio dell'elemento nella posizione position
	 * 
	 *  @param  int position
	 *  @return Integer
	 *  
	 */	
	public Integer getPosizioneTaglioFromPosition(int position)
	{
		// Accepts -1 from an empty selection and returns null instead of throwing; other negative
		// values still throw.
		if (position != -1 && position < this.values.size())
			return this.values.get(position).getPosizioneTaglio();
		else
			return null;		
	}

	
	/**
	 * Builds the amount from the item's importo; same null rule as above for -1 or an index past
	 * the end.
	 */
	public BigDecimal getImportoFromPosition(int position)
	{
		if (position != -1 && position < this.values.size())
			return new BigDecimal(this.values.get(position).getImporto());
		else
			return null;		
	}

	
	/***
	 * Restituisce la visualizzazione dell'elemento alla posizione position
	 * 
	 *  @param  int 	  position
	 *  @param  View 	  view
	 *  @param  ViewGroup parent
	 *  @return View
	 *  
	 */	
	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		TextView label=new TextView(this.context);
		
		label.setTextColor(Color.BLACK);
		// Both views show getTotale, not getImporto, so the displayed figure can differ from the
		// amount returned by getImportoFromPosition.
		label.setText(Utils.formatTwoDecimal(new BigDecimal(this.values.get(position).getTotale()), true));

		return label;
	}
	
	/***
	 * Restituisce la visualizzazione dell'elemento nel dropdown alla posizione position
	 * 
	 *  @param  int 	  position
	 *  @param  View 	  view
	 *  @param  ViewGroup parent
	 *  @return View
	 *  
	 */	
	@Override
	public View getDropDownView(int position, View view, ViewGroup parent)
	{
		TextView textview = (TextView)this.context.getLayoutInflater().inflate(R.layout.custom_spinner, parent, false);
		
		textview.setText(Utils.formatTwoDecimal(new BigDecimal(this.values.get(position).getTotale()), true));
		
		return textview;
	}
}
