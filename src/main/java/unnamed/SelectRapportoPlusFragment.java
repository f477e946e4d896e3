package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.IRapportiPlusStep;
import com.quarino.youp2p.adapter.OnRapportoPlusClickListener;
import com.quarino.youp2p.adapter.RapportoPlusListAdapter;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBCreditCardProfilePlusOutputBean;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.view.AlertUtils;

import it.zalravel.mobile.common.userprofile.services.input.RapportoNotificationPlus;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;
import it.zalravel.mobile.common.userprofile.services.output.Rapporto;
import it.zalravel.mobile.common.userprofile.services.output.RapportoPlus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe che gestisce la visualizzazione dell'elenco dei rapporti ai fini dell'abilitazione ai pagamenti
 * del borsellino Anonimo.
 */
public class SelectRapportoPlusFragment extends StepFragment<IRapportiPlusStep> implements OnRapportoPlusClickListener {

    private static final String ARG_RAPPORTO_PLUS = "RAPPORTO_PLUS";
    private static final String ARG_FROM_ENROLL = "fromEnroll";
    private static final String ARG_ADD_CARD = "addCard";
    private static final String ARG_ID_BORSELLINO = "idBorsellino";
    private static final String ARG_NOTIFICATIONS = "notifications";

    private Button continueButton;
    private boolean enableAll;

    /**
     * Controlla se current flow e' di enroll o se e' di abilita pagamenti
     */
    private boolean enrollFlow;
    private boolean addCard;
    private String idBorsellino;

    private List<RapportoPlus> rapportiPlus;
    private List<RapportoPlus> visibleRapporti;
    private RapportoPlusListAdapter<RapportoPlus> adapter;
    private RapportoPlus selected;
    private List<RapportoNotificationPlus> notifications;

