/*
 * Provides a raw ArrayList that prints itself as JSON text. toString and toJsonString both go
 * through the static toJson, which writes the elements in iteration order, separated by commas
 * inside brackets, and hands each non-null element to JsonValue.toJson.
 */
package com.dorvalia.one.utility.json;

import sdk.core.JsonAware;
import sdk.core.JsonValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A JSON array.

 */
public class JSONArray
        extends ArrayList
        implements JsonAware, List {

    /**
     * Encode a list into JSON text.
     * 
     * @param collection
     * @return JsonString
     */
    public static String toJson(List collection) {
    	// A null list gives the literal text null, not an empty array, while an empty list gives
    	// "[]".
    	String jsonText= null;
    	if(collection == null) {
    		jsonText = "null";
    	} else {
    		// The first flag puts a comma before every element except the first. For example, a
    		// list holding two nulls becomes "[null,null]".
    		boolean first = true;
            StringBuffer buf = new StringBuffer();
            
            Iterator iter=collection.iterator();
            buf.append('[');//start
            while(iter.hasNext()) {
                if(first) {//没有','
                    first = false;
                } else {
                    buf.append(',');
                }
                Object value=iter.next();
                
                // Null elements are written directly as null, without calling JsonValue.
                if (value == null) {
                	buf.append("null");
                } else {
                	buf.append(JsonValue.toJson(value));
                }
            }
            buf.append(']');//end
            jsonText = buf.toString();
    	}
    	return jsonText;
    }

    @Override
    public String toJsonString() {
        return toJson(this);
    }

    /**
     * Encode this as JSON text into a String.
     */
    @Override
    public String toString() {
        return toJsonString();
    }
}
