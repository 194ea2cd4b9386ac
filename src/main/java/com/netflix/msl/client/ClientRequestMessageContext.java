/*
 * Holds the fixed settings of one outgoing client request and reports them through the interface
 * methods it overrides, most of which read a final field or return a constant. Instances come from
 * Builder: its setters fill nullable fields, and build() passes them to the private constructor,
 * which turns unset Boolean flags into defaults and a missing service token map into an empty one.
 * Two calls do real work: JSONException() asks the key request data provider for data on each
 * call, and AuthFailureError(stream) writes the stored payload. equals, hashCode and toString
 * cover all twelve fields, with the payload compared by content.
 */
package com.netflix.msl.client;

import com.netflix.msl.b.eventAdded;
import com.netflix.msl.client.d.Request;
import com.netflix.msl.io.init;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientRequestMessageContext implements com.netflix.msl.b.NoConnectionError {
    private final boolean encrypted;
    private final boolean integrityProtected;
    private final boolean nonReplayable;
    private final String userId;
    private final com.netflix.msl.b.ServerError debugContext;
    private final com.netflix.msl.f.ParseError userAuthData;
    /**
     * Kept by reference without copying, so changes to the caller's array after payload() show up
     * here and alter hashCode.
     */
    private final byte[] payload;
    private final String remoteEntityIdentity;
    private final KeyRequestDataProvider keyRequestDataProvider;
    private final boolean sendEntityauthdataWithMasterToken;
    private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
    private final Map<String, com.netflix.msl.a.values> serviceTokenCryptoContexts;

    /**
     * Flags arrive as Boolean so that null can mean not set; the two entity-auth flags are
     * primitives and so default to false when the builder leaves them alone.
     */
    private ClientRequestMessageContext(Boolean encrypted, Boolean integrityProtected, Boolean nonReplayable, String userId, com.netflix.msl.b.ServerError debugContext, com.netflix.msl.f.ParseError userAuthData, byte[] payload, String remoteEntityIdentity, KeyRequestDataProvider keyRequestDataProvider, Map<String, com.netflix.msl.a.values> serviceTokenCryptoContexts, boolean sendEntityauthdataWithMasterToken, boolean restrictEntityauthdataWithMasterTokenToRenewal) {
        // Encryption and integrity protection default to on, replay protection to off.
        this.encrypted = encrypted != null ? encrypted.booleanValue() : true;
        this.integrityProtected = integrityProtected != null ? integrityProtected.booleanValue() : true;
        this.nonReplayable = nonReplayable != null ? nonReplayable.booleanValue() : false;
        this.userId = userId;
        this.debugContext = debugContext;
        this.userAuthData = userAuthData;
        this.payload = payload;
        this.remoteEntityIdentity = remoteEntityIdentity;
        this.keyRequestDataProvider = keyRequestDataProvider;
        this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
        this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
        // Callers of NoConnectionError() get an empty immutable map rather than null when no map
        // was given.
        this.serviceTokenCryptoContexts = serviceTokenCryptoContexts == null ? Collections.emptyMap() : serviceTokenCryptoContexts;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final boolean AuthFailureError() {
        // Always false, whatever the builder was given.
        return false;
    }

    @Override
    public final boolean EventSender() {
        return this.nonReplayable;
    }

    @Override
    public final boolean equals(Object o) {
        // Same-instance shortcut; after it, fields are compared in the same order that hashCode
        // combines them.
        if (o == this) {
            return true;
        }
        // instanceof is enough here because the class is final, so no subclass can make the
        // comparison asymmetric.
        if (!(o instanceof ClientRequestMessageContext)) {
            return false;
        }
        ClientRequestMessageContext other = (ClientRequestMessageContext) o;
        // The three flags are read through the final accessors, which return encrypted,
        // integrityProtected and nonReplayable.
        if (Request$ResourceLocationType() != other.Request$ResourceLocationType()) {
            return false;
        }
        if (values() != other.values()) {
            return false;
        }
        if (EventSender() != other.EventSender()) {
            return false;
        }
        if (this.sendEntityauthdataWithMasterToken != other.sendEntityauthdataWithMasterToken) {
            return false;
        }
        if (this.restrictEntityauthdataWithMasterTokenToRenewal != other.restrictEntityauthdataWithMasterTokenToRenewal) {
            return false;
        }
        // Each nullable object field uses one pattern: two nulls are equal, exactly one null is
        // unequal, otherwise the field's equals decides.
        Object this$remoteEntityIdentity = ParseError();
        Object other$remoteEntityIdentity = other.ParseError();
        if (this$remoteEntityIdentity != null ? !this$remoteEntityIdentity.equals(other$remoteEntityIdentity) : other$remoteEntityIdentity != null) {
            return false;
        }
        Object this$debugContext = VolleyError();
        Object other$debugContext = other.VolleyError();
        if (this$debugContext != null ? !this$debugContext.equals(other$debugContext) : other$debugContext != null) {
            return false;
        }
        Object this$userId = TimeoutError();
        Object other$userId = other.TimeoutError();
        if (this$userId != null ? !this$userId.equals(other$userId) : other$userId != null) {
            return false;
        }
        if (this.userAuthData != null ? !this.userAuthData.equals(other.userAuthData) : other.userAuthData != null) {
            return false;
        }
        // Content comparison, so two distinct arrays with the same bytes count as equal, matching
        // Arrays.hashCode below.
        if (!Arrays.equals(this.payload, other.payload)) {
            return false;
        }
        // Provider equality depends on the provider's own equals; without an override, only the
        // same provider instance matches.
        if (this.keyRequestDataProvider != null ? !this.keyRequestDataProvider.equals(other.keyRequestDataProvider) : other.keyRequestDataProvider != null) {
            return false;
        }
        Object this$serviceTokenCryptoContexts = this.serviceTokenCryptoContexts;
        Object other$serviceTokenCryptoContexts = other.serviceTokenCryptoContexts;
        // Map equality is by entries, so two empty maps match.
        if (this$serviceTokenCryptoContexts != null ? this$serviceTokenCryptoContexts.equals(other$serviceTokenCryptoContexts) : other$serviceTokenCryptoContexts == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each boolean adds 79 for true or 97 for false, and each step multiplies by 59. With
        // encrypted and integrityProtected true and nonReplayable false: (79 + 59) * 59 = 8142,
        // plus 79 is 8221, times 59 is 485039, plus 97 is 485136. Later steps overflow int and
        // wrap silently, which hashing tolerates.
        int result = (((((Request$ResourceLocationType() ? 79 : 97) + 59) * 59) + (values() ? 79 : 97)) * 59) + (EventSender() ? 79 : 97);
        result = (result * 59) + (this.sendEntityauthdataWithMasterToken ? 79 : 97);
        result = (result * 59) + (this.restrictEntityauthdataWithMasterTokenToRenewal ? 79 : 97);
        Object remoteEntityIdentity = ParseError();
        // Null object fields contribute the constant 43 instead of calling hashCode.
        result = (result * 59) + (remoteEntityIdentity != null ? remoteEntityIdentity.hashCode() : 43);
        Object debugContext = VolleyError();
        result = (result * 59) + (debugContext != null ? debugContext.hashCode() : 43);
        Object userId = TimeoutError();
        result = (result * 59) + (userId != null ? userId.hashCode() : 43);
        result = (result * 59) + (this.userAuthData != null ? this.userAuthData.hashCode() : 43);
        // Hashes array content, consistent with Arrays.equals in equals; a null payload hashes to
        // 0.
        result = (result * 59) + Arrays.hashCode(this.payload);
        result = (result * 59) + (this.keyRequestDataProvider != null ? this.keyRequestDataProvider.hashCode() : 43);
        return (result * 59) + (this.serviceTokenCryptoContexts != null ? this.serviceTokenCryptoContexts.hashCode() : 43);
    }

    @Override
    public final String toString() {
        // The three flags are appended through the accessors; the remaining fields are appended
        // directly.
        StringBuilder stringBuilder = new StringBuilder().append("ClientRequestMessageContext(encrypted=").append(Request$ResourceLocationType()).append(", integrityProtected=").append(values()).append(", nonReplayable=").append(EventSender()).append(", sendEntityauthdataWithMasterToken=").append(this.sendEntityauthdataWithMasterToken).append(", restrictEntityauthdataWithMasterTokenToRenewal=").append(this.restrictEntityauthdataWithMasterTokenToRenewal).append(", remoteEntityIdentity=");
        Object remoteEntityIdentity = ParseError();
        // Both branches of the conditional append the same value, so a null prints as null.
        stringBuilder = stringBuilder.append(remoteEntityIdentity == null ? ((Object) remoteEntityIdentity) : remoteEntityIdentity).append(", debugContext=");
        remoteEntityIdentity = VolleyError();
        stringBuilder = stringBuilder.append(remoteEntityIdentity == null ? ((Object) remoteEntityIdentity) : remoteEntityIdentity).append(", userId=");
        remoteEntityIdentity = TimeoutError();
        // The payload is printed byte by byte through Arrays.toString, so a long payload makes a
        // long string.
        return stringBuilder.append(remoteEntityIdentity == null ? ((Object) remoteEntityIdentity) : remoteEntityIdentity).append(", userAuthData=").append(this.userAuthData).append(", payload=").append(Arrays.toString(this.payload)).append(", keyRequestDataProvider=").append(this.keyRequestDataProvider).append(", serviceTokenCryptoContexts=").append(this.serviceTokenCryptoContexts).append(")").toString();
    }

    @Override
    @Nullable
    public final String ParseError() {
        // Builder has no setter for remoteEntityIdentity, so contexts made by build() return null
        // here.
        return this.remoteEntityIdentity;
    }

    @Override
    public final boolean values() {
        // Always true for contexts made by build(): Builder cannot set integrityProtected, so the
        // constructor default applies.
        return this.integrityProtected;
    }

    @Override
    public final boolean Request() {
        // False unless sendEntityauthdataWithMasterToken(true) was called on the builder.
        return this.sendEntityauthdataWithMasterToken;
    }

    @Override
    public final boolean Request$ResourceLocationType() {
        // Always true for contexts made by build(), since Builder has no setter for encrypted.
        return this.encrypted;
    }

    @Override
    public final String TimeoutError() {
        return this.userId;
    }

    @Override
    public final boolean valueOf() {
        return this.restrictEntityauthdataWithMasterTokenToRenewal;
    }

    // User authentication data is only handed out when none was rejected before and it is required.
    @Override
    public final com.netflix.msl.f.ParseError JSONException(com.netflix.msl.b.NoConnectionError.ParseError serviceTokenName, boolean userIdTokenRevoked, boolean isDecrypted) {
        // userIdTokenRevoked plays no part. Example: (null, any, true) gives userAuthData;
        // (non-null, any, true) or (null, any, false) gives null.
        com.netflix.msl.f.ParseError parseError = null;
        return (serviceTokenName == null && isDecrypted) ? this.userAuthData : parseError;
    }

    @Override
    public final com.netflix.msl.b.ServerError VolleyError() {
        return this.debugContext;
    }

    @Override
    public final Request NetworkError() {
        // Always null; no request object is kept.
        return null;
    }

    @Override
    public final Set<com.netflix.msl.d.NoConnectionError> JSONException() {
        // The provider is asked on every call, so two calls may see different data; with a null
        // provider this throws NullPointerException, so a provider must be set before build()
        // whenever this method is used.
        com.netflix.msl.d.NoConnectionError keyRequestData = this.keyRequestDataProvider.getKeyRequestData();
        if (keyRequestData != null) {
            // Wraps the single result in an immutable one-element set; a null result yields an
            // empty immutable set instead.
            return Collections.singleton(keyRequestData);
        }
        return Collections.emptySet();
    }

    /**
     * Does nothing with the stream or the other argument.
     */
    @Override
    public final void NoConnectionError(init init, InputStream is) {
    }

    // Writes the payload, if there is one, and closes the stream.
    @Override
    public final void AuthFailureError(com.netflix.msl.b.Request$ResourceLocationType payloadStream) throws IOException {
        // With a null payload nothing is written and the stream is left open for the caller to
        // close.
        byte[] bArr = this.payload;
        if (bArr != null) {
            // Write comes before close; if write throws, close is skipped.
            payloadStream.write(bArr);
            payloadStream.close();
        }
    }

    /**
     * Takes no action on either argument.
     */
    @Override
    public final void NetworkError(eventAdded entityAuthenticationData, boolean isDecrypted) {
    }

    @Override
    public final Map<String, com.netflix.msl.a.values> NoConnectionError() {
        // For contexts made by build() this is always the empty immutable map, since Builder has
        // no setter for it.
        return this.serviceTokenCryptoContexts;
    }

    /**
     * Collects optional settings; every setter returns the same builder for chaining, and each
     * build() call makes a new context that shares this builder's payload array and provider.
     */
    public static class Builder {
        private com.netflix.msl.b.ServerError debugContext;
        /**
         * Boxed so that null marks unset; encrypted and integrityProtected have no setter and stay
         * null.
         */
        private Boolean encrypted;
        private String userId;
        private Boolean nonReplayable;
        private Boolean integrityProtected;
        private KeyRequestDataProvider keyRequestDataProvider;
        private Map<String, com.netflix.msl.a.values> serviceTokenCryptoContexts;
        private String remoteEntityIdentity;
        private boolean restrictEntityauthdataWithMasterTokenToRenewal;
        private boolean sendEntityauthdataWithMasterToken;
        private byte[] payload;
        private com.netflix.msl.f.ParseError userAuthData;

        /**
         * Package-private, so code outside the package starts from builder().
         */
        Builder() {
        }

        public Builder debugContext(com.netflix.msl.b.ServerError debugContext) {
            this.debugContext = debugContext;
            return this;
        }

        public Builder restrictEntityauthdataWithMasterTokenToRenewal(boolean restrictEntityauthdataWithMasterTokenToRenewal) {
            this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
            return this;
        }

        public Builder payload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        public Builder sendEntityauthdataWithMasterToken(boolean sendEntityauthdataWithMasterToken) {
            this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
            return this;
        }

        public Builder keyRequestDataProvider(KeyRequestDataProvider keyRequestDataProvider) {
            this.keyRequestDataProvider = keyRequestDataProvider;
            return this;
        }

        @Override
        public String toString() {
            // Prints the raw builder state, showing unset Booleans as null rather than their
            // defaults.
            return "ClientRequestMessageContext.ClientRequestMessageContextBuilder(encrypted=" + encrypted
                    + ", integrityProtected=" + integrityProtected + ", nonReplayable=" + nonReplayable + ", userId="
                    + userId + ", debugContext=" + debugContext + ", userAuthData=" + userAuthData + ", payload="
                    + Arrays.toString(payload) + ", remoteEntityIdentity=" + remoteEntityIdentity + ", keyRequestDataProvider="
                    + keyRequestDataProvider + ", serviceTokenCryptoContexts=" + serviceTokenCryptoContexts
                    + ", sendEntityauthdataWithMasterToken=" + sendEntityauthdataWithMasterToken
                    + ", restrictEntityauthdataWithMasterTokenToRenewal=" + restrictEntityauthdataWithMasterTokenToRenewal + ")";
        }

        /**
         * Passing null, or never calling this, leaves nonReplayable false after build().
         */
        public Builder nonReplayable(Boolean nonReplayable) {
            this.nonReplayable = nonReplayable;
            return this;
        }

        public Builder userAuthData(com.netflix.msl.f.ParseError userAuthData) {
            this.userAuthData = userAuthData;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public ClientRequestMessageContext build() {
            // No validation happens here; a missing provider only fails later, when key request
            // data is asked for.
            return new ClientRequestMessageContext(encrypted, integrityProtected, nonReplayable, userId, debugContext, userAuthData,
                    payload, remoteEntityIdentity, keyRequestDataProvider, serviceTokenCryptoContexts, sendEntityauthdataWithMasterToken, restrictEntityauthdataWithMasterTokenToRenewal);
        }
    }
}
