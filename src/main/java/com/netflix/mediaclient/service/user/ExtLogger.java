/*
 * Holds the signed-in user's account and profile state, mirrors it into shared preferences, and
 * decides whether the current profile counts as signed in. Startup goes through loadFromStorage,
 * which reads the saved profile list and user, then restores the saved profile through
 * onProfileActivated only if MSL knows its id. Later profile fetches, profile switches and logout
 * update the same in-memory fields (profiles, currentProfile, currentUser, profileActivated) and
 * the ProfileIdStore, whose id is also what getMslRegistry hands out. getUserState reads those
 * fields, and several paths open login or profile-gate UI through the platform context's SDK UI
 * API.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.session.ProfileGuid;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.util.PrefUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.UserPrefs;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.session.UserSessionObserver;
import com.netflix.mediaclient.service.webclient.model.leafs.UserImpl;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExtLogger {
    /**
     * Cached profile list; null until loaded from storage, fetched or saved, and reset to null on
     * logout. onProfileActivated and findProfile search it.
     */
    private List<UserProfile> profiles;

    private UserProfile currentProfile;
    private User currentUser;
    /**
     * Set true by onProfileActivated for switch, delete and unlocked restore; only onLogout sets
     * it back to false. getUserState uses it to let a pin-locked profile count as usable.
     */
    private boolean profileActivated;

    final private Context appContext;
    final private PlatformClientContext platformContext;
    private final PinStore pinStore;
    final private ProfileIdStore profileIdStore;

    final private com.netflix.mediaclient.service.ServiceProvider serviceProvider;

    /**
     * Read from preferences once at construction; onProfileActivated writes later ids to
     * preferences, but this final field keeps the startup value, which loadFromStorage restores.
     */
    final private String currentProfileId;

    /**
     * Builds both stores from the platform's Android context and reads the saved profile id before
     * any other method runs.
     */
    ExtLogger(final PlatformClientContext platformClientContext, final Handler handler, final ServiceProvider serviceProvider) {
        this.platformContext = platformClientContext;
        this.appContext = platformClientContext.getAndroidContext();
        this.profileIdStore = new ProfileIdStore(appContext, serviceProvider);
        this.serviceProvider = serviceProvider;
        this.currentProfileId =
                PrefUtils.getString(appContext, "useragent_current_profile_id", null);
        this.pinStore = new PinStore(appContext);
    }

    /**
     * Looks up id in the cached list by guid; if the list is null or has no match, currentProfile
     * becomes null and nothing else happens. On a match it saves id as the current profile id, may
     * mark the profile activated and start a logging session, and applies the profile's primary
     * language.
     */
    public final void onProfileActivated(String id, ProfileActivatedSource source) {
        List<UserProfile> profileList = this.profiles;
        if (profileList == null) {
            this.currentProfile = null;
            Log.d("nf_userAgent_manager", "mListOfUserProfiles is null");
        } else {
            Iterator<UserProfile> iterator = profileList.iterator();

            UserProfile profile;
            do {
                if (!iterator.hasNext()) {
                    this.currentProfile = null;
                    Log.d("nf_userAgent_manager", "Activated ProfileId not found in list of user profiles: ");
                    return;
                }

                profile = (UserProfile)iterator.next();
            } while(!profile.getProfileGuid().equals(id));

            Log.d("nf_userAgent_manager", "profileActivated:: current user profile set to: %s", id);
            this.currentProfile = profile;
            PrefUtils.putString(this.appContext, "useragent_current_profile_id", id);
            // Marks activated for switchProfile and currentProfileDeleted, and for restoreProfile
            // only when the profile has no pin lock. Example: restoreProfile on a pin-locked
            // profile leaves profileActivated as it was, so getUserState reports
            // SignedInForceSelectProfile until a switch activates it.
            if (source != ProfileActivatedSource.switchProfile &&
                    (source != ProfileActivatedSource.restoreProfile || profile.isProfilePinLocked()) && source != ProfileActivatedSource.currentProfileDeleted) {
                Log.d("nf_userAgent_manager",
                        "%s, keep current profile as NOT activated. Current state: %b",
                        source.name(),
                        this.profileActivated);
            } else {
                Log.d("nf_userAgent_manager",
                        "ProfileActivatedSource is %s, mark current profile as activated", source);
                this.profileActivated = true;
                Logger.INSTANCE.startSession(new ProfileGuid(id));
            }

            // Hands the new profile's primary language to
            // AuthFailureError.ParseError(appContext).JSONException on every successful match,
            // whatever the source.
            com.netflix.msl.client.j.AuthFailureError.ParseError(this.appContext)
                    .JSONException(this.currentProfile.getPrimaryLanguage());
            String message;
            if (source == ProfileActivatedSource.restoreProfile) {
                Log.i("nf_userAgent_manager", "Re-init existing user on cold start, send check in.");
                if (this.currentProfile.isProfilePinLocked()) {
                    message = "Re-init existing user on cold start, profile is locked.";
                } else {
                    message = "Re-init existing user on cold start, profile is NOT locked.";
                }

                Log.i("nf_userAgent_manager", message);
            } else {
                Log.i("nf_userAgent_manager", "Login or switch profile, notify others...");

            }

        }
    }

     /**
      * Keeps newUser in memory and stores its toString() under useragent_user_data, which
      * loadFromStorage parses back with UserImpl; a null user is ignored and the previous one
      * kept.
      */
     final void persistUser(User newUser) {
        if (newUser == null) {
            Log.d("nf_userAgent_manager", "new user data is null");
        } else {
            this.currentUser = newUser;
            Context context = this.appContext;
            String key = "useragent_user_data";
            String json = this.currentUser.toString();
            if (Log.isLoggable()) {
                StringBuilder sb = new StringBuilder();
                Log.i("nf_service_user_agent", sb.append("persistUser ").append(json).toString());
            }
            PrefUtils.putString(context, key, json);
        }
    }

    /**
     * Inserts or replaces one profile by guid, then rewrites the whole list to preferences.
     */
    final void saveProfile(UserProfile profile) {
        // Loads the stored list first so a save before loadFromStorage does not drop saved
        // profiles; with no stored or parsable data it starts an empty list.
        if (this.profiles == null) {
            String userProfileJSON = PrefUtils.getString(this.appContext, "useragent_userprofiles_data", null);
            if (StringUtils.hasText(userProfileJSON)) {
                this.profiles = UserProfileUtils.parseProfiles(userProfileJSON);
            }
            if (this.profiles == null) {
                this.profiles = new ArrayList<>();
            }
        }
        Iterator<UserProfile> iterator = this.profiles.iterator();
        boolean found = false;
        // i ends as the index of the first matching guid. Example: list A, B, C and a profile with
        // B's guid gives i = 1, so B is replaced in place; no match appends at the end.
        int i = 0;
        while (iterator.hasNext()) {
            if (StringUtils.equalsNullSafe(((UserProfile) iterator.next()).getProfileGuid(), profile.getProfileGuid())) {
                found = true;
                break;
            }
            i++;
        }
        if (found) {
            profiles.set(i, profile);
        } else {
            profiles.add(profile);
        }
        UserProfileUtils.saveProfiles(this.appContext, this.profiles);
    }

    /**
     * Restores state on startup: profiles and user from preferences, then the saved profile if MSL
     * knows it. Profiles must be loaded before onProfileActivated runs, because it searches
     * this.profiles.
     */
    final void loadFromStorage() {
        UserImpl userInfo = null;
        String userProfilesJSON = PrefUtils.getString(this.appContext, "useragent_userprofiles_data", null);
        Log.d("nf_userAgent_manager", "User profiles JSON: %s", userProfilesJSON);
        if (userProfilesJSON != null) {
            this.profiles = UserProfileUtils.parseProfiles(userProfilesJSON);
        } else {
            Log.w("nf_userAgent_manager", "User profiles JSON not found!");
        }
        String userJSON = PrefUtils.getString(this.appContext, "useragent_user_data", null);
        Log.d("nf_userAgent_manager", "User JSON: %s", userJSON);
        if (userJSON != null) {
            if (Log.isLoggable()) {
                Log.i("nf_service_user_agent", "populateUser with json ".concat(userJSON));
            }
            // A present but blank user JSON sets currentUser to null instead of keeping the
            // earlier value.
            if (!StringUtils.isBlank(userJSON)) {
                userInfo = new UserImpl(userJSON);
                if (Log.isLoggable()) {
                    Log.i("nf_service_user_agent", "has user ".concat(String.valueOf(userInfo)));
                }
            }
            this.currentUser = userInfo;
        } else {
            Log.w("nf_userAgent_manager", "User JSON not found!");
        }
        String currentProfileId = this.currentProfileId;
        Log.d("nf_userAgent_manager", "Current profile ID: %s, user is logged in.", currentProfileId);
        // Uses the id read at construction; when MSL has no such profile nothing is activated and
        // profileIdStore is left untouched.
        MslAgent mslUserRegistry = (MslAgent) this.serviceProvider.getService("msl");
        if (!mslUserRegistry.hasProfile(currentProfileId)) {
            Log.i("nf_userAgent_manager", "User is NOT know to MSL! Do NOT activate profile!");
            return;
        }
        Log.i("nf_userAgent_manager", "User is known to MSL, check restrictions....");
        // Sets profileIdStore before activating so MSL requests go out under the restored profile;
        // restoreProfile activates only if the profile is not pin-locked.
        this.profileIdStore.set(currentProfileId);
        onProfileActivated(currentProfileId, ProfileActivatedSource.restoreProfile);
    }

    /**
     * Replaces the whole list and persists it, without touching currentProfile or activation
     * state.
     */
    final void onUserProfilesUpdated(List<UserProfile> profiles) {
        if (profiles == null) {
            Log.d("nf_userAgent_manager", "new userProfiles data is null");
        } else {
            this.profiles = profiles;
            Log.d("nf_userAgent_manager", "UserId for current profile: %s", this.profileIdStore.get());
            Log.i("nf_userAgent_manager", "New login there is no need to transfer anything.");
            UserProfileUtils.saveProfiles(this.appContext, this.profiles);

        }
    }

    final String getPackageName() {
        return this.appContext.getPackageName();
    }

     /**
      * Derives the state from memory only. No current profile gives NotSignedIn. A profile is
      * usable when not pin-locked, or when pin-locked but activated; a usable profile with gamer
      * profile id, logging id and gamer access token all non-null is SignedIn, anything else
      * SignedInForceSelectProfile. Example: pin-locked, not activated, all three ids set gives
      * SignedInForceSelectProfile.
      */
     final UserAgent.UserState getUserState() {
        if (this.currentProfile == null) {
            return UserAgent.UserState.NotSignedIn;
        }
        boolean signedIn;
        boolean profileUsable;
        evaluate: {
            if (!this.currentProfile.isProfilePinLocked()) {
                profileUsable = true;
            } else {
                profileUsable = this.profileActivated;
            }
            if (profileUsable) {
                UserProfile profile = this.currentProfile;
                if (profile.getGamerProfileId() != null &&
                        profile.getLoggingId() != null &&
                        profile.getGamerAccessToken() != null) {
                    signedIn = true;
                    break evaluate;
                }
            }
            signedIn = false;
        }
        return signedIn ? UserAgent.UserState.SignedIn : UserAgent.UserState.SignedInForceSelectProfile;
    }

    /**
     * Removes the persisted profiles, user and current profile id and marks logged out in one
     * apply; in-memory fields stay as they are, and onLogout clears those.
     */
    final void clearStorage() {
        UserPrefs prefs = new UserPrefs(this.appContext);
        prefs.remove("useragent_userprofiles_data");
        prefs.remove("useragent_user_data");
        prefs.remove("useragent_current_profile_id");
        prefs.putBoolean("nf_user_status_loggedin", false);
        prefs.apply();
    }

    final boolean isProfileActivated() {
        return this.profileActivated;
    }

    /**
     * Returns the startup value read in the constructor, not the id of a profile activated later.
     */
    public final String  getCurrentProfileId() {
       return this.currentProfileId;
    }

    public final List<UserProfile> getProfiles() {
        return profiles;
    }

     /**
      * Replaces the cached list with fresh data and re-finds the current profile by the id in
      * profileIdStore, carrying over ids the fetch left out. If that id is missing from the list,
      * the user is sent to login or switched to the account's primary profile with the profile
      * gate shown. coldStart adds a pin-lock or restriction check at the end.
      */
     public final void onUserProfilesFetched(List<UserProfile> userProfileList, boolean coldStart) {
        if (userProfileList == null) {
            Log.d("nf_userAgent_manager", "new userProfiles data is null");
        } else {
            this.profiles = userProfileList;
            Log.d("nf_userAgent_manager", "UserId for current profile: %s", this.profileIdStore.get());
            Iterator<UserProfile> iterator = userProfileList.iterator();
            // Stays true until a profile's guid matches profileIdStore; true after the loop means
            // the current profile is gone from the list.
            boolean anyProfile = true;
            while (true) {
                if (iterator.hasNext()) {
                    UserProfile userProfile = (UserProfile) iterator.next();
                    String profileGuid = userProfile.getProfileGuid();
                    if (profileGuid != null) {
                        if (userProfile.getProfileGuid().equals(this.profileIdStore.get())) {
                            Log.d("nf_userAgent_manager", "Current profile found: %s", userProfile);
                            // Values from the previous currentProfile; all stay null if there was
                            // none, so nothing is carried over.
                            String gamerProfileId = null;
                            String loggingId = null;
                            String gameAccToken = null;
                            if (this.currentProfile != null) {
                                gamerProfileId = this.currentProfile.getGamerProfileId();
                                loggingId = this.currentProfile.getLoggingId();
                                gameAccToken = this.currentProfile.getGamerAccessToken();
                            }
                            // For each of logging id, gamer profile id and gamer access token, a
                            // null in the fetched profile is filled from the previous one, so a
                            // fetch without them does not drop the signed-in state that
                            // getUserState checks.
                            if (userProfile.getLoggingId() != null) {
                                Log.d("nf_userAgent_manager", "New current profile logging ID: %s", userProfile.getLoggingId());
                            } else {
                                Log.d("nf_userAgent_manager", "Saving current profile logging ID: %s",  loggingId);
                                userProfile.setLoggingId(loggingId);
                            }
                            if (userProfile.getGamerProfileId() != null) {
                                Log.d("nf_userAgent_manager", "New current profile game profile ID: %s", userProfile.getGamerProfileId());
                            } else {
                                Log.d("nf_userAgent_manager", "Saving current profile game profile ID: %s", gamerProfileId);
                                userProfile.setGamerProfileId(gamerProfileId);
                            }
                            if (userProfile.getGamerAccessToken() != null) {
                                Log.d("nf_userAgent_manager", "New current profile game access Token received");
                            } else {
                                Log.d("nf_userAgent_manager", "Saving current profile game access Token");
                                userProfile.setGamerAccessToken(gameAccToken);
                            }
                            this.currentProfile = userProfile;
                            anyProfile = false;
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
            if (anyProfile) {
                // No stored user means no account to fall back to, so the login UI is shown.
                if (this.currentUser == null) {
                    Log.w("nf_userAgent_manager", "User not found.");
                    this.platformContext.getSdkUiApi().showLoginPasswordUi();
                } else {
                    Log.i("nf_userAgent_manager", "Current profile is deleted from account: %s", this.currentProfile);
                    Log.d("nf_userAgent_manager", "Switch to primary profile as for login: %s", this.currentUser.getUserGuid());
                    // Falls back to the account's user guid as the profile id; onProfileActivated
                    // then sets currentProfile to the matching entry, or to null if no profile
                    // carries that guid.
                    this.profileIdStore.set(this.currentUser.getUserGuid());
                    Log.d("nf_userAgent_manager", "After:: MSLUserCredentialRegistry getUserId: %s ", this.profileIdStore.get());
                    onProfileActivated(this.profileIdStore.get(), ProfileActivatedSource.currentProfileDeleted);
                    Log.i("nf_userAgent_manager", "Display profile gate, so user can select profile they want");
                    this.platformContext.getSdkUiApi().showProfileGate(ProfileGateReason.currentProfileDeletedElsewhere);
                }
            }
            // Saved after the carry-over, so the persisted list includes the reused ids, since the
            // matched profile object was changed in place.
            UserProfileUtils.saveProfiles(this.appContext, this.profiles);
            // On cold start the pin-lock check applies only when a current profile is set.
            if (coldStart && this.currentProfile != null && (this.currentProfile.isProfilePinLocked() || UserProfileUtils.isProfileRestricted(this.currentProfile))) {
                Log.i("nf_userAgent_manager", "Application cold start and current profile is pin locked, handle it by starting profile gate, so user can enter pin");
                this.platformContext.getSdkUiApi().showProfileGate(ProfileGateReason.currentProfilePinLocked);
            }
        }
    }

    /**
     * Same cold-start check as at the end of onUserProfilesFetched but without the null guard:
     * when coldStart is true, currentProfile must already be set.
     */
    public final void checkColdStartPinLock(boolean coldStart) {
        if (coldStart && (this.currentProfile.isProfilePinLocked() || UserProfileUtils.isProfileRestricted(this.currentProfile))) {
            Log.i("nf_userAgent_manager", "Application cold start and current profile is pin locked, handle it by starting profile gate, so user can enter pin");
            this.platformContext.getSdkUiApi().showProfileGate(ProfileGateReason.currentProfilePinLocked);
        }
    }

    final UserProfile getCurrentProfile() {
        return this.currentProfile;
    }

    public final ProfileIdStore getProfileIdStore() {
        return this.profileIdStore;
    }

    /**
     * Clears only memory and profileIdStore; persisted preferences stay until clearStorage runs.
     */
    final void onLogout(UserAgent.LogoutReason logoutReason) {
            Log.d("nf_userAgent_manager", "onLogout:: %s", logoutReason);
        this.profileIdStore.clear();
        this.currentProfile = null;
        this.profiles = null;
        this.currentUser = null;
        this.profileActivated = false;
        // Any reason other than SharedLogout writes a logout blob stamped with the current time
        // and this app's package name to the NGP store; a SharedLogout skips the write.
        if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
            Log.i("nf_userAgent_manager", "onLogout:: updating shared logout time.");
            NgpStoreApi ngpStoreApi = this.serviceProvider.getNgpStoreApi();
            Context context = this.appContext;
            NgpStoreApi.LogoutStoreBlob blob = new NgpStoreApi.LogoutStoreBlob();
            // Creation time and shared sign-out time share one clock reading.
            blob.creationTimeInMs = blob.sharedSignOutTime = System.currentTimeMillis();
            blob.writer = context.getPackageName();
            ngpStoreApi.writeLogoutStore(blob);
        } else {
            Log.i("nf_userAgent_manager", "onLogout:: not writing shared logout time");
        }
    }

     final User getCurrentUser() {
        return this.currentUser;
    }

    /**
     * Order matters: profileIdStore is set first, the profile is saved into the list so
     * onProfileActivated can find it, and the switchProfile activation always marks the profile
     * activated and starts a session. A null profiledata still updates profileIdStore and clears
     * currentProfile, without activation.
     */
    final void onProfileDataFetched(String profileid, UserProfile profiledata) {
        this.profileIdStore.set(profileid);
        Log.d("nf_userAgent_manager", "handleProfileDataFetched:: new profile %s, update...", profileid);
        if (profiledata != null) {
            saveProfile(profiledata);
            Log.d("nf_userAgent_manager", "handleProfileDataFetched:: set language to %s ", profiledata.getPrimaryLanguage());
            com.netflix.msl.client.j.AuthFailureError.ParseError(this.appContext)
                    .JSONException(profiledata.getPrimaryLanguage());
        }
        this.currentProfile = profiledata;
        Log.d("nf_userAgent_manager", "Set new profile %s", profiledata);
        if (profiledata != null) {
            onProfileActivated(profiledata.getProfileGuid(), ProfileActivatedSource.switchProfile);
        }
    }

    /**
     * Hands the pin to PinStore under the profile guid; getPinIfLocked reads it back.
     */
    final void storePin(String profileGuid, String pin) {
        pinStore.store(profileGuid, pin);
    }

    /**
     * Returns the first non-null profile whose guid equals guid, or null when the list is not
     * loaded, guid is blank or nothing matches.
     */
    final UserProfile findProfile(String guid) {
            if(this.profiles != null && !StringUtils.isBlank(guid)) {
                Iterator<UserProfile> iterator = this.profiles.iterator();

            while(iterator.hasNext()) {
               UserProfile profile = (UserProfile)iterator.next();
               if(profile != null && guid.equals(profile.getProfileGuid())) {
                  return profile;
               }
           }

              return null;
        } else {
            return null;
         }
    }

    /**
     * Returns the stored pin only for pin-locked profiles; unlocked ones give null without reading
     * PinStore.
     */
    final String getPinIfLocked(UserProfile userProfile) {
        if (userProfile.isProfilePinLocked()) {
            return pinStore.retrieve(userProfile.getProfileGuid());
        }
        return null;
    }

    /** The MSL user id requests go out under: the current profile's id, kept in profileIdStore. */
    public final MSLUserCredentialRegistry getMslRegistry() {
        // Each call builds a new wrapper, but all of them read and write the same profileIdStore,
        // so an id set through one is seen by the others and by this class.
        return new MSLUserCredentialRegistry() {
            @Override
            public String getUserId() {
                return profileIdStore.get();
            }

            @Override
            public void setUserId(String userId) {
                profileIdStore.set(userId);
            }
        };
    }

    /** Tells the user session observers that the user changed. */
    final void publishUpdate() {
        UserSessionObserver.getInstance().onUserChanged(appContext);
    }

    /**
     * Only logs; no state changes, and notifyUser has no effect beyond the log line.
     */
    final void onProfileRefreshFailed(boolean notifyUser) {
        Log.w("nf_userAgent_manager", "profile refresh failed, notifyUser=%b", notifyUser);
    }

    /**
     * False when there is no current profile or it has no guid; otherwise asks the MSL service
     * whether it holds that guid. Unlike loadFromStorage, it checks the current profile's guid
     * rather than the startup id.
     */
    final boolean isCurrentProfileKnownToMsl() {
        UserProfile userProfile = this.currentProfile;
        if (userProfile == null || userProfile.getProfileGuid() == null) {
            return false;
        }
        MslAgent mslUserRegistry = (MslAgent) this.serviceProvider.getService("msl");
        return mslUserRegistry.hasProfile(userProfile.getProfileGuid());
    }
}