    /**
     * Creates the fragment without notifications, addCard or idBorsellino; those then read as
     * null, false and null in onCreate.
     */
    public static SelectRapportoPlusFragment newInstance(GetPositionsPlusOutput lista, boolean fromEnroll) {
        final SelectRapportoPlusFragment frg = new SelectRapportoPlusFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_RAPPORTO_PLUS, lista);
        args.putBoolean(ARG_FROM_ENROLL, fromEnroll);
        frg.setArguments(args);
        return frg;
    }

    /**
     * Metodo statico che instanzia il fragment e gli passa le notifiche.
     */
    public static SelectRapportoPlusFragment newInstanceWithNotifications(GetPositionsPlusOutput lista, boolean fromEnroll,
                                                                          boolean addCard, List<RapportoNotificationPlus> notifications, String idBorsellino) {
        final SelectRapportoPlusFragment frg = new SelectRapportoPlusFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_RAPPORTO_PLUS, lista);
        args.putBoolean(ARG_FROM_ENROLL, fromEnroll);
        args.putBoolean(ARG_ADD_CARD, addCard);
        args.putString(ARG_ID_BORSELLINO, idBorsellino);
        //Aggiungo all'interno del fragment l'elenco delle notifiche.
        args.putSerializable(ARG_NOTIFICATIONS, (Serializable) notifications);
        frg.setArguments(args);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        GetPositionsPlusOutput output = b.getParcelable(ARG_RAPPORTO_PLUS);
        // The arguments must hold a GetPositionsPlusOutput; both factory methods always put one,
        // and its rapporto list is iterated later without a null check.
        rapportiPlus = output.getRapportoPlusList();
        enableAll = Utils.calculateFlagEnableAll(output.isFlagEnableAll());
        enrollFlow = b.getBoolean(ARG_FROM_ENROLL);
        // The default false applies when the fragment was built with newInstance, which never
        // writes this key.
        addCard = b.getBoolean(ARG_ADD_CARD, false);
        idBorsellino = b.getString(ARG_ID_BORSELLINO, null);
        notifications = (List<RapportoNotificationPlus>) b.getSerializable(ARG_NOTIFICATIONS);
        // Filled in onCreateView, which empties it first so a repeated onCreateView
        // does not add the same rapporti again.
        visibleRapporti = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_select_positions, container, false);

        final TextView cTextViewImpostaPricinpale = (TextView) v.findViewById(com.quarino.youp2p.R.id.open_borsellino);
        final Button cButtonEnrollNotNow = (Button) v.findViewById(R.id.btn_enroll_not_now);
        final ListView cListViewPositionPlus = (ListView) v.findViewById(com.quarino.youp2p.R.id.positions_list);
        final TextView messageText = (TextView) v.findViewById(R.id.description_message);
        this.continueButton = (Button) v.findViewById(R.id.btn_continue);

        // Gestisco la customizzazione dei comportamenti in base
        // al flusso in cui mi ritrovo
        if (enrollFlow) {
            //Messaggio specifico di abilitazione ai pagamenti
            final View header = v.findViewById(R.id.header);
            header.setVisibility(View.GONE);
            cTextViewImpostaPricinpale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String ricorda = getContext().getResources().getString(R.string.alert_not_enable_payments_title);
                    final String messaggioAcconsento = getContext().getResources().getString(com.quarino.youp2p.R.string.alert_not_enable_payments_card_text);
                    AlertUtils.showConfirmOperation(getContext(), ricorda, messaggioAcconsento, new ConfirmAlertDialogCallback() {
                        @Override
                        public void pressOk() {
                            // The null id and type with true tells the step that the user chose to
                            // go on without enabling payments; the "not now" button sends false
                            // instead.
                            step.stepSetRapportoPrincipale(null, null, true);
                        }
                    }, true);
                }
            });
            cButtonEnrollNotNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    step.stepSetRapportoPrincipale(null, null, false);
                }
            });
            messageText.setText(getResources().getString(R.string.portafoglio_impostazioni_abilita_pagamenti_cc_desc2));
        } else {
            TextView messageTitleText = (TextView) v.findViewById(com.quarino.youp2p.R.id.atm_ricarica_carta_title);
            if(addCard)
                messageTitleText.setText(getResources().getString(R.string.add_card_title));
            else {
                messageTitleText.setText(getResources().getString(R.string.portafoglio_borsellino_rimborso_disponibilita_header));
                // The extra title line is hidden only for the refund flow; when adding a card it
                // stays visible.
                v.findViewById(R.id.title_message).setVisibility(View.GONE);
            }
            messageText.setText(getResources().getString(R.string.portafoglio_impostazioni_abilita_pagamenti_cc_desc3));
            cButtonEnrollNotNow.setVisibility(View.GONE);
            cTextViewImpostaPricinpale.setVisibility(View.GONE);
            View backButton = v.findViewById(R.id.back_button);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }

        //Gestione della possibilita di visualizzazione dei rapporti nella lista.
        if (enableAll) {
            //Comportamento del controllo lista.
            cListViewPositionPlus.setVisibility(View.VISIBLE);
            //Inizializzo la lista dei rapporti che devono essere mostrati sull'adapter.
            visibleRapporti.clear();
            if (enrollFlow) {
                //Durante il flusso di enrollment devono essere mostrati tutti i rapporti attivi.
                for (RapportoPlus r : rapportiPlus) {
                    if (r.isActive())
                        visibleRapporti.add(r);
                }
            } else {
                //Durante il flusso di abilita pagamenti per borsellino devono essere visualizzati soltanto i rapporti da notificare.
                //Inizializzo un lista di IDRapporto da comparare quando devo visualizzare la lista di rapporti plus all'utente.
                List<String> listaNotifiche = new ArrayList<>();
                //Iteriamo l'elenco delle notifiche cosi da valutare quali sono abilitate.
                if (notifications != null && !notifications.isEmpty()) {
                    for (RapportoNotificationPlus n : notifications) {
                        if (n.isNotification()) {
                            listaNotifiche.add(n.getIdRapporto());
                        }
                    }
                }
                //Iteriamo i rapporti presenti sul dispositivo e comparo l'elenco delle notifiche (IDRapporto) con l'ID del rapporto Plus presente sul device.
                for (RapportoPlus p : rapportiPlus) {
                    // A rapporto is shown when flagged locally or when its id matches an enabled
                    // notification; for example, notifications enabling "R1" and "R3" show those
                    // two plus any rapporto with isNotifiche().
                    if (p.isNotifiche() || listaNotifiche.contains(p.getIdRapportoPlus())) {
                        visibleRapporti.add(p);
                    }
                }
                /**
                 * Aggiunta la gestione della visualizzazione della carta
                 * all'interno la lista dei rapporti plus.
                 */
                if(addCard && idBorsellino != null) {
                    DBCreditCardProfilePlusOutputBean card =
                            DBHelper.getInstance(getActivity()).getCreditCardProfilePlusOutput(idBorsellino);
                    if (card != null) {
                        RapportoPlus rapportoPlus = new RapportoPlus();
                        rapportoPlus.setIdRapportoPlus(idBorsellino);
                        rapportoPlus.setTipologia("B");
                        rapportoPlus.setIdChatRapp(card.getIdChatRapp());
                        rapportoPlus.setDescrizione(card.getCustomName());
                        rapportoPlus.setCodStato(card.getStatus());
                        visibleRapporti.add(rapportoPlus);
                    }
                }
            }
            //Caricamento dell'adapter.
            adapter = new RapportoPlusListAdapter<>(getActivity(), visibleRapporti, this, false, false);
            cListViewPositionPlus.setAdapter(adapter);
            // Iterate over the list and pick the first active rapporto
            for (RapportoPlus r : visibleRapporti) {
                if (r.isActive()) {
                    //Imposta come selezionato il primo elemento attivo della lista.
                    adapter.setRapportoPlusChecked(r);
                    break;
                }
            }
        } else {
            cListViewPositionPlus.setVisibility(View.GONE);
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // - Verifico che la lista sia presente e contenga dei valori.
                // - Avvio la fase di setRapportoPrincipale.
                if (enableAll) {
                    final List<RapportoPlus> data = adapter.getRapportoPlusListChecked();
                    if (!data.isEmpty()) {
                        // The first checked entry wins; if none is checked, the value last set
                        // through setSelectedRapporto is kept, and when that is null the click
                        // does nothing.
                        selected = data.get(0);
                    }
                    if (selected != null) {
                        step.stepSetRapportoPrincipale(selected.getIdRapportoPlus(), selected.getTipologia(), false);
                    }
                } else {
                    step.stepSetRapportoPrincipale(null, null, false);
                }
            }
        });
        return v;
    }

    /**
     * Valorizzo l'interno della variabile selected con il valore del rapporto plus correttamente selezionato (checked).
     */
    public void setSelectedRapporto(final RapportoPlus selected, boolean checked) {
        // The continue button follows the last checkbox event, so unchecking an entry disables it
        // until another is checked.
        this.continueButton.setEnabled(checked);
        if (checked)
            this.selected = selected;
        else
            this.selected = null;
    }

    /**
     * Gestico l'evento di selezione del rapporto plus
     */
    @Override
    public void onRapportoPlusChecked(Rapporto rapporto, boolean checked) {
        // The adapter is built with RapportoPlus items, so the cast holds for every callback it
        // sends.
        setSelectedRapporto((RapportoPlus) rapporto, checked);
    }
}
