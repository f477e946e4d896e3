/*
 * One menu entry, filled by Gson from the JSON keys named in its annotations, with plain accessors
 * and no logic.
 */
package com.quarino.youp2p.utils.listparser;

import com.google.gson.annotations.SerializedName;

public class SottoSezione {
	@SerializedName(value = "id")
	private String id_;
	/**
	 * A boolean key missing from the JSON leaves its field false, the Java default, because Gson
	 * sets only the fields it finds.
	 */
	@SerializedName(value = "isBox")
	private boolean isBox;
	@SerializedName(value = "nome")
	private String nome_;
	@SerializedName(value = "icona")
	private String icona_;
	@SerializedName(value = "fragmentName")
	private String fragmentName_;
	@SerializedName(value = "checkMailNeeded")
	private boolean checkMailNeeded;
	@SerializedName(value = "isChecked")
	private boolean isChecked;
	
	public boolean isCheckMailNeeded() {
		return checkMailNeeded;
	}

	public void setCheckMailNeeded(boolean checkMailNeeded) {
		this.checkMailNeeded = checkMailNeeded;
	}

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
	public String getIcona() {
		return icona_;
	}
	public void setIcona(String icona) {
		this.icona_ = icona;
	}
	public String getFragmentName() {
		return fragmentName_;
	}
	public void setFragmentName(String fragmentName) {
		this.fragmentName_ = fragmentName;
	}
	
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * The isBox and isChecked fields reuse their JSON key names, so their getters are isBox and
	 * isChecked and their setters are setBox and setChecked.
	 */
	public boolean isBox() {
		return isBox;
	}

	public void setBox(boolean isBox) {
		this.isBox = isBox;
	}
	
	
}
