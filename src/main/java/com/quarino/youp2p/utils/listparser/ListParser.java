/*
 * Reads a raw resource file into one string and parses it with Gson into a MenuList or an
 * IdPlacesList. The parsed result is cached in static fields. Both caches share a single filename
 * key, so switching between the two getters with different resource ids forces reloads.
 */
package com.quarino.youp2p.utils.listparser;

import android.util.Log;

import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.IdPlacesList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import com.google.gson.Gson;
import unnamed.PropertiesAppConfig;

public class ListParser {
	private static MenuList list_;
	private static IdPlacesList cateories;
	/**
	 * Holds the resource id last loaded by either getter. For example, getRawMenu(A), then
	 * getRawIdPlacesList(B), then getRawMenu(A) reloads A, because the key is now B.
	 */
	private static int filename = 0;

	/**
	 * readLine drops line breaks, so the result is the file's lines joined together. On an
	 * IOException the error is logged and whatever was read so far is returned.
	 */
	private static String loadListConfiguration(int resourceFile){
		InputStream is = YouP2PApplication.getAppContext().getResources().openRawResource(resourceFile);
	    BufferedReader rd = new BufferedReader(new InputStreamReader(is));
	    String line;
	    StringBuilder sb = new StringBuilder();
	    try {
	        while ((line = rd.readLine()) != null) {
	            sb.append(line);
	        }
	        rd.close();
	    } catch (IOException e) {
	    	Log.e("","Errore caricamento lista profilo");
	    } finally{
	    	try {
				rd.close();
			} catch (IOException e) {
				// The stack trace of a failed close is printed only when the configured
				// environment, lowercased, is not prd.
				if(!"prd".equals(PropertiesAppConfig.getInstance().getEnvironment().toLowerCase())){
					e.printStackTrace();
				}
			}
	    }
	    return sb.toString();
	}
	
	private static MenuList parseRawList(String json){
		Gson mapper = new Gson();
		MenuList list = mapper.fromJson(json, MenuList.class);
		return list;
	}
	
	private static IdPlacesList parseRawIdPlacesList(String json){
		Gson mapper = new Gson();
		IdPlacesList list = mapper.fromJson(json, IdPlacesList.class);
		return list;
	}
	
	
	public static MenuList getRawMenu(int inputFile){
		// Reloads when nothing is cached yet, or when the requested id differs from the last id
		// loaded by either getter.
		if(list_ == null || filename != inputFile){
			filename = inputFile;
			list_ = parseRawList(loadListConfiguration(inputFile));
		}
		return list_;
	};
	
	public static IdPlacesList getRawIdPlacesList(int inputFile){
		if(cateories == null || filename != inputFile){
			filename = inputFile;
			cateories = parseRawIdPlacesList(loadListConfiguration(inputFile));
		}
		return cateories;
	};
}
