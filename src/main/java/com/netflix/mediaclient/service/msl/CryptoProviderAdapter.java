/*
 * Adapts a CryptoProvider to the MSL client's crypto interface. Each override forwards one call
 * unchanged to the wrapped provider: session restore, open and close, verify, encrypt, sign and
 * decrypt. It also reports the provider type's enum name, which MslClientServiceProvider uses as
 * the key of its adapter cache.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.service.deviceauth.crypto.CryptoProvider;
import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.util.CryptoSession;
import com.netflix.msl.client.error.RestoreKeyFailedException;

final class CryptoProviderAdapter implements com.netflix.msl.client.b.AuthFailureError {

   private final CryptoProvider provider;


   CryptoProviderAdapter(CryptoProvider provider) {
      this.provider = provider;
   }

   @Override
   public final CryptoSession NetworkError(RegisterPushConsentResponse keyId) throws RestoreKeyFailedException {
      // A RestoreKeyFailedException from the provider passes straight through to the caller.
      return this.provider.restoreSession(keyId);
   }

   @Override
   public final CryptoSession AuthFailureError(com.netflix.msl.d.Request$ResourceLocationType type, byte[] keyData) {
      return this.provider.openSession(type, keyData);
   }

   @Override
   public final void AuthFailureError(CryptoSession session) {
      this.provider.closeSession(session);
   }

   @Override
   public final String NoConnectionError() {
      // This name is the cache key, so it must match the names later passed to
      // MslClientServiceProvider's lookup.
      return this.provider.getType().name();
   }

   @Override
   public final boolean NetworkError(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] signature) {
      // The provider's verdict is returned as is; there is no extra checking here.
      return this.provider.verify(session, keyId, data, signature);
   }

   @Override
   public final byte[] AuthFailureError(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv) {
      return this.provider.encrypt(session, keyId, data, iv);
   }

   @Override
   public final byte[] ParseError(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data) {
      return this.provider.sign(session, keyId, data);
   }

   @Override
   public final byte[] NoConnectionError(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv) {
      return this.provider.decrypt(session, keyId, data, iv);
   }
}
