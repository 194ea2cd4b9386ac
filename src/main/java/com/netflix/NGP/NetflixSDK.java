package com.netflix.NGP;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.Locale;
import com.netflix.android.api.netflixsdk.NetflixProfile;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.android.api.player.PlayerIdentity;

/**
 * Bridges native code and the Netflix SDK. onInit must run before any Thunk_ method, because those
 * read _netflix and _activity without a null check.
 */
public class NetflixSDK
{
	private static final String TAG = "RPST.NetflixSDK";
	private static final String BuildVersion = "LocalBuild";

	private Context _appContext;
	private Activity _activity;
	private NetflixSdkComponents _netflix;
	/**
	 * Stays 0 until Thunk_checkNetflixUserAuth stores the native handle. SDK events that arrive
	 * earlier pass 0 to the native callbacks.
	 */
	private long _nativeNetflixInterface = 0;
	
	public native void nativeOnNetflixUserStateChanged(long nativeNetflixInterface, NetflixProfile previousProfile, NetflixProfile currentProfile, PlayerIdentity player);
	public native void nativeOnNetflixUIVisible(long nativeNetflixInterface);
	public native void nativeOnNetflixUIHidden(long nativeNetflixInterface);

	public void onInit(Activity activity)
	{
		Log.d(TAG, "init()");

		Context context = activity.getApplicationContext();

		_appContext = context;
		_activity = activity;

		_netflix = NetflixSdkProvider.createNetflixSdkComponentProvider(context);
		// Events can fire from here on, possibly before the native handle is set.
		_netflix.registerEventReceiver( _netflixEventReceiver );

	}

	public void Thunk_checkNetflixUserAuth(long nativeObj)
	{
		Log.d(TAG, "Thunk_checkNetflixUserAuth nativeObj=" + nativeObj);
		// The handle is stored before the auth check is posted, so callbacks triggered by that
		// check see it.
		_nativeNetflixInterface = nativeObj;
		
		// Calls that take the activity are posted to the UI thread. This method returns before
		// checkUserAuth has run.
		_activity.runOnUiThread(new Runnable(){
			public void run() {
				
				Log.d(TAG, "NetflixSDK.checkUserAuth()");
				_netflix.getNetflixSdk().checkUserAuth(_activity);
			}
		});
	
	}
	
	public String Thunk_getNetflixSDKVersion()
	{
		Log.d(TAG, "NetflixSDK.getSdkVersion()");
		String sdkVersion = _netflix.getNetflixSdk().getSdkVersion();
		return(sdkVersion);
	}
	
	public void Thunk_hideNetflixAccessButton()
	{
		_activity.runOnUiThread(new Runnable(){
			public void run() {
				
				Log.d(TAG, "NetflixSDK.hideNetflixAccessButton()");
				_netflix.getNetflixSdk().hideNetflixAccessButton(_activity);
			}
		});
	}
	
	public void Thunk_leaveNetflixBreadcrumb(String text)
	{
		Log.d(TAG, "NetflixSDK.leaveBreadcrumb()");
		_netflix.getNetflixSdk().leaveBreadcrumb(text);		
	}
	
	public void Thunk_setNetflixLocale(String language, String country, String variant)
	{
		// The three strings are captured by the runnable, so they must stay effectively final.
		_activity.runOnUiThread(new Runnable(){
			public void run() {
				Locale locale = new Locale();
				locale.language = language;
				locale.country = country;
				locale.variant = variant;
		
				Log.d(TAG, "NetflixSDK.setLocale('" + language + "','" + country + "','" + variant + "')");
				_netflix.getNetflixSdk().setLocale(locale);
			}
		});
	}
	
	public void Thunk_showNetflixAccessButton()
	{
		_activity.runOnUiThread(new Runnable(){
			public void run() {
				Log.d(TAG, "NetflixSDK.showNetflixAccessButton()");
				_netflix.getNetflixSdk().showNetflixAccessButton(_activity);
			}
		});
	}
	
	@SuppressWarnings("unused")
	public void onResume(Activity activity)
	{
		
	}

	@SuppressWarnings("unused")
	public void onDestroy() {
	}
	
	private void handleUserStateChange(NetflixSdkState sdkState) {
		if (sdkState != null) {
			Log.d( TAG, sdkStateToString(sdkState) );
		}
		Log.d( TAG, "handleUserStateChange current "+ sdkState.currentProfile);
		Log.d( TAG, "handleUserStateChange previous "+ sdkState.previousProfile);
	}
	
	/**
	 * Returns an empty string for a null state or a null current profile. Locale fields are only
	 * written when a locale is present.
	 */
	private static String sdkStateToString(NetflixSdkState sdkState) {
		if (sdkState == null || sdkState.currentProfile == null)
			return "";
		final StringBuilder sb = new StringBuilder();
		sb.append("\ngamerProfileId=");
		sb.append(sdkState.currentProfile.gamerProfileId);
		if (sdkState.currentProfile.netflixAccessToken != null) {
			// the token itself is never written to the log
			sb.append("\nuserToken=");
			sb.append("<redacted>");
		}
		if (sdkState.currentProfile.locale != null) {
			sb.append("\nlanguage=");
			sb.append(sdkState.currentProfile.locale.language);
			sb.append("\ncountry=");
			sb.append(sdkState.currentProfile.locale.country);
			sb.append("\nvariant=");
			sb.append(sdkState.currentProfile.locale.variant);
		}
		return sb.toString();
	}
	
	/**
	 * Each callback forwards whatever native handle is stored at the moment it runs.
	 */
	private final NetflixSdkEventHandler _netflixEventReceiver = new NetflixSdkEventHandler() {
		
		@Override
		public void onNetflixUiVisible() {
			Log.d(TAG, "onNetflixUiVisible");
			nativeOnNetflixUIVisible(_nativeNetflixInterface);
		}
		
		@Override
		public void onNetflixUiHidden() {
			Log.d(TAG, "onNetflixUiHidden");
			nativeOnNetflixUIHidden(_nativeNetflixInterface);
		}
		
		@Override
		public void onUserStateChange(NetflixSdkState sdkState) {
			Log.d(TAG, "onSuccess sdkState=" + sdkState);
			handleUserStateChange(sdkState);

			Log.d(TAG, "NetflixSdkEventHandler nativeNetflixInterface=" + _nativeNetflixInterface);
			// sdkState is read directly here, so a null state would throw before the native call.
			nativeOnNetflixUserStateChanged(_nativeNetflixInterface, sdkState.previousProfile, sdkState.currentProfile, _netflix.getNetflixPlayerIdentity().getCurrentPlayer());
		}
		
	};
}
