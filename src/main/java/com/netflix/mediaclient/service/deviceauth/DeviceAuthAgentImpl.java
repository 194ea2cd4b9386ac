/*
 * Brings up device authentication for the agent. doInit reads and clears a one-shot
 * force-migration preference, loads the DRM ids, then finds a device id in one of three ways: it
 * is already set, it is read asynchronously from the shared store, or the read is skipped because
 * config disables it. Each of those ways then calls initEsnAndCrypto. That method builds the ESN
 * provider synchronously and starts crypto registry creation, whose callback decides ESN migration
 * and reports the final status. The fields deviceId, esnInfo, esnMigrationNeeded and
 * forceEsnMigration are shared between doInit, these callbacks and the getters. The getters that
 * read esnInfo need initEsnAndCrypto to have built it first.
 */
package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.SystemClock;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.android.app.StatusImpl;
import com.netflix.mediaclient.service.BaseAgent;
import com.netflix.mediaclient.service.InitMode;
import com.netflix.mediaclient.service.ServiceState;
import com.netflix.mediaclient.service.config.SharedStorageConfig;
import com.netflix.mediaclient.service.deviceauth.drm.CryptoRegistryFactory;
import com.netflix.mediaclient.service.deviceauth.drm.DrmIdLoader;
import com.netflix.mediaclient.service.deviceauth.drm.DrmManager;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorManager;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProviderBuilder;
import com.netflix.mediaclient.service.deviceauth.identity.DeviceIdentity;
import com.netflix.mediaclient.service.error.source.ErrorSource;
import com.netflix.mediaclient.service.logging.ErrorLogger;
import com.netflix.mediaclient.util.DeviceType;
import com.netflix.mediaclient.util.Logger;
import com.netflix.mediaclient.util.MediaDrmUtils;
import com.netflix.mediaclient.util.MigrationUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.List;

public final class DeviceAuthAgentImpl extends BaseAgent implements DeviceAuthAgent
{
    /**
     * Receives each DRM or crypto failure caught here, tagged ErrorSource.msl, before the matching
     * status is reported.
     */
    private final CryptoErrorManager errorReporter;
    /**
     * Built for MediaDrmUtils.DRM_UUID in the constructor. doInit loads ids through it, and
     * EsnProviderBuilder gets the same instance.
     */
    private DrmIdLoader drmIdLoader;
    /**
     * Seeded from forceEsnMigration in doInit and set to true in onReady; no code here sets it
     * back to false after that.
     */
    boolean esnMigrationNeeded;
    /**
     * Null until initEsnAndCrypto builds it. onReady, getDeviceIdentity and getPreviousEsn
     * dereference it without a check.
     */
    EsnProvider esnInfo;
    /**
     * Null until an MSL response header or the shared-store read supplies a token. doInit uses
     * null to decide whether to read the store.
     */
    String deviceId;
    boolean forceEsnMigration;
    final String packageName;
    
    public DeviceAuthAgentImpl(final PlatformClientContext platformClientContext, final List<String> list, final CryptoErrorManager errorReporter) {
        super(platformClientContext, list);
        this.errorReporter = errorReporter;
        this.packageName = this.getAppContext().getPackageName();
        this.drmIdLoader = new DrmIdLoader(MediaDrmUtils.DRM_UUID);
        Log.i("nf_deviceAuthAgent", "NGP Sdk Version=%s", "0.11.5");
    }
    
