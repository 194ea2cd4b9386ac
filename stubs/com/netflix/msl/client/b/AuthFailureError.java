/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.b;

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.util.CryptoSession;
import com.netflix.msl.client.error.RestoreKeyFailedException;

/** A crypto provider as the MSL client uses it (CryptoProviderAdapter). */
public interface AuthFailureError {
    CryptoSession NetworkError(RegisterPushConsentResponse keyId) throws RestoreKeyFailedException;

    CryptoSession AuthFailureError(com.netflix.msl.d.Request$ResourceLocationType type, byte[] keyData);

    void AuthFailureError(CryptoSession session);

    /** The provider's name. */
    String NoConnectionError();

    boolean NetworkError(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] signature);

    byte[] AuthFailureError(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv);

    byte[] ParseError(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data);

    byte[] NoConnectionError(CryptoSession session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv);
}
