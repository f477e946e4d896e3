/*
 * Shows account movements as list rows with a date-time, a signed amount and a description. Rows
 * are recycled through a MovimentoViewHolder stored as the view's tag. formatDate turns the
 * service's separate date and time strings into one display string. getOrderedMovements sorts a
 * list by operation timestamp, oldest first, and can be used before building the adapter.
 */
package com.quarino.youp2p.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.Utils;

import it.zalravel.mobile.chatcash.services.output.Movimento;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 *  E' il custom adapter per la schermata dei movimenti effettuati
 */

public class MovementListAdapter extends ArrayAdapter<Movimento> {
	/**
	 * PIU and MENO are not read in the shown code; getView uses literal signs instead.
	 */
	private final static String PIU="+";
	private final static String MENO="-";
	private final static String CREDIT_SIGN="A"; // segno "A" = importo positivo, altrimenti negativo
	//il formatter per la data (in input il servizio ritorna in formato stringa una data yyyyMMdd)
	private DateFormat inputSdfDate = new SimpleDateFormat("yyyyMMdd");
	/**
	 * Unlike the other formatters, this one and the yyyyMMdd one use the default locale.
	 * SimpleDateFormat instances are not thread-safe, and each adapter has its own.
	 */
	private DateFormat inputSdfHour = new SimpleDateFormat("HH:mm:ss");
	//Formatter x l' output
	private SimpleDateFormat outputSdfDate = new SimpleDateFormat("dd MMM yyyy", Locale.ITALIAN);
	private SimpleDateFormat outputSdfHour = new SimpleDateFormat(" HH:mm", Locale.ITALIAN);
	
	public MovementListAdapter(Context ctx, List<Movimento> mList) {
		super(ctx, 0, mList);
	}
	
	/**
	 * Restituisce la lista ordinata (dalla piu remota alla piu recente)
	 * @param movements
	 * @return
	 */
	public static List<Movimento> getOrderedMovements(List<Movimento> movements) {
		// Sorts the given list in place and returns that same list, not a copy.
		Collections.sort(movements, new Comparator<Movimento>() {
			
			@Override
			public int compare(Movimento lhs, Movimento rhs) {
				int diff;
				// The difference is reduced to -1, 0 or 1 instead of being cast to int. A gap of
				// 5,000,000,000 ms would wrap when cast to int, but here it yields 1.
				long delta = lhs.getTimestampOperazione().getTime()-rhs.getTimestampOperazione().getTime();
				diff = delta < 0 ? -1 : (delta > 0 ? 1 : 0);
				return diff;
			}
		});
		return movements;
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		
		final Movimento items=getItem(position);
		MovimentoViewHolder singleItem = null;
		 
		// The child views are looked up only when a row is first inflated; recycled rows take them
		// back from the tag.
		if (view ==null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.list_movement_item, arg2, false);
			singleItem = new MovimentoViewHolder();
			singleItem.setData((TextView) view.findViewById(R.id.data));
			singleItem.setDescrizione((TextView) view.findViewById(R.id.descrizione));
			singleItem.setDescrizioneFull((TextView) view.findViewById(R.id.descrizioneEstesa));
			singleItem.setImporto((TextView) view.findViewById(R.id.importo));
			singleItem.setFullLayout((RelativeLayout) view.findViewById(R.id.fullLayout));
			singleItem.setDescriptionLayout((LinearLayout) view.findViewById(R.id.descriptionLayout));
			
			view.setTag(singleItem);
		}else {
			singleItem = (MovimentoViewHolder) view.getTag();
		}
	
			singleItem.getData().setText(formatDate(items.getDataOperazione(), items.getOraOperazione()));
			TextView importo = singleItem.getImporto();
			// Only segno "A" gives "+". Any other value, including null, gives "-".
			String segno = CREDIT_SIGN.equals(items.getSegno())?"+":"-";
			// A null amount leaves the field empty and drops the sign too.
			importo.setText(items.getImporto() != null?segno+Utils.formatTwoDecimal(items.getImporto(),true):"");

			singleItem.getDescrizione().setText(items.getDescrizione() != null?items.getDescrizione():"");

			singleItem.getDescrizioneFull().setText(items.getDescrizione() != null?items.getDescrizione():"");

			// Visibility is set on every call, so a recycled row is always reset to the full
			// layout with the description layout hidden.
			singleItem.getFullLayout().setVisibility(View.VISIBLE);
			singleItem.getDescriptionLayout().setVisibility(View.GONE);
		return view;
	}
	
	/**
	 * Either part may come out empty. A null or wrong-length date gives just the hour part, which
	 * starts with a space.
	 */
	private String formatDate(String datePartString, String hourPartString) {
		String datePart = "";
		String hourPart = "";
		//gestiamo la parte data del timestamp
		if (datePartString != null && datePartString.length() == 8) {
			try {
				datePart = outputSdfDate.format(inputSdfDate.parse(datePartString));
			} catch (ParseException e) {
				// If parsing fails, the string is rearranged by substrings into dd-MM-yyyy order
				// without checking that it is numeric.
				datePart = datePartString.substring(6, 8) + "-" + datePartString.substring(4, 6) + "-" + datePartString.substring(0, 4);
			}
		}
		//gestiamo la parte oraria del timestamp
		if (hourPartString != null && hourPartString.length() ==8) {
			try {
				// The output pattern starts with a space, so the hour is separated from the date
				// when the two are joined.
				hourPart = outputSdfHour.format(inputSdfHour.parse(hourPartString));
			} catch (ParseException e) {
				hourPart = " " + hourPartString.substring(0, 2) + ":" + hourPartString.substring(2, 4); 
			}
		}
		// The date is upper-cased, so the Italian month abbreviation appears in capitals.
		return datePart.toUpperCase(Locale.ITALIAN)+hourPart;
	}
	
	
	
	/**
	 * Holds the row's child views so that getView does not repeat findViewById on recycled rows.
	 */
	public class MovimentoViewHolder {

		private TextView descrizione;
		private TextView importo;
		private TextView data;
		private TextView descrizioneFull;


		private RelativeLayout fullLayout;
		private LinearLayout descriptionLayout;

		public TextView getDescrizione() {
			return descrizione;
		}
		public void setDescrizione(TextView descrizioneView) {
			this.descrizione = descrizioneView;
		}
		public TextView getImporto() {
			return importo;
		}
		public void setImporto(TextView importoView) {
			this.importo = importoView;
		}
		public TextView getData() {
			return data;
		}
		public void setData(TextView dataView) {
			this.data = dataView;
		}
		public TextView getDescrizioneFull() {
			return descrizioneFull;
		}
		public void setDescrizioneFull(TextView descrizioneEstesaView) {
			this.descrizioneFull = descrizioneEstesaView;
		}
		public RelativeLayout getFullLayout() {
			return fullLayout;
		}
		public void setFullLayout(RelativeLayout fullLayoutView) {
			this.fullLayout = fullLayoutView;
		}
		public LinearLayout getDescriptionLayout() {
			return descriptionLayout;
		}
		public void setDescriptionLayout(LinearLayout descriptionLayoutView) {
			this.descriptionLayout = descriptionLayoutView;
		}


	}

}
