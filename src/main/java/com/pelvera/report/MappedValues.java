/*
 * Holds a JSON view and a ContentValues view of the same mapped fields and writes each numeric
 * value to both, skipping whichever container is null.
 */
package com.pelvera.report;

import android.content.ContentValues;

import org.json.JSONException;
import org.json.JSONObject;

public final class MappedValues {

	/**
	 * The mapper that created this instance. It is not read within this class.
	 */
	final AnnotationMapper owner;

	public JSONObject json;
	public ContentValues values;

	public MappedValues(AnnotationMapper owner,JSONObject jObj,ContentValues cValues) {
		this.owner = owner;
		this.json = jObj;
		this.values = cValues;
	}

	
	
	/**
	 * A JSONException from put is swallowed, so a value JSON rejects, such as NaN, still reaches
	 * the ContentValues.
	 */
	public final void putDouble(String name, double value){
			// double
			
			try {
				if (json != null)
					json.put(name, value);
			} catch (JSONException e) {
			}
			if (values != null)
				values.put(name, value);
	}
	
	
	public final void putLong(String name, long value){
		// long
		
		try {
			if (json != null)
				json.put(name, value);
		} catch (JSONException e) {
		}
		if (values != null)
			values.put(name, value);
}
	
	
	public final void putShort(String name, short value){
		
		try {
			if (json != null)
				json.put(name, value);
		} catch (JSONException e) {
		}
		
		if (values != null)
			values.put(name, value);
	}
}
