/*
 * Groups BlackListChild entries under an id and a name. The setter stores the given list reference
 * without copying it, so changes made through getListaUtenti reach the same list, and it stays
 * null until set.
 */
package com.quarino.youp2p.activity.settings.dto;

import java.util.List;

public class BlackListHeader {
    private String id_;
    private String nome_;
    private List<BlackListChild> listaUtenti_;

    public String getId() {
        return id_;
    }

    public void setId(String id) {
        this.id_ = id;
    }

    public String getNome() {
        return this.nome_;
    }

    public void setNome(String nome) {
        this.nome_ = nome;
    }

    public List<BlackListChild> getListaUtenti() {
        return listaUtenti_;
    }

    public void setListaUtenti(List<BlackListChild> listaUtenti) {
        this.listaUtenti_ = listaUtenti;
    }
}
