package sdk.core;

import com.dorvalia.one.utility.json.JSONArray;
import com.dorvalia.one.utility.json.JSONObject;

import java.util.List;
import java.util.Map;

public class JsonValue {

    /**
     * Writes any value as JSON text; a value of a type JSON has not is written as the string of
     * its toString().
     */
    public static String toJson(Object value) {
        // Null becomes the JSON literal null, not a quoted string.
        if (value == null) {
            return "null";
        }
        // Checked first, so a Map or List that is JsonAware writes itself.
        if (value instanceof JsonAware) {
            return ((JsonAware) value).toJsonString();
        }
        if (value instanceof Map) {
            return JSONObject.toJson((Map) value);
        }
        if (value instanceof List) {
            return JSONArray.toJson((List) value);
        }
        // Numbers and booleans are written bare. A Character or an enum falls through and is
        // quoted.
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        StringBuffer buf = new StringBuffer();
        buf.append('"');
        escape(value.toString(), buf);
        buf.append('"');
        return buf.toString();
    }

    /**
     * Escapes quotes, backslashes and control characters of str into buf.
     */
    public static void escape(String str, StringBuffer buf) {
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // special indexes both tables. For example, a newline sits at 4 in the first and
            // becomes the 'n' at 4 in the second.
            int special = "\"\\\b\f\n\r\t".indexOf(ch);
            if (special >= 0) {
                buf.append('\\').append("\"\\bfnrt".charAt(special));
            } else if (ch < 0x20) {
                // Other control characters become four hex digits: 0x1f is written as a backslash,
                // u and 001f.
                buf.append(String.format("\\u%04x", (int) ch));
            } else {
                buf.append(ch);
            }
        }
    }
}
