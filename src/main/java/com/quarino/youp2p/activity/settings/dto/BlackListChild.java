/*
 * Holds one selectable blacklist entry as plain string fields (id, name, number) plus a checked
 * flag; nothing is validated, so the strings stay null until set.
 */
package com.quarino.youp2p.activity.settings.dto;

public class BlackListChild {
    private String id_;
    private String nome_;
    private String number_;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean isChecked;

    public String getId() {
        return id_;
    }

    public void setId(String id) {
        this.id_ = id;
    }

    public String getNome() {
        return nome_;
    }

    public void setNome(String nome) {
        this.nome_ = nome;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getNumber() {
        return number_;
    }

    public void setNumber(String number) {
        this.number_ = number;
    }
}
