/*
 * Provides a raw HashMap that prints itself as a JSON object. toJson walks the entries in HashMap
 * iteration order, not insertion order, and writes each one as "key":value through appendEntry,
 * with commas between entries inside braces. Each key becomes text through String.valueOf and is
 * escaped, while each value's text comes from JsonValue.toJson.
 */
package com.dorvalia.one.utility.json;

import sdk.core.JsonAware;
import sdk.core.JsonValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A JSON object. Key value pairs are unordered. JSONObject supports
 * java.util.Map interface.
 * 
 */
public class JSONObject extends HashMap implements Map, JsonAware{
	
	/**
     * Encode this map as JSON text.
     */
    public static String toJson(Map map) {
    	String jsonText= null;
    	// A null map gives the literal text null, while an empty map gives "{}".
    	if(map == null) {
    		jsonText = "null";
    	} else {
    		boolean first = true;
            StringBuffer buf = new StringBuffer();
            Iterator iter = map.entrySet().iterator();
            buf.append('{');
            while(iter.hasNext()) {
                if(first) {
                    first = false;
                } else {
                    buf.append(',');
                }
                Map.Entry entry = (Map.Entry)iter.next();
                // String.valueOf turns a null key into the four-letter text null, which is then
                // quoted like any other key.
                appendEntry(String.valueOf(entry.getKey()), entry.getValue(), buf);
            }
            buf.append('}');
            jsonText = buf.toString();
    	}
    	return jsonText;
    }

    /**
     * Appends to the shared buffer. The returned string is the whole buffer so far, not just this
     * entry, and toJson ignores it.
     */
    private static String appendEntry(String key, Object value, StringBuffer buf) {
    	//start
        buf.append('"');
        //key
        if (key == null) {
        	buf.append("null");
		} else {
			// JsonValue.escape writes the escaped key straight into buf between the quotes. Values
			// are not quoted here, because their text comes whole from JsonValue.toJson.
			JsonValue.escape(key, buf);
		}
        //:
        buf.append('"').append(':');
        //value
        buf.append(JsonValue.toJson(value));
        
        return buf.toString();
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
