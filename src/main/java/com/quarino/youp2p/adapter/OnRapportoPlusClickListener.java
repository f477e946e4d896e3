/*
 * Callback reporting that a Rapporto of type T was checked or unchecked.
 */
package com.quarino.youp2p.adapter;

import it.zalravel.mobile.common.userprofile.services.output.Rapporto;

public interface OnRapportoPlusClickListener<T extends Rapporto> {

	
	public void onRapportoPlusChecked(T rapportoPlus, boolean isChecked);
	
}