    /**
     * Sends an ErrorOccurred event with ErrorType.config; the detail fields hold the status code's
     * numeric value as a string and its enum name. Only the UnsupportedSchemeException path passes
     * a real throwable; the others pass null.
     */
    static void logError(final Status status, final Throwable t) {
        com.netflix.cl.Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.config, new ErrorDetails(String.valueOf(status.getStatusCode().getValue()), status.getStatusCode().name(), null, Log.getStackTraceString(t), null)));
    }
    
    // Creates the ESN and the MSL crypto registry; returns a failure status, or null when creation is under way.
    final Status initEsnAndCrypto() {
        // ESN creation must succeed before crypto setup, because onReady reads esnInfo. The state
        // exception is caught before Throwable so it maps to its own status, and each failure
        // returns early.
        try {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            this.esnInfo = new EsnProviderBuilder(this.getPlatformContext().getContext(), this.getDeviceType(), this.drmIdLoader).build();
            Log.v("nf_deviceAuthAgent", "createESN took=%d ms", Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime));
        }
        catch (MediaDrm.MediaDrmStateException ex) {
            Log.e("nf_deviceAuthAgent", ex, "MediaDrmStateException:");
            this.errorReporter.handleCryptoError(ErrorSource.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, ex);
            return CommonStatus.DRM_MEDIADRM_STATE_FAILURE;
        }
        catch (Throwable t) {
            this.errorReporter.handleCryptoError(ErrorSource.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, t);
            return CommonStatus.DRM_FAILURE;
        }
        // The registry reports its outcome through the callback below, so this path returns null
        // whether creation later succeeds or fails. Only ESN build failures come back as a return
        // value.
        try {
            Log.d("nf_deviceAuthAgent", "::init createCryptoInstance ");
            final long currentTimeMillis = System.currentTimeMillis();
            CryptoRegistryFactory.create(this.getPlatformContext().getContext(), this.errorReporter, this, this.getAgentRepository().getCryptoProvider(), new DrmManager.Callback() {
                @Override
                public void onReady() {
                    if (Log.isLoggable()) {
                        Log.v("nf_deviceAuthAgent", "DRM manager is ready took=%d", Long.valueOf(System.currentTimeMillis() - currentTimeMillis));
                    }
                    // When this is true, even a needed migration skips storing and reporting the
                    // ESN and falls through to OK.
                    final boolean skipMigration = MigrationUtils.shouldSkipEsnMigration(DeviceAuthAgentImpl.this.getPlatformContext().getContext());
                    DeviceAuthAgentImpl.this.getAppContext();
                    final ESNMigrationStatus esnMigration = MediaDrmUtils.getEsnMigrationStatus(DeviceAuthAgentImpl.this.esnInfo.getResult());
                    Log.v("nf_deviceAuthAgent", "ESN migration state: %s", esnMigration);
                    // Trace: the status is NO_ESN_MIGRATION_L3 and no force is set, so
                    // esnMigrationNeeded keeps its seed of false and OK is reported. Any other
                    // status marks migration as needed.
                    final boolean esnChanged = esnMigration != ESNMigrationStatus.NO_ESN_MIGRATION_L3;
                    if (esnChanged || DeviceAuthAgentImpl.this.forceEsnMigration) {
                        Log.v("nf_deviceAuthAgent", "Has ESN changed: %b or force ESN migration: %b", Boolean.valueOf(esnChanged), Boolean.valueOf(DeviceAuthAgentImpl.this.forceEsnMigration));
                        DeviceAuthAgentImpl.this.esnMigrationNeeded = true;
                    }
                    // Stores the new ESN, logs ESN_MIGRATION as an error event and reports it. The
                    // return keeps OK from also being reported.
                    if (DeviceAuthAgentImpl.this.esnMigrationNeeded && !skipMigration) {
                        MediaDrmUtils.storeEsn(DeviceAuthAgentImpl.this.getAppContext(), DeviceAuthAgentImpl.this.esnInfo.getEsn());
                        final StatusImpl migrationStatus = CommonStatus.ESN_MIGRATION;
                        DeviceAuthAgentImpl.logError(migrationStatus, null);
                        DeviceAuthAgentImpl.this.reportStatus(migrationStatus);
                        return;
                    }
                    DeviceAuthAgentImpl.this.reportStatus(CommonStatus.OK);
                }
                
                @Override
                public void onFailure(final Status status) {
                    if (Log.isLoggable()) {
                        Log.v("nf_deviceAuthAgent", "::init: Failed to create MSL crypto registry" + status);
                    }
                    Log.v("nf_deviceAuthAgent", "Handling not delayed init crypto status %s", status.getStatusCode());
                    DeviceAuthAgentImpl.logError(status, null);
                    DeviceAuthAgentImpl.this.reportStatus(status);
                }
                
                @Override
                public void onResourceReclaimed() {
                    Log.d("nf_deviceAuthAgent", "::init: drmResourceReclaimed:: NOOP");
                }
            });
        }
        catch (UnsupportedSchemeException ex2) {
            Log.e("nf_deviceAuthAgent", ex2, "::init: Failed to create MSL crypto registry");
            final Status failure = CommonStatus.DRM_FAILURE;
            Log.v("nf_deviceAuthAgent", "Handling not delayed init crypto status %s", failure.getStatusCode());
            logError(failure, ex2);
            this.reportStatus(failure);
        }
        return null;
    }
    
    @Override
    public final String getAgentName() {
        return "deviceAuth";
    }
    
    @Override
    public final void onDeviceIdReceived(final String anObject) {
        Log.i("nf_deviceAuthAgent", "Device ID already exists: %b and we just received it in MSL http response header", Boolean.valueOf(this.deviceId != null));
        this.deviceId = anObject;
        final Context appContext = this.getAppContext();
        final NgpStoreApi ngpStoreApi = this.getAgentRepository().getNgpStoreApi();
        final NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob = new NgpStoreApi.NgpDeviceIdStoreBlob();
        ngpDeviceIdStoreBlob.deviceIdToken = anObject;
        ngpDeviceIdStoreBlob.creationTimeInMs = System.currentTimeMillis();
        ngpDeviceIdStoreBlob.writer = appContext.getPackageName();
        ngpStoreApi.writeDeviceIdStore(ngpDeviceIdStoreBlob);
    }
    
    @Override
    public final DeviceType getDeviceType() {
        return deviceTypeOf(this.getPlatformContext().getContext());
    }

    /** The type of the context's device (also the client log's device context). */
    public static DeviceType deviceTypeOf(final Context context) {
        // The first check that holds wins. For example, a context where both hasNoDisplay and
        // isTelevision hold yields ANDROID_STB, and one with the ARC feature yields CHROME_OS
        // before the tablet check is reached.
        if (Logger.hasNoDisplay(context)) {
            return DeviceType.ANDROID_STB;
        }
        if (Logger.isTelevision(context)) {
            return DeviceType.ANDROID_TV;
        }
        if (Logger.hasArcFeature(context)) {
            return DeviceType.CHROME_OS;
        }
        if (Logger.isSmartDisplay(context)) {
            return DeviceType.SMART_DISPLAY;
        }
        if (Logger.isTablet(context)) {
            return DeviceType.TABLET;
        }
        return DeviceType.PHONE;
    }
    
    @Override
    public final EsnProvider getEsnProvider() {
        return this.esnInfo;
    }
    
    @Override
    public final void doInit() {
        // The preference is removed right after reading, so a forced migration applies to this
        // init only.
        this.forceEsnMigration = PreferenceUtils.getBoolean(this.getAppContext(), "nf_drm_force_esn_migration");
        Log.v("nf_deviceAuthAgent", "Force ESN migration: %b", Boolean.valueOf(this.forceEsnMigration));
        this.esnMigrationNeeded = this.forceEsnMigration;
        PreferenceUtils.remove(this.getAppContext(), "nf_drm_force_esn_migration");
        // Starts as true so that a thrown exception, which is already reported in its catch, does
        // not also trigger the !gotDrmIds report below.
        boolean gotDrmIds = true;
        try {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            gotDrmIds = this.drmIdLoader.loadWidevineIds();
            Log.v("nf_deviceAuthAgent", "loadWidevineIds took=%d ms", Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime));
        }
        catch (UnsupportedSchemeException ex) {
            Log.e("nf_deviceAuthAgent", ex, "loadWidevineIds: UnsupportedSchemeException");
            this.errorReporter.handleCryptoError(ErrorSource.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, ex);
            this.reportStatus(CommonStatus.DRM_FAILURE);
        }
        catch (IllegalStateException ex2) {
            Log.e("nf_deviceAuthAgent", ex2, "loadWidevineIds: IllegalStateException");
            this.errorReporter.handleCryptoError(ErrorSource.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, ex2);
            this.reportStatus(CommonStatus.DRM_MEDIADRM_STATE_FAILURE);
        }
        catch (Throwable t) {
            Log.e("nf_deviceAuthAgent", t, "loadWidevineIds: IllegalStateException");
            this.errorReporter.handleCryptoError(ErrorSource.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, t);
            this.reportStatus(CommonStatus.DRM_FAILURE);
        }
        Log.w("nf_deviceAuthAgent", "loadWidevineIds: gotDrmIds: %s, systemId: %s", Boolean.valueOf(gotDrmIds), this.drmIdLoader.systemId);
        // Covers the loader returning false without throwing.
        if (!gotDrmIds) {
            this.errorReporter.handleCryptoError(ErrorSource.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, new IllegalStateException("drmIds load failure"));
            this.reportStatus(CommonStatus.DRM_FAILURE);
        }
        Log.d("nf_deviceAuthAgent", "buildDeviceIds");
        final Status initialize;
        // Neither a header nor an earlier store read has supplied a device id yet.
        if (this.deviceId == null) {
            Log.i("nf_deviceAuthAgent", "%s buildDeviceIdTokenAndEsn getting it from shared storage", this.packageName);
            // With reading disabled, ESN and crypto start at once without a device id.
            if (this.getAgentRepository().getConfig(SharedStorageConfig.class).isDeviceIdReadDisabled()) {
                Log.i("nf_deviceAuthAgent", "%s fetchDeviceIdFromSharedStorage:: disabled", this.packageName);
                final Status init = this.initEsnAndCrypto();
                if (init != null) {
                    this.reportStatus(init);
                }
            }
            else {
                final long currentTimeMillis = System.currentTimeMillis();
                final NgpStoreApi ngpStoreApi = this.getAgentRepository().getNgpStoreApi();
                final SharedStorageUtils.DeviceIdCallback listener = new SharedStorageUtils.DeviceIdCallback() {
                    @Override
                    public void onDeviceIdRead(final NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob) {
                        // Runs when the asynchronous store read finishes. It records the blob in
                        // ServiceState even when it is null and adopts the token only if one is
                        // present. initEsnAndCrypto then runs in either case.
                        final long n = System.currentTimeMillis() - currentTimeMillis;
                        Log.v("nf_deviceAuthAgent", "%s ngp_store read done. Took: %d, data: %s", DeviceAuthAgentImpl.this.packageName, Long.valueOf(n), ngpDeviceIdStoreBlob);
                        ServiceState.setDeviceIdBlob(ngpDeviceIdStoreBlob);
                        if (ngpDeviceIdStoreBlob == null || ngpDeviceIdStoreBlob.deviceIdToken == null) {
                            Log.i("nf_deviceAuthAgent", "%s onDeviceIdFromSharedStorage:: deviceIdToken is NOT found.", DeviceAuthAgentImpl.this.packageName);
                        }
                        else {
                            Log.v("nf_deviceAuthAgent", "%s onDeviceIdFromSharedStorage:: deviceIdToken found", DeviceAuthAgentImpl.this.packageName);
                            DeviceAuthAgentImpl.this.deviceId = ngpDeviceIdStoreBlob.deviceIdToken;
                        }
                        final Status init = DeviceAuthAgentImpl.this.initEsnAndCrypto();
                        if (init != null) {
                            DeviceAuthAgentImpl.this.reportStatus(init);
                        }
                    }
                };
                ngpStoreApi.readDeviceIdStore(new DeviceIdReadCallback(listener));
            }
            // Both shared-storage routes report their own failures, so nothing remains to report
            // here.
            initialize = null;
        }
        else {
            // A device id already arrived, for example through onDeviceIdReceived, so init runs
            // synchronously and its failure is reported below.
            initialize = this.initEsnAndCrypto();
        }
        if (initialize != null) {
            Log.v("nf_deviceAuthAgent", "buildDeviceIds report failure during service startup " + initialize);
            this.reportStatus(initialize);
        }
    }
    
    @Override
    public final DeviceIdentity getDeviceIdentity() {
        return this.esnInfo.getResult();
    }

    @Override
    public final String getPreviousEsn() {
        return this.esnInfo.getResult().getOldEsn();
    }

    @Override
    public final InitMode getInitMode() {
        return InitMode.DELAYED_VERIFY;
    }
    
    @Override
    public final String getDeviceId() {
        return this.deviceId;
    }
    
    @Override
    public final boolean isEsnMigrationNeeded() {
        return this.esnMigrationNeeded;
    }
    
    @Override
    public final void onSsoTokenReceived(final String s) {
        // The token is saved only if config allows writes and a device id exists. A missing id is
        // logged as a handled exception and the token is dropped.
        if (this.getAgentRepository().getConfig(SharedStorageConfig.class).isSsoTokenWriteDisabled()) {
            Log.i("nf_deviceAuthAgent", "%s onSsoTokenReceived:: disabled", this.packageName);
            return;
        }
        if (this.deviceId == null) {
            Log.v("nf_deviceAuthAgent", "setSsoToken called but deviceId is missing.");
            Log.w("nf_log_ex", "logHandledExceptionWithoutCrashingInDebug %s", "Got ssoToken but missing deviceId.");
            ErrorLogger.logHandledException(new Throwable("Got ssoToken but missing deviceId."));
            return;
        }
        Log.i("nf_deviceAuthAgent", "setSsoToken saving to shared storage");
        final NgpStoreApi ngpStoreApi = this.getAgentRepository().getNgpStoreApi();
        final Context appContext = this.getAppContext();
        // The blob is stamped with the current time and this app's package as writer, the same way
        // as the device id blob.
        final NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob = new NgpStoreApi.NgpSsoStoreBlob();
        ngpSsoStoreBlob.creationTimeInMs = System.currentTimeMillis();
        ngpSsoStoreBlob.ssoToken = s;
        ngpSsoStoreBlob.writer = appContext.getPackageName();
        ngpStoreApi.writeSsoStore(ngpSsoStoreBlob);
    }
}
