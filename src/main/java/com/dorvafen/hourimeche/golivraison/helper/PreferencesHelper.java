/*
 * Wraps one private SharedPreferences file. Simple values are read with defaults, and the user is
 * held as one JSON object that setUser merges into rather than replaces.
 */
package com.dorvafen.hourimeche.golivraison.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Local storage of the app, in the "golivraison" preferences file: the phone verification id, the
 * run flag (the greeting was shown) and the signed-in user, kept as JSON.
 */
public class PreferencesHelper {

    private static final String PREFERENCES = "golivraison";
    private static final String VERIFICATION_ID = "verificationId";
    private static final String RUN = "run";
    private static final String USER = "user";

    private SharedPreferences preferences;
    /**
     * One Gson instance, reused for reading and writing the user.
     */
    private Gson gson = new Gson();

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getVerificationId() {
        // null until setVerificationId has been called.
        return preferences.getString(VERIFICATION_ID, null);
    }

    public void setVerificationId(String verificationId) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // it sees the value.
        preferences.edit().putString(VERIFICATION_ID, verificationId).apply();
    }

    public boolean isRun() {
        return preferences.getBoolean(RUN, false);
    }

    public void setRun(boolean run) {
        preferences.edit().putBoolean(RUN, run).apply();
    }

    /**
     * Never null: without a stored user, an empty User is returned.
     */
    public User getUser() {
        // storedUser is never null, so Gson fills only the fields that are present; after
        // resetUserInfos every field holds its default.
        return gson.fromJson(storedUser(), User.class);
    }

    /**
     * Merges the given user into the stored one: only its non-null fields are written, so a
     * partial user (for example an id and a position) keeps the stored name, picture, etc.
     */
    public void setUser(User user) {
        // For example, a stored object with fields a=1 and b=2, merged with a user whose only
        // non-null field is b=3, becomes a=1 and b=3.
        JsonObject stored = storedUser();
        // Gson leaves null fields out of the tree, so only the set fields overwrite.
        for (Map.Entry<String, JsonElement> field : gson.toJsonTree(user).getAsJsonObject().entrySet())
            stored.add(field.getKey(), field.getValue());
        preferences.edit().putString(USER, stored.toString()).apply();
    }

    /**
     * Forgets the stored user, on sign-out.
     */
    public void resetUserInfos() {
        preferences.edit().remove(USER).apply();
    }

    private JsonObject storedUser() {
        // A missing key defaults to "{}", which parses to an empty object.
        return gson.fromJson(preferences.getString(USER, "{}"), JsonObject.class);
    }
}
