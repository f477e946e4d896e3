/*
 * Request bean carrying tipoRapporto, idRapporto and a BigDecimal limit. All three start null,
 * since the constructor only calls the InputBean constructor.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.math.BigDecimal;

public class EditLimitsPlus extends InputBean {

    public EditLimitsPlus() {
        super();
    }

    private String tipoRapporto;
    public String getTipoRapporto() { return tipoRapporto; }
    public void setTipoRapporto(String tipoRapporto) { this.tipoRapporto = tipoRapporto; }

    private String idRapporto;
    public String getIdRapporto() { return idRapporto; }
    public void setIdRapporto(String idRapporto) { this.idRapporto = idRapporto; }

    /**
     * BigDecimal keeps the limit as an exact decimal, so a value such as 10.10 is not rounded the
     * way a double would be.
     */
    private BigDecimal limit;
    public BigDecimal getLimit() { return limit; }
    public void setLimit(BigDecimal limit) { this.limit = limit; }

}
