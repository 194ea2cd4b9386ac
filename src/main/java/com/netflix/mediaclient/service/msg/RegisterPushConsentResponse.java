/*
 * Holds a key-set identifier in two matching forms, a Base64 string and its decoded bytes. Each
 * one-argument constructor derives one form from the other and rejects empty input, while the
 * no-argument constructor leaves both fields null. The file also carries Gson-mapped nested types
 * for a "data" / "registerPushConsent" response shape, and a static helper that scales the alpha
 * of an ARGB color.
 */
package com.netflix.mediaclient.service.msg;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public final class RegisterPushConsentResponse {

   public class RegisterPushConsent {
   }

   public static class Data {
      @SerializedName("registerPushConsent")
      RegisterPushConsentResponse.RegisterPushConsent registerPushConsent;
   }

   public static class RootResponse {
      @SerializedName("data")
      public Data data;
   }

   // Scales the alpha channel of an ARGB color by the given 0-255 alpha.
   public static int applyAlpha(int color, int alpha) {
      int result;
      // Alpha 255 returns the color unchanged, and alpha 0 keeps only the RGB bits.
      if(alpha == 255) {
         result = color;
      } else {
         result = color & 16777215;
         if(alpha != 0) {
            // Adding alpha >> 7 bumps alpha 128..254 by one, so multiplying and shifting by 8
            // approximates dividing by 255. For example, a color alpha of 255 with alpha 128 gives
            // 255 * 129 >> 8 = 128.
            result |= (color >>> 24) * (alpha + (alpha >> 7)) >> 8 << 24;
         }
      }

      return result;
   }

   private byte[] keyData;
   private String keyId;

   public RegisterPushConsentResponse(String keyId) {
      // Null or whitespace-only ids are rejected before decoding; flag 0 is Base64.DEFAULT.
      if(keyId == null || "".equals(keyId.trim())) {
         throw new IllegalStateException("Key Set ID can not be empty!");
      }
      this.keyId = keyId;
      this.keyData = Base64.decode(keyId, 0);
      // An id that decodes to zero bytes is rejected as well.
      if(this.keyData == null || this.keyData.length == 0) {
         throw new IllegalStateException("Key Set ID can not be empty!");
      }
   }

   public RegisterPushConsentResponse(byte[] keyData) {
      this.keyData = keyData;
      if(keyData == null || keyData.length == 0) {
         throw new IllegalStateException("Key Set ID can not be empty!");
      }
      // Flag 2 is Base64.NO_WRAP, so the derived id has no line breaks.
      this.keyId = Base64.encodeToString(keyData, 2);
   }

   public RegisterPushConsentResponse() {
   }

   public final String getKeyId() {
      return this.keyId;
   }

   public final byte[] getKeyData() {
      return this.keyData;
   }

   @Override
   public final String toString() {
      // Only the id is printed, never the raw key bytes.
      return new StringBuilder("KeyId{").append(this.keyId).append('}').toString();
   }
}
