package com.netflix.android.api.netflixsdk;

/**
 * A locale as language, country and variant, each may be null.
 */
public class Locale {
    public String language;
    public String country;
    public String variant;

    public Locale() {
    }

    public Locale(String language, String country, String variant) {
        this.language = language;
        this.country = country;
        this.variant = variant;
    }
}
