package com.netflix.nfgsdk.internal.storage;

import com.netflix.mediaclient.service.AgentRepository;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.cp.NgpStoreApiImpl;

import java.util.List;

/**
 * The stores shared between the NGP apps (SSO token, device id, shared logout): each is read with a callback that
 * judges the blob, and written as a whole blob.
 */
public interface NgpStoreApi {
    /** The stores of this app's content provider (cp/NgpStoreProvider), read and written on one background thread. */
    static NgpStoreApi createNgpStoreApi(PlatformClientContext context, AgentRepository agentRepository) {
        return new NgpStoreApiImpl(context);
    }

    /** Gets what a store reader found: one deserialized blob per provider that held the store. */
    interface StoreListener {
        void onStoreRead(List<Object> blobs);
    }

    interface ReadCallback<T> {
        boolean isResponseValid(T blob);

        void onNgpStoreReadDone(T blob);
    }

    final class NgpSsoStoreBlob {
        public String ssoToken;
        public long creationTimeInMs;
        public String writer;
    }

    final class NgpDeviceIdStoreBlob {
        public String deviceIdToken;
        public long creationTimeInMs;
        public String writer;
    }

    final class LogoutStoreBlob {
        public long creationTimeInMs;
        public long sharedSignOutTime;
        public String writer;
    }

    void readSsoStore(ReadCallback<NgpSsoStoreBlob> callback);

    void readDeviceIdStore(ReadCallback<NgpDeviceIdStoreBlob> callback);

    void readLogoutStore(ReadCallback<LogoutStoreBlob> callback);

    void writeSsoStore(NgpSsoStoreBlob blob);

    void writeDeviceIdStore(NgpDeviceIdStoreBlob blob);

    void writeLogoutStore(LogoutStoreBlob blob);
}
