package com.netflix.android.api.netflixsdk;

/**
 * The signed-in profile as the game sees it. gamerProfileId is the player's id in the game.
 */
public class NetflixProfile {
    public final String gamerProfileId;
    public final String loggingId;
    public final String netflixAccessToken;
    public final String ucid;
    public final Locale locale;

    public NetflixProfile(String gamerProfileId, String loggingId, String netflixAccessToken, String ucid,
            Locale locale) {
        this.gamerProfileId = gamerProfileId;
        this.loggingId = loggingId;
        this.netflixAccessToken = netflixAccessToken;
        this.ucid = ucid;
        this.locale = locale;
    }
}
