/*
 * Converts the stored profile list between a JSON array string and UserProfile objects. Each
 * element is built as UserProfileData, and each profile is written back from its toString, which
 * must itself be JSON. Parse and write errors are logged, not thrown.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileData;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.PrefUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The profile list kept in the preference useragent_userprofiles_data, as a JSON array of the profiles' JSON. */
final class UserProfileUtils {
    static List<UserProfile> parseProfiles(String json) {
        List<UserProfile> profiles = new ArrayList<>();
        try {
            // Any JSONException stops the loop and returns the profiles read so far, so unreadable
            // text gives an empty list.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                profiles.add(new UserProfileData(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Log.e("nf_userAgent_manager", "profiles JSON not parsed: " + e.getMessage());
        }
        return profiles;
    }

    static void saveProfiles(Context context, List<UserProfile> profiles) {
        JSONArray array = new JSONArray();
        try {
            for (UserProfile profile : profiles) {
                array.put(new JSONObject(profile.toString()));
            }
        } catch (JSONException e) {
            Log.e("nf_userAgent_manager", "profiles JSON not written: " + e.getMessage());
        }
        // This runs after the try, so a failure still saves what came before it: if the third
        // profile fails, the first two are written.
        PrefUtils.putString(context, "useragent_userprofiles_data", array.toString());
    }

    /** A kids profile is restricted. */
    static boolean isProfileRestricted(UserProfile profile) {
        return profile.isKidsProfile();
    }
}
