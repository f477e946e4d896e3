/*
 * Fills the shops list with three kinds of rows: function entries, one section separator and shop
 * rows built from a dynamic chat object. getItemViewType picks the kind from the item, and getView
 * inflates or recycles the matching layout, caching its child views in a holder kept in the view
 * tag. Function rows either send a user who is not enrolled to enrollment or open the QR scanner
 * or phone recharge screen in the host ShopsActivity. Shop rows fetch the user's profile on tap
 * and open the detail screen with a flag derived from it.
 */
package com.quarino.youp2p.activity.shops;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.ShopsActivity;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.activity.settings.RechargePhoneFragment;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;

import java.util.ArrayList;

public class ShopArrayAdapter extends ArrayAdapter<ShopItem> {

    private ShopsActivity activity;
    private ArrayList<ShopItem> shopItems;
    /**
     * ListView keeps one recycle pool per type index, so this must cover every type constant 0 to
     * 2.
     */
    private static final int ITEM_VIEW_TYPE_COUNT = 3;
    private static final int ITEM_VIEW_TYPE_SHOP_ITEM = 0;
    private static final int ITEM_VIEW_TYPE_FUNCTION = 1;
    private static final int ITEM_VIEW_TYPE_SEPARATOR = 2;
    private boolean isEnrolled;

    public ShopArrayAdapter(ShopsActivity shopsActivity, ArrayList<ShopItem> shopItems, boolean isEnrolled) {
        super(shopsActivity, 0, shopItems);
        this.activity = shopsActivity;
        this.shopItems = shopItems;
        this.isEnrolled = isEnrolled;
    }

    public ArrayList<ShopItem> getShopItems() {
        return shopItems;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        ShopItem item = getItem(position);
        return getItemViewType(item);
    }

