/*
 * Persists three MSL store JSON strings in app preferences under separate keys. Each getter
 * returns null when nothing was saved, and each setter overwrites the previous value. The pairs
 * are: NoConnectionError/ParseError for the general store, AuthFailureError for the ECC store and
 * JSONException for the RSA store.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import com.netflix.mediaclient.util.PreferenceUtils;

final class MslStorage implements com.netflix.msl.client.b.NoConnectionError {

   private final Context context;


   MslStorage(Context context) {
      this.context = context;
   }

   @Override
   public final String NoConnectionError() {
      return PreferenceUtils.getStringPref(this.context, "nf_msl_store_json", null);
   }

   @Override
   public final void ParseError(String json) {
      PreferenceUtils.putStringPref(this.context, "nf_msl_store_json", json);
   }

   @Override
   public final String AuthFailureError() {
      return PreferenceUtils.getStringPref(this.context, "nf_msl_ecc_store_json", null);
   }

   @Override
   public final void AuthFailureError(String json) {
      PreferenceUtils.putStringPref(this.context, "nf_msl_ecc_store_json", json);
   }

   @Override
   public final String JSONException() {
      return PreferenceUtils.getStringPref(this.context, "nf_msl_rsa_store_json", null);
   }

   @Override
   public final void JSONException(String json) {
      PreferenceUtils.putStringPref(this.context, "nf_msl_rsa_store_json", json);
   }
}
