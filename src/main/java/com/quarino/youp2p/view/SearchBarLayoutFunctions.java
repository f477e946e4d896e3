/*
 * Switches an activity's header between a title with action buttons and a search field, opening or
 * closing the soft keyboard to match. Each showSearch attaches a fresh watcher of the given class
 * to the field and detaches the one from the previous call, so one watcher from this class is
 * attached at a time.
 */
package com.quarino.youp2p.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;

public class SearchBarLayoutFunctions<T extends TextWatcher> {
	
	protected TextView titleView;
	
	protected LinearLayout searchLayout;
	
	protected EditText searchText;
	
	protected LinearLayout buttonsLayout;
	
	private Activity context;
	
	private Class<T> textWatcher;
	
	private T currentWatcher;
	
	public SearchBarLayoutFunctions(Activity context, Class<T> text) {
		
		this.context = context;
		// Views are found in the activity by id, so its content view must already be set and
		// contain them; a missing id leaves a null that fails on first use.
		this.titleView = (TextView) context.findViewById(R.id.header_text);
		this.searchLayout = (LinearLayout) context.findViewById(R.id.search_layout);	
		this.buttonsLayout = (LinearLayout) context.findViewById(R.id.action_buttons);
		this.searchText = (EditText) context.findViewById(R.id.search_text);
		this.textWatcher = text;
		
	}
		
	public void showSearch(View v) {
				
		searchLayout.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.GONE);	
		buttonsLayout.setVisibility(View.GONE);	
		
        // Focus comes first so the keyboard opens for the search field.
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager)context.getSystemService(
              Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchText, 0);
        try {
			// A new watcher instance replaces the previous one on every showSearch; T needs an
			// accessible no-argument constructor.
			T watcher = textWatcher.newInstance();
			if (currentWatcher != null) {
				searchText.removeTextChangedListener(currentWatcher);
			}
			searchText.addTextChangedListener(watcher);
			currentWatcher = watcher;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
		
	public void hideSearch(View v) {
		
		searchLayout.setVisibility(View.GONE);
		titleView.setVisibility(View.VISIBLE);	
		buttonsLayout.setVisibility(View.VISIBLE);	
		// The current watcher stays attached, so clearing the text here also reaches it as a text
		// change.
		searchText.setText("");
		
		InputMethodManager imm = (InputMethodManager) this.context.getSystemService(
		    Context.INPUT_METHOD_SERVICE);
		// The field's window token tells the input method which window's keyboard to close.
		imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
			
	}
	
	public boolean isVisible() {
		return searchLayout.getVisibility()==View.VISIBLE;		
	}
}
