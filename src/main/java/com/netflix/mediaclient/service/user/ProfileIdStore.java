package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.mediaclient.util.PreferenceUtils;

/**
 * The id of the current profile, kept in the preference useragent_current_profile_id, so that a cold start restores
 * the profile (ExtLogger and MslClientServiceProvider read it back).
 */
public final class ProfileIdStore {
    static final String PREF_CURRENT_PROFILE_ID = "useragent_current_profile_id";

    private final Context context;
    private final ServiceProvider serviceProvider;

    public ProfileIdStore(Context context, ServiceProvider serviceProvider) {
        this.context = context;
        this.serviceProvider = serviceProvider;
    }

    public String get() {
        return PreferenceUtils.getString(context, PREF_CURRENT_PROFILE_ID, null);
    }

    public void set(String profileId) {
        PreferenceUtils.putString(context, PREF_CURRENT_PROFILE_ID, profileId);
    }

    public void clear() {
        PreferenceUtils.remove(context, PREF_CURRENT_PROFILE_ID);
    }
}
