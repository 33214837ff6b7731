/*
 * Gson-mapped event with a name and a free-form map of extra fields, serialized as "name" and
 * "additional". getAdditional creates the map on first use. The name-only constructor, the id
 * constructor and addAdditional all go through getAdditional, so they never see a null map.
 */
package com.minevex.her.apiModels.postSpecific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class EventJSON {
    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("additional")
    private Map<String, Object> additional;

    public EventJSON() {}

    public EventJSON(String name) {
        mName = name;
        // Called only for its side effect, so additional is an empty map from the start instead of
        // null.
        getAdditional();
    }

    public EventJSON(String name, Map<String, Object> additional) {
        mName = name;
        this.additional = additional;
    }

    /**
     * For example, new EventJSON("open", 7) gives name "open" and additional {"id": 7}, with the
     * int boxed to an Integer.
     */
    public EventJSON(String name, int id) {
        mName = name;
        addAdditional("id", id);
    }


    public void setAdditional(Map<String, Object> additional) {
        this.additional = additional;
    }

    public Map<String, Object> getAdditional() {
        if (additional == null)
            additional = new HashMap<String, Object>();
        return additional;
    }

    /**
     * A repeated key replaces the earlier value, as HashMap.put does.
     */
    public void addAdditional(String key, Object val) {
        getAdditional().put(key, val);
    }
}
