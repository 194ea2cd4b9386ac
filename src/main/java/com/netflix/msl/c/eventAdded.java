package com.netflix.msl.c;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

/**
 * Authentication data made of an identity, an optional device-unique ID,
 * application ID data, an optional device token and an HMAC over them.
 */
public final class eventAdded extends NoConnectionError {
    /**
     * Construct new authentication data and compute its application HMAC.
     * 
     * @param identity the user's identity.
     * @param deviceUniq a unique-to-device ID. May be {@code null}.
     * @param appData the application data
     * @param signer computes the application HMAC
     * @param deviceToken the device token. May be {@code null}.
     */
    public eventAdded(String identity, String deviceUniq,
                    com.netflix.msl.g.ParseError appData,
                    com.netflix.msl.client.c.ParseError signer,
                    byte[] deviceToken)
            throws MslCryptoException
    {
        super(valueOf.Request$ResourceLocationType);
        this.ParseError_4 = identity;
        this.NetworkError = deviceUniq;
        this.AuthFailureError_3 = appData;
        this.JSONException = deviceToken;
        try {
            this.NoConnectionError = signer.JSONException(NetworkError()).ParseError();
        } catch (MslCryptoException e) {
            throw new MslCryptoException(com.netflix.msl.AuthFailureError.OsVersion, e);
        }
    }

    private byte[] NetworkError () {
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bytes.write(ParseError_4.getBytes(StandardCharsets.UTF_8));
            if (NetworkError != null) {
                bytes.write(NetworkError.getBytes(StandardCharsets.UTF_8));
            }
            bytes.write(AuthFailureError_3.AuthFailureError().getBytes(StandardCharsets.UTF_8));
            bytes.write(String.valueOf(AuthFailureError_3.NetworkError()).getBytes(StandardCharsets.UTF_8));
            if (JSONException != null) {
                bytes.write(JSONException);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new MslInternalException("Failed to serialize authdata for appid  hmac");
        }
    }

    /**
     * @return the identity
     */
    @Override
    public final String JSONException() {
        return ParseError_4;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof eventAdded)) return false;
        eventAdded that = (eventAdded)o;
        return super.equals(o) &&
                this.ParseError_4.equals(that.ParseError_4) &&
                Objects.equals(this.NetworkError, that.NetworkError) &&
                Arrays.equals(this.JSONException, that.JSONException) &&
                Arrays.equals(this.NoConnectionError, that.NoConnectionError) &&
                this.AuthFailureError_3.equals(that.AuthFailureError_3);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() ^
                ParseError_4.hashCode() ^
                Objects.hashCode(NetworkError) ^
                AuthFailureError_3.hashCode() ^
                Arrays.hashCode(NoConnectionError) ^
                Arrays.hashCode(JSONException);
    }

    @Override
    public final com.netflix.msl.io.eventAdded NoConnectionError(com.netflix.msl.io.ServerError serverError, com.netflix.msl.io.EventSender mslEncoder) {
        com.netflix.msl.io.eventAdded data = serverError.ParseError();
        data.NetworkError("identity", ParseError_4);
        data.NetworkError("devuniq", NetworkError);
        data.NetworkError("appid", AuthFailureError_3.AuthFailureError());
        data.NetworkError("appkeyversion", AuthFailureError_3.NetworkError());
        data.NetworkError("devicetoken", JSONException);
        data.NetworkError("apphmac", NoConnectionError);
        return data;
    }

    /**
     * Create a new unauthenticated authentication data instance.
     * 
     * @param data MSL object.
     * @throws MslEncodingException if there is an error parsing the data.
     */
    eventAdded(com.netflix.msl.io.eventAdded data) throws MslEncodingException {
        super(valueOf.Request$ResourceLocationType);
        try {
            ParseError_4 = data.ServerError("identity");
            NetworkError = data.ParseError("devuniq", "");
            final String appId = data.ServerError("appid");
            final int appKeyVer = data.JSONException("appkeyversion");
            AuthFailureError_3 = new com.netflix.msl.g.ParseError(appId, appKeyVer);
            JSONException = data.ParseError("devicetoken", (byte[])null);
            NoConnectionError = data.AuthFailureError("apphmac");
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(com.netflix.msl.ParseError.JSONException, "unauthenticated authdata " + data, e);
        }
    }

    /** User identity. */
    private final String ParseError_4;
    /** User-device unique id */
    private final String NetworkError;
    /** AppId data */
    private final com.netflix.msl.g.ParseError AuthFailureError_3;
    /** App auth hmac*/
    private final byte[] NoConnectionError;
    /** Device token */
    private final byte[] JSONException;
}
