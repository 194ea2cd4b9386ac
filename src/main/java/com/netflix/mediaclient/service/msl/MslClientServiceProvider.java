/*
 * Supplies the MSL client with its environment: profile and user ids, endpoints, preference-backed
 * storage, crypto adapters, message and logging hooks, and the ESN-migration response. The
 * constructor builds one MslStorage and one MslEndpoints, and wraps the factory's default crypto
 * provider. It seeds the adapter cache with that adapter under its type name; later lookups by
 * name reuse cached adapters or create them lazily. Lookup is synchronized because the cache is a
 * plain HashMap.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.AppLifecycleMonitor;
import com.netflix.mediaclient.service.core.ServiceManager;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoProvider;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoProviderFactory;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoProviderType;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorManager;
import com.netflix.mediaclient.service.error.source.ErrorSource;
import com.netflix.mediaclient.service.logging.ErrorLogger;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.AppUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.UserMessages;
import com.netflix.msl.client.b.Request;

import java.util.HashMap;
import java.util.Map;

public final class MslClientServiceProvider implements com.netflix.msl.client.b.Request$ResourceLocationType {

   private final Context context;
   private final CryptoProviderAdapter defaultProvider;
   private final MslEndpoints endpoints;
   private final CryptoErrorManager errorHandler;
   /**
    * Adapters keyed by provider type name; the cache starts with the default adapter, grows only
    * in JSONException(String) and never removes entries.
    */
   private final Map<String, CryptoProviderAdapter> cryptoProviders;
   /**
    * May be null; NoConnectionError() then takes the foreground branch.
    */
   private final AppLifecycleMonitor appLifecycle;
   private final MslStorage storage;
   private final UserAgent userAgent;

   public MslClientServiceProvider(Context context, UserAgent userAgent, ServiceManager manager, CryptoErrorManager errorHandler, AppLifecycleMonitor appLifecycle) {
      HashMap<String, CryptoProviderAdapter> providers = new HashMap<>();
      this.cryptoProviders = providers;
      this.userAgent = userAgent;
      this.context = context;
      this.errorHandler = errorHandler;
      this.appLifecycle = appLifecycle;
      MslStorage storage = new MslStorage(context);
      this.storage = storage;
      CryptoProviderAdapter defaultAdapter = new CryptoProviderAdapter(CryptoProviderFactory.getDefault());
      this.defaultProvider = defaultAdapter;
      // The default is stored under its own type name, so a later lookup with that name hits the
      // cache instead of creating a second adapter.
      String defaultName = this.defaultProvider.NoConnectionError();
      CryptoProviderAdapter cachedAdapter = this.defaultProvider;
      this.cryptoProviders.put(defaultName, cachedAdapter);
      MslEndpoints mslEndpoints = new MslEndpoints(manager);
      this.endpoints = mslEndpoints;
   }

   @Override
   public final String AuthFailureError() {
      return this.userAgent.getCurrentProfileGuid();
   }

   @Override
   public final String NetworkError() {
      // Reads the saved profile id from preferences (null when unset), unlike AuthFailureError(),
      // which asks the live user agent.
      return PreferenceUtils.getStringPref(this.context, "useragent_current_profile_id", null);
   }

   @Override
   public final String NoConnectionError(String value) {
      return value;
   }

   @Override
   public final void ParseError() {
      this.userAgent.requestMslLogout();
   }

   @Override
   public final String JSONException() {
      return this.userAgent.getMSLUserCredentialRegistry().getUserId();
   }

   @Override
   public final Request Request() {
      return this.endpoints;
   }

   @Override
   public final void NetworkError(String message) {
      UserMessages.show(this.context, message);
   }

   @Override
   public final com.netflix.msl.client.b.NoConnectionError Request$ResourceLocationType() {
      MslStorage mslStorage = this.storage;
      return mslStorage;
   }

   @Override
   public final com.netflix.msl.client.b.AuthFailureError ServerError() {
      // Always the default adapter, whatever else the cache holds.
      CryptoProviderAdapter adapter = this.defaultProvider;
      return adapter;
   }

   @Override
   public final void AuthFailureError(String message) {
      ErrorLogger.logHandledException(new Throwable(message));
   }

   @Override
   public final com.netflix.msl.d.Request$ResourceLocationType valueOf() {
      // Asks the factory for its default provider again rather than going through defaultProvider.
      return CryptoProviderFactory.getDefault().getSessionType();
   }

   @Override
   public final synchronized com.netflix.msl.client.b.AuthFailureError JSONException(String name) {
      // There are three outcomes. A name that CryptoProviderType does not know returns null. A
      // known name that is not yet cached is created through the factory and cached if creation
      // succeeds. A cached name returns the existing adapter.
      CryptoProviderType type = CryptoProviderType.fromName(name);
      if(type == null) {
         Log.e("nf_msl_MslClientServiceProviderImp", new StringBuilder("getCryptoManagerProvider:: crypto provider ").append(name).append(" not supported!").toString());
         return null;
      }

      CryptoProviderAdapter adapter = this.cryptoProviders.get(name);
      if(adapter == null) {
         Log.d("nf_msl_MslClientServiceProviderImp", new StringBuilder("getCryptoManagerProvider:: crypto provider ").append(name).append(" supported, but need to create it first!").toString());
         CryptoProvider provider = CryptoProviderFactory.create(type);
         if(provider != null) {
            Log.d("nf_msl_MslClientServiceProviderImp", new StringBuilder("getCryptoManagerProvider:: crypto provider ").append(name).append(" supported and created!").toString());
            adapter = new CryptoProviderAdapter(provider);
            this.cryptoProviders.put(name, adapter);
         } else {
            // Nothing is cached on failure, so null is returned and the next call with this name
            // tries creation again.
            Log.e("nf_msl_MslClientServiceProviderImp", new StringBuilder("getCryptoManagerProvider:: crypto provider ").append(name).append(" supported, but unable to create!").toString());
         }
      } else {
         Log.d("nf_msl_MslClientServiceProviderImp", new StringBuilder("getCryptoManagerProvider:: crypto provider ").append(name).append(" cached!").toString());
      }

      return adapter;
   }

   @Override
   public final void NoConnectionError() {
      // The flag is written first so it persists even if the app is killed below; the log says
      // migration then runs on the next start.
      PreferenceUtils.putBooleanPref(this.context, "nf_drm_force_esn_migration", true);
      AppLifecycleMonitor lifecycle = this.appLifecycle;
      // Only a known background state kills the app. In the foreground, or when no lifecycle
      // monitor was given, MSL_WEA_ESN_MIGRATION_NEEDED is reported through the crypto error
      // manager instead.
      if(lifecycle != null && !lifecycle.isInForeground()) {
         Log.d("nf_msl_MslClientServiceProviderImp", "ESN migration:: our app is in background, kill it and execute ESN migration on next app start.");
         AppUtils.killApp(this.context);
         return;
      }

      Log.d("nf_msl_MslClientServiceProviderImp", "ESN migration:: our app is in foreground, log error");
      this.errorHandler.handleCryptoError(ErrorSource.msl, StatusCode.MSL_WEA_ESN_MIGRATION_NEEDED, null);
   }
}
