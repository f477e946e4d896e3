/*
 * Binds a list of account-like items to rows showing an image, a description, an optional status
 * line and a checkbox, and tracks which items are checked in a map keyed by item. The constructor
 * gives every non-null item the same initial checked state. getView draws each row from that map
 * and installs a click handler that flips the item's state, while the public getters and setters
 * read or overwrite the same map. Whether the RapportoPlus rules apply (active flag, status text,
 * disabled rows) is decided once, from the first list element, and each click is reported to the
 * optional listener.
 */
package com.quarino.youp2p.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBRetrieveDynamicChatOutputBean;

import it.zalravel.mobile.common.userprofile.services.output.Rapporto;
import it.zalravel.mobile.common.userprofile.services.output.RapportoPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RapportoPlusListAdapter<T extends Rapporto> extends ArrayAdapter<T> {

    private static final int NOT_CHECKED = 0;
    private static final int CHECKED = 1;
    /**
     * Maps each tracked item to CHECKED or NOT_CHECKED; lookups use the items' equals and
     * hashCode, so equal items share one entry.
     */
    private HashMap<T, Integer> rapportoListMap;
    private boolean multipleSelection;
    private OnRapportoPlusClickListener<T> onRapportoClickListener;
    private boolean showDetails;
    private boolean readOnly;
    /**
     * Set only in the constructor, from the first element; when it is true every item is cast to
     * RapportoPlus in getView and the click handler.
     */
    private boolean isRapportoPlus;
    private DBHelper dbHelper;

    /**
     * Costruttore della classe
     */
    public RapportoPlusListAdapter(Context context, List<T> rapportoList, boolean multipleSelection, boolean checked) {
        this(context, rapportoList, null, multipleSelection, checked, false);
    }

    /**
     * Costruttore della classe
     */
    public RapportoPlusListAdapter(Context context, List<T> rapportoList, OnRapportoPlusClickListener<T> onRapportoClickListener, boolean multipleSelection, boolean checked) {
        this(context, rapportoList, onRapportoClickListener, multipleSelection, checked, false);
    }

    /**
     * Costruttore della classe
     */
    public RapportoPlusListAdapter(Context context, List<T> rapportoList, OnRapportoPlusClickListener<T> onRapportoClickListener, boolean multipleSelection, boolean checked, boolean readOnly) {
        super(context, 0, rapportoList);
        this.multipleSelection = multipleSelection;
        this.readOnly = readOnly;
        this.rapportoListMap = new HashMap<T, Integer>();
        // A null list leaves the map empty; null items are skipped because they cannot be keyed.
        if (rapportoList != null) {
            for (T positions : rapportoList) {
                if (positions == null) {
                    continue;
                }
                rapportoListMap.put(positions, checked ? CHECKED : NOT_CHECKED);
            }
        }
        this.onRapportoClickListener = onRapportoClickListener;
        this.showDetails = false;
        this.dbHelper = DBHelper.getInstance(context);
        if (rapportoList != null && !rapportoList.isEmpty() && rapportoList.get(0) instanceof RapportoPlus) {
            isRapportoPlus = true;
        } else {
            isRapportoPlus = false;
        }
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final T rapporto = getItem(position);

        RapportoPlusViewHolder holder;
        // Row views are inflated once and then recycled; the holder stored as the tag saves the
        // findViewById lookups when a row is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.positions_list_item, parent, false);
            holder = new RapportoPlusViewHolder();
            holder.setDescription((TextView) convertView.findViewById(R.id.position_descrition));
            holder.setActive((TextView) convertView.findViewById(R.id.position_active));
            holder.setCheckbox((ImageView) convertView.findViewById(R.id.position_checkbox));
            holder.setCardImage((ImageView) convertView.findViewById(R.id.card_image));
            convertView.setTag(holder);
        } else {
            holder = (RapportoPlusViewHolder) convertView.getTag();
        }
        final ImageView image = holder.getCardImage();
        // The card image is looked up in the local database on every bind, keyed by the item's
        // chat id formatted for card configurations; a stored Base64 image is decoded, otherwise
        // the default account icon is shown.
        DBRetrieveDynamicChatOutputBean dynamicChat = dbHelper.getDynamicChat(Utils.formatToDynamicChatConfigurationForCreditCards(rapporto.getIdChatRapp()));
        if (dynamicChat != null && dynamicChat.getImage() != null) {
            try {
                Bitmap bitmap = Utils.decodeBase64(dynamicChat.getImage());
                image.setImageBitmap(bitmap);
            } catch (OutOfMemoryError e) {
                image.setImageBitmap(null);
            }
        } else {
            image.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.conto_corrente_icon));
        }
        final ImageView checkbox = holder.getCheckbox();
        // Read-only rows mirror the map. Otherwise a RapportoPlus shows checked only if it is also
        // active, so an item that is checked but inactive is drawn unchecked.
        if (readOnly) {
            setBackgroundForCheckbox(checkbox, rapportoListMap.get(rapporto) == CHECKED);
        } else {
            if (isRapportoPlus) {
                setBackgroundForCheckbox(checkbox, ((rapportoListMap.get(rapporto) == CHECKED) && ((RapportoPlus) rapporto).isActive()));
            } else {
                setBackgroundForCheckbox(checkbox, rapportoListMap.get(rapporto) == CHECKED);
            }
        }
        // Inactive RapportoPlus rows are drawn at half opacity; plain items always count as
        // active.
        if (isRapportoPlus) {
            setBackgroundForActiveItem(convertView, ((RapportoPlus) rapporto).isActive());
        } else {
            setBackgroundForActiveItem(convertView, true);
        }

        holder.getDescription().setText(rapporto.getDescrizione());
        // The status text is cleared when hidden so that a recycled row does not keep the previous
        // item's status.
        if (showDetails && isRapportoPlus) {
            holder.getActive().setVisibility(View.VISIBLE);
            holder.getActive().setText(((RapportoPlus) rapporto).getStato());
        } else {
            holder.getActive().setVisibility(View.GONE);
            holder.getActive().setText(null);
        }
        // Inactive RapportoPlus rows are disabled and get no click handler, so they are neither
        // toggled nor reported to the listener.
        if (isRapportoPlus && ((RapportoPlus) rapporto).isActive() == false) {
            convertView.setEnabled(false);
            convertView.setOnClickListener(null);
        } else {
            convertView.setEnabled(true);
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Plain items toggle even in read-only mode, while a RapportoPlus toggles only
                    // when it is active and not read-only; when no toggle happens the listener
                    // still receives the unchanged state.
                    if (!isRapportoPlus ||
                            ((!readOnly) && ((RapportoPlus) rapporto).isActive() == true)) {
                        if (rapportoListMap.get(rapporto) == NOT_CHECKED) {
                            // Single selection: the first checked item found is set to NOT_CHECKED
                            // and every visible checkbox is redrawn unchecked before the clicked
                            // item is checked. For example, clicking B while A is checked leaves
                            // only B checked.
                            if (!multipleSelection) {
                                List<T> positionList = getRapportoPlusListChecked();
                                if (positionList.size() != 0) {
                                    T positions = positionList.get(0);
                                    if (positions != null) {
                                        rapportoListMap.put(positions, NOT_CHECKED);
                                        int childCount = parent.getChildCount();
                                        for (int i = 0; i < childCount; i++) {
                                            setBackgroundForCheckbox((ImageView) parent.getChildAt(i).findViewById(R.id.position_checkbox), false);
                                        }
                                    }
                                }
                            }
                            rapportoListMap.put(rapporto, CHECKED);
                            setBackgroundForCheckbox(checkbox, true);
                        } else {
                            rapportoListMap.put(rapporto, NOT_CHECKED);
                            setBackgroundForCheckbox(checkbox, false);
                        }
                    }
                    // The listener receives the state after the toggle: true when this click has
                    // just checked the item.
                    if (onRapportoClickListener != null) {
                        onRapportoClickListener.onRapportoPlusChecked(rapporto, rapportoListMap.get(rapporto) == CHECKED);
                    }
                }

            });

        }
        return convertView;
    }

    @Override
    public int getCount() {
        return rapportoListMap.size();
    }

    /**
     * Only stores the flag; rows use it the next time getView binds them.
     */
    public void setDisplayDetails(boolean displayDetails) {
        this.showDetails = displayDetails;
    }

    private void setBackgroundForCheckbox(ImageView checkbox, boolean checked) {
        if (checked) {
            checkbox.setBackgroundResource(R.drawable.conferma_azur);
        } else {
            checkbox.setBackgroundResource(R.drawable.custom_checkbox);
        }
    }

    private void setBackgroundForActiveItem(View convertView, boolean active) {
        if (active) {
            convertView.setAlpha(1);
        } else {
            convertView.setAlpha((float) 0.5);
        }
    }

    /**
     * Marks each given item checked and adds entries for items not yet tracked; checks already on
     * other items stay, even in single-selection mode, and no row is redrawn here.
     */
    public void setRapportoPlusListChecked(List<T> rapportoList) {
        for (T rapporto : rapportoList) {
            rapportoListMap.put(rapporto, CHECKED);
        }
    }

    public void setRapportoPlusChecked(T rapporto) {
        rapportoListMap.put(rapporto, CHECKED);
    }

    /**
     * Returns a new list in HashMap iteration order rather than adapter order; it is empty when
     * nothing is checked.
     */
    public List<T> getRapportoPlusListChecked() {
        List<T> result = new ArrayList<T>();
        for (Map.Entry<T, Integer> entry : rapportoListMap.entrySet()) {
            if (entry.getValue() == CHECKED) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    /**
     * Holds the four child views of an inflated row.
     */
    private static class RapportoPlusViewHolder {

        private ImageView cardImage;
        private TextView description;
        private TextView active;
        private ImageView checkbox;


        public TextView getDescription() {
            return description;
        }

        public void setDescription(TextView description) {
            this.description = description;
        }

        public ImageView getCheckbox() {
            return checkbox;
        }

        public void setCheckbox(ImageView checkbox) {
            this.checkbox = checkbox;
        }

        public TextView getActive() {
            return active;
        }

        public void setActive(TextView active) {
            this.active = active;
        }

		public ImageView getCardImage() {
			return cardImage;
		}

		public void setCardImage(ImageView cardImage) {
			this.cardImage = cardImage;
		}

    }

}
