package sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvalia.one.utility.json.JSONArray;
import com.dorvalia.one.utility.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonTest {

    @Test
    public void nestedValuesReadBackTheSame() throws Exception {
        JSONArray list = new JSONArray();
        list.add(1);
        list.add("two");
        list.add(null);
        JSONObject nested = new JSONObject();
        nested.put("ok", true);
        JSONObject map = new JSONObject();
        map.put("list", list);
        map.put("nested", nested);
        map.put("none", null);
        map.put("text", "say \"hi\" \\ then\nnext\u0001");

        org.json.JSONObject read = new org.json.JSONObject(map.toJsonString());

        assertEquals(1, read.getJSONArray("list").getInt(0));
        assertEquals("two", read.getJSONArray("list").getString(1));
        assertTrue(read.getJSONArray("list").isNull(2));
        assertEquals(true, read.getJSONObject("nested").getBoolean("ok"));
        assertTrue(read.isNull("none"));
        assertEquals("say \"hi\" \\ then\nnext\u0001", read.getString("text"));
        assertEquals("null", JSONArray.toJson(null));
        assertEquals("null", JSONObject.toJson(null));
    }
}
