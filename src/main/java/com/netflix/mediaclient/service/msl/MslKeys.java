/*
 * Holds two fixed ECC public keys for sharkboot, one production and one test, each built once at
 * class load. A boolean chooses between them; MslContext passes true only for the TEST edge stack.
 */
package com.netflix.mediaclient.service.msl;

public final class MslKeys {

   private static final com.netflix.msl.client.b.NetworkError sharkbootKey = new com.netflix.msl.client.b.NetworkError(com.netflix.msl.client.b.NetworkError.NoConnectionError.ECC, "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE4mXYZP8delt7ZUr1sL/h8/Uwg+KrKi65YsfLuWpV/Z6hUQ5t45c7BQpNQZ1+JfMh9vUTdZHeiJf2dk/0rR+1Ug==", com.netflix.msl.client.b.NetworkError.ParseError.SHARKBOOT);
   private static final com.netflix.msl.client.b.NetworkError sharkbootTestKey;

   static {
      sharkbootTestKey = new com.netflix.msl.client.b.NetworkError(com.netflix.msl.client.b.NetworkError.NoConnectionError.ECC, "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEKX2J2nMFuFJOGlFEWikMsSMW5Eiy3/JlLIE61a9/qwRPaU44XN8/PykRgneT6h3KNrjSmSstr7bGzYYUSK6WVg==", com.netflix.msl.client.b.NetworkError.ParseError.SHARKBOOT_TEST);
   }

   /**
    * true returns the test key and false the production key, the same instance on every call.
    */
   public static com.netflix.msl.client.b.NetworkError select(boolean test) {
      com.netflix.msl.client.b.NetworkError key;
      if(test) {
         key = sharkbootTestKey;
      } else {
         key = sharkbootKey;
      }

      return key;
   }
}