    /**
     * The separator flag is checked first, so a separator wins even if it carries a chat object;
     * an item without a chat object is a function row.
     */
    private int getItemViewType(ShopItem item) {
        if (item.isSeparator()) {
            return ITEM_VIEW_TYPE_SEPARATOR;
        }
        else if (item.getRetrieveDynamicChatOutputObject() == null) {
            return ITEM_VIEW_TYPE_FUNCTION;
        }
        else {
            return ITEM_VIEW_TYPE_SHOP_ITEM;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // ListView only hands back a convertView of the same type, so its tag holds the holder
        // class of this branch.
        final ShopItem item = getItem(position);
        View vi = convertView;
        final int viewType = getItemViewType(item);
        if (viewType == ITEM_VIEW_TYPE_FUNCTION) {
            final ImageView icon;
            final TextView text;
            if (convertView == null) {
                vi = LayoutInflater.from(getContext()).inflate(R.layout.fragment_chat_phone_contacts_item, parent, false);
                icon = (ImageView) vi.findViewById(R.id.function_icon);
                text = (TextView) vi.findViewById(R.id.function_text);
                vi.setTag(new FunctionViewHolder(icon, text));
            }
            else {
                FunctionViewHolder holder = (FunctionViewHolder) vi.getTag();
                icon = holder.icon;
                text = holder.text;
            }

            // Icon and label come from resources of the item's type enum.
            icon.setImageResource(item.getType().getImageResId());
            text.setText(item.getType().getStringResId());

            // The listener is set on every bind because a recycled view may still carry the
            // previous item's.
            vi.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // isEnrolled is fixed at construction; without enrollment the OK button starts
                    // EnrollActivity at "stepInitial" and cancel only dismisses.
                    if (!isEnrolled) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(activity.getString(R.string.warning));
                        builder.setMessage(activity.getString(R.string.register_card));
                        builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(activity, EnrollActivity.class);
                                intent.putExtra("step", "stepInitial");
                                activity.startActivity(intent);
                            }
                        });
                        builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        // Types other than these two do nothing on tap.
                        switch (item.getType()) {
                            case PAGA_ESERCENTE:
                                // The scanner opens in CAMERA mode with no phone number, using the
                                // activity's base context.
                                activity.executeTransition(QrCodeFragment.getInstance(activity.getBaseContext(), activity, QrCodeFragment.QrCodeType.CAMERA, null));
                                break;
                            case RICARICA_TELEFONICA:
                                activity.executeTransition(RechargePhoneFragment.getInstance(activity));
                                break;
                        }
                    }
                }
            });
        }
        else if (viewType == ITEM_VIEW_TYPE_SEPARATOR) {
            final SeparatorViewHolder separator;
            if (convertView == null) {
                vi = LayoutInflater.from(getContext()).inflate(R.layout.contacts_list_separator_item, parent, false);
                separator = new SeparatorViewHolder();
                separator.setSeparator((TextView) vi.findViewById(R.id.contact_separator));
                vi.setTag(separator);
            }
            else {
                separator = (SeparatorViewHolder) vi.getTag();
            }
            // Every separator shows the same fixed title; nothing from the item is used.
            separator.getSeparator().setText(activity.getString(R.string.lista_convezionati_title));
            // Separator rows don't react to taps.
            vi.setOnClickListener(null);
        }
        else {
            final EmojiconTextView name;
            final TextView letter;
            final ImageView photo;
            final ImageView imageDetail;
            final TextView state;
            if (convertView == null) {
                vi = LayoutInflater.from(getContext()).inflate(R.layout.contacts_list_item, parent, false);
                name = (EmojiconTextView) vi.findViewById(R.id.contact_name);
                letter = (TextView) vi.findViewById(R.id.contact_letter);
                // The green circle background is set only at inflation and stays with the recycled
                // view.
                letter.setBackgroundDrawable(Utils.getDrawable(activity, R.drawable.circle_letter_green));
                photo = (ImageView) vi.findViewById(R.id.contact_photo);
                imageDetail = (ImageView) vi.findViewById(R.id.icona_dettaglio_contatto);
                state = (TextView) vi.findViewById(R.id.contact_state);
                vi.setTag(new ContactViewHolder(name, letter, photo, imageDetail, state));
            }
            else {
                ContactViewHolder holder = (ContactViewHolder) vi.getTag();
                name = holder.name;
                letter = holder.letter;
                photo = holder.photo;
                imageDetail = holder.detailIcon;
                state = holder.state;
            }

            final RetrieveDynamicChatOutputObject outputObject = item.getRetrieveDynamicChatOutputObject();

            // The image string is Base64-decoded into the photo; any failure falls back to the
            // name's first letter, as when there is no image.
            if (outputObject.getImage() != null) {
                try {
                    photo.setVisibility(View.VISIBLE);
                    letter.setVisibility(View.INVISIBLE);
                    photo.setImageBitmap(Utils.getBitmapFromBase64String(outputObject.getImage()));
                }
                catch (Throwable t) {
                    photo.setVisibility(View.INVISIBLE);
                    letter.setVisibility(View.VISIBLE);
                    letter.setText(Utils.getFirstLetter(outputObject.getName()));
                }
            }
            else {
                photo.setVisibility(View.INVISIBLE);
                letter.setVisibility(View.VISIBLE);
                letter.setText(Utils.getFirstLetter(outputObject.getName()));
            }
            name.setText(outputObject.getName());
            state.setText(outputObject.getDescription());

            // NEGOZIO rows hide the detail icon and DONAZIONI rows show ente_convenzionato; other
            // types leave whatever state the recycled view had.
            if(RetrieveDynamicChatOutputObject.DynamicChatOutputType.NEGOZIO.getTipoStringa().equals(outputObject.getType())){
                imageDetail.setVisibility(View.GONE);
            }else if(RetrieveDynamicChatOutputObject.DynamicChatOutputType.DONAZIONI.getTipoStringa().equals(outputObject.getType())){
                imageDetail.setVisibility(View.VISIBLE);
                imageDetail.setImageResource(R.drawable.ente_convenzionato);
            }

            vi.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The profile is fetched on each tap; the flag passed to setListAdapter is
                    // true only when a profile arrives, its type isn't "L" and isFlagRapportoPlus
                    // is true. Every branch then opens the detail screen.
                    ProfileP2PPlus.getInstance(getContext()).getProfilePlus(new GetProfilePlusCallback() {
                        @Override
                        public void getProfilePlus(ProfileP2PPlusOutput output) {
                            if(output != null) {
                                if (output.getProfileType().equals("L")) {
                                    activity.setListAdapter(outputObject, false);
                                    activity.executeTransitionDetail();
                                } else if (!output.isFlagRapportoPlus()) {
                                    activity.setListAdapter(outputObject, false);
                                    activity.executeTransitionDetail();
                                } else {
                                    activity.setListAdapter(outputObject, true);
                                    activity.executeTransitionDetail();
                                }
                            }else{
                                activity.setListAdapter(outputObject, false);
                                activity.executeTransitionDetail();
                            }
                        }
                    });
                }
            });
        }
        return vi;
    }

    /**
     * Caches the shop row's child views so recycled rows skip findViewById.
     */
    private static class ContactViewHolder {
        public TextView letter;
        public EmojiconTextView name;
        public TextView state;
        public ImageView photo;
        public ImageView detailIcon;

        public ContactViewHolder(EmojiconTextView name, TextView letter, ImageView photo, ImageView detailIcon, TextView state) {
            this.name = name;
            this.letter = letter;
            this.photo = photo;
            this.detailIcon = detailIcon;
            this.state = state;
        }
    }

    private static class SeparatorViewHolder {
        private TextView separator;

        public TextView getSeparator() {
            return separator;
        }

        public void setSeparator(TextView separator) {
            this.separator = separator;
        }
    }

    private static class FunctionViewHolder {
        public TextView text;
        public ImageView icon;

        public FunctionViewHolder(ImageView icon, TextView text) {
            this.icon = icon;
            this.text = text;
        }
    }
}
