/*
 * Callback with one no-argument action method for contact search.
 */
package com.quarino.youp2p.view;

public interface IContactSearchAction {
	
	public void executeAction();

}
