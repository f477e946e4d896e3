/*
 * One menu section as read by Gson. The JSON keys id, nome and listaSottoSezioni fill the fields,
 * and the accessors drop each field's trailing underscore.
 */
package com.quarino.youp2p.utils.listparser;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Sezione {
	@SerializedName(value = "id")
	private String id_;
	@SerializedName(value = "nome")
	private String nome_;
	/**
	 * Stays null when the JSON lacks this key.
	 */
	@SerializedName(value = "listaSottoSezioni")
	private List<SottoSezione> sottoSezioni_;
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
	public List<SottoSezione> getSottoSezioni() {
		return sottoSezioni_;
	}
	public void setSottoSezioni(List<SottoSezione> sottoSezioni) {
		this.sottoSezioni_ = sottoSezioni;
	}
	
	
}
