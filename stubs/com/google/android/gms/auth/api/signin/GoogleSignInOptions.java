// Stand-in for Google sign-in's GoogleSignInOptions: the parse of its stored JSON form.
package com.google.android.gms.auth.api.signin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class GoogleSignInOptions {
    public final ArrayList<String> scopes;
    public final String accountName;
    public final String serverClientId;

    public GoogleSignInOptions(ArrayList<String> scopes, String accountName, String serverClientId) {
        this.scopes = scopes;
        this.accountName = accountName;
        this.serverClientId = serverClientId;
    }

    /**
     * Google's parse returns null for empty or null text; this stub instead fails while building
     * the JSONObject.
     */
    public static GoogleSignInOptions b(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        ArrayList<String> scopes = new ArrayList<>();
        JSONArray array = object.getJSONArray("scopes");
        for (int i = 0; i < array.length(); i++) {
            scopes.add(array.getString(i));
        }
        return new GoogleSignInOptions(scopes, object.optString("accountName", null), object.optString("serverClientId", null));
    }
}
