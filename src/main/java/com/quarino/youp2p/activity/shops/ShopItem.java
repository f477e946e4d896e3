/*
 * Models one row of the shops list: a shop returned by the dynamic chat service, a fixed function
 * entry, or a separator with neither. Each constructor fills only its own field, so a shop row has
 * a null type and a function row has a null shop object. Callers tell rows apart by isSeparator
 * and by which field is non-null.
 */
package com.quarino.youp2p.activity.shops;

import com.quarino.youp2p.R;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;

public class ShopItem
{
	public enum ShopFunctionType
	{
		/**
		 * Each function pairs a label string resource with an icon drawable, read through the
		 * getters below.
		 */
		PAGA_ESERCENTE(R.string.menu_pay_shop, R.drawable.paga_esercente_ok_azur),
		PAGA_BOLLETTA(R.string.menu_pay_bill, R.drawable.paga_bolletta_ok_azur),
		RICARICA_TELEFONICA(R.string.menu_topup_phone, R.drawable.ricarica_telefonica_azur),
		SEGNALA_ESERCENTE(R.string.menu_report, R.drawable.segnala_carosello_azur);

		private int stringResId;
		private int imageResId;

		ShopFunctionType(int name, int drawable)
		{
			this.stringResId = name;
			this.imageResId = drawable;
		}

		public int getStringResId()
		{
			return stringResId;
		}

		public int getImageResId()
		{
			return imageResId;
		}
	}

	private RetrieveDynamicChatOutputObject retrieveDynamicChatOutputObject;
	private ShopFunctionType type;
	private boolean isSeparator;

	public ShopItem(RetrieveDynamicChatOutputObject retrieveDynamicChatOutputObject)
	{
		this.retrieveDynamicChatOutputObject = retrieveDynamicChatOutputObject;
		this.isSeparator = false;
	}

	public ShopItem(ShopFunctionType type)
	{
		this.type = type;
		this.isSeparator = false;
	}

	public ShopItem()
	{
		// A separator carries no shop object and no type; both stay null.
		this.isSeparator = true;
	}

	public RetrieveDynamicChatOutputObject getRetrieveDynamicChatOutputObject()
	{
		return retrieveDynamicChatOutputObject;
	}

	public void setRetrieveDynamicChatOutputObject(RetrieveDynamicChatOutputObject retrieveDynamicChatOutputObject)
	{
		this.retrieveDynamicChatOutputObject = retrieveDynamicChatOutputObject;
	}

	public ShopFunctionType getType()
	{
		return type;
	}

	public void setType(ShopFunctionType type)
	{
		this.type = type;
	}

	public boolean isSeparator()
	{
		return isSeparator;
	}

	public void setSeparator(boolean isSeparator)
	{
		this.isSeparator = isSeparator;
	}

}
