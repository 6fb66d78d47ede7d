/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BackendlessUser implements Serializable {
    final Map<String, Object> properties = new HashMap<String, Object>();

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setPassword(String password) {
        properties.put("password", password);
    }

    public String getEmail() {
        return (String) properties.get("email");
    }

    public String getObjectId() {
        return (String) properties.get("objectId");
    }
}
