package com.quarino.youp2p.utils.listparser;

import unnamed.JsonField;

/**
 * One menu entry inside a section, filled from JSON by key name.
 */
public class SottoSezione {
	@JsonField(value = "id")
	private String id_;
	/**
	 * Accessors for this field are named isBox and setBox, so only the annotation ties it to the
	 * JSON key.
	 */
	@JsonField(value = "isBox")
	private boolean isBox;
	@JsonField(value = "nome")
	private String nome_;
	@JsonField(value = "icona")
	private String icona_;
	@JsonField(value = "fragmentName")
	private String fragmentName_;
	/**
	 * A primitive boolean, so a missing key leaves it false.
	 */
	@JsonField(value = "checkMailNeeded")
	private boolean checkMailNeeded;
	/**
	 * Accessors are isChecked and setChecked, so the JSON key comes only from the annotation; a
	 * missing key leaves it false.
	 */
	@JsonField(value = "isChecked")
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

	public boolean isBox() {
		return isBox;
	}

	public void setBox(boolean isBox) {
		this.isBox = isBox;
	}
	
	
}
