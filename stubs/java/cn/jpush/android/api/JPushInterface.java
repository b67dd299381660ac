// Stand-in for JPush (cn.jpush.android.api.JPushInterface), a push service these machines must not
// reach: getRegistrationID gives a random id made once per install and kept in the SharedPreferences
// file "jpush_stub".
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_stub";
    private static final String KEY_ID = "registration_id";

    /**
     * This install's registration id; "" for a null context, as the SDK gives "" before it registers.
     */
    public static synchronized String getRegistrationID(Context context) {
        if (context == null) return "";
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
