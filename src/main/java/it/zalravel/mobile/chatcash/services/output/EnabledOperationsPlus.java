/*
 * Gathers short string codes, one per operation, as public constants. The class has no state or
 * methods and is not a DataWrapperOutput. The seventeen values are all distinct, one or two
 * letters long, and a new code must not repeat any of them.
 */
package it.zalravel.mobile.chatcash.services.output;

public class EnabledOperationsPlus {

    public static final String BONIFICO = "B";

    public static final String HOME_BANKING = "HB";

    public static final String ESTINGUI = "E";

    public static final String NOTIFICHE_SONORE = "NS";

    public static final String GESTIONE_MASSIMALI = "MA";

    public static final String RAPPORTO_PREDEFINITO = "RP";

    public static final String RIMBORSO_DISPONIBILITA = "RD";

    public static final String SALDO_MOVIMENTI = "SM";

    public static final String SPORTELLO_AUTOMATICO = "SA";

    public static final String ABILITA_CARTA = "AC";

    public static final String CARTA_PAGAMENTO = "CP";

    public static final String OPERAZIONI_ESTERO = "OE";

    public static final String PAGAMENTI_CC = "PC";

    public static final String PAGAMENTI_INTERNET = "PI";

    public static final String RICHIESTA_CARTA_CC = "CC";

    public static final String RIMUOVI_CARTA = "RC";

    public static final String SOSTITUZIONE_CARTA = "SC";
}
