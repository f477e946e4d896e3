/*
 * Gson target for the menu JSON; its listaSezioni array fills the list of Sezione entries.
 */
package com.quarino.youp2p.utils.listparser;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MenuList {

	@SerializedName(value = "listaSezioni")
	private List<Sezione> sezioni_;
	
	public List<Sezione> getSezioni_() {
		return sezioni_;
	}
	public void setSezioni_(List<Sezione> list) {
		this.sezioni_ = list;
	}
	
}
