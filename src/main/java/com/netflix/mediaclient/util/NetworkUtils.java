package com.netflix.mediaclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.mediaclient.Log;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.ParseError;
import com.netflix.msl.c.values;
import com.netflix.msl.i.JSONException;

/**
 * Static network-state helpers; the instance method below also checks identity and scheme pairs
 * for entity authentication.
 */
public final class NetworkUtils implements JSONException
{
    /**
     * Boolean indicating if the device is connected to a network
     *  
     * @requires nothing.
     * @effects returns true if the device is connected to a network
     * @modifies nothing.
     * @throws nothing.
     */        
    public static boolean isConnected(Context context) 
    {
        // A null context, a missing connectivity service or no active network all report false
        // instead of throwing.
        if(context == null)
        {
        	return false;
            
        }
        
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if( connectivityManager == null)
        {
        	return false;        	
        }
                
        NetworkInfo networkInfo = getActiveNetworkInfo(connectivityManager);
        if(networkInfo == null)
        {
        	return false;
        }
        
        return networkInfo.isConnected();
        
    }
    
    /**
     * Boolean indicating if the network is connected or connecting
     *  
     * @requires nothing.
     * @effects returns true if the network is connected or connecting
     * @modifies nothing.
     * @throws nothing.
     */        
    /** The same as isConnected, under the name the menu uses. */
    public static boolean isNetworkAvailable(Context context)
    {
        return isConnected(context);
    }

    public static boolean isConnectedOrConnecting(Context context) 
    {
        if(context == null)
        {
        	return false;            
        }
        
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null)
        {
        	return false;
            
        }
               
        NetworkInfo networkInfo = getActiveNetworkInfo(connectivityManager);
        if(networkInfo == null)
        {
        	return false;
        	
        }
        
        // Unlike isConnected, this is also true while a connection is still being set up.
        return networkInfo.isConnectedOrConnecting();
    }    
    
    /**
     * Delegates to ConnectivityManager.getActiveNetworkInfo and returns null
     * if it throws a SecurityException.
     *  
     * @requires nothing.
     * @modifies nothing.
     * @throws nothing.
     */        
    private static NetworkInfo getActiveNetworkInfo(ConnectivityManager connectivityManager) 
    {
        // Stays null when the call throws, so callers see the same result as having no active
        // network.
        NetworkInfo networkInfo = null;
        try
        {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        catch(SecurityException securityException)
        {
            Log.error("nf_net", "ConnectivityManager.getActivityNetworkInfo failed", securityException);
        }
        return networkInfo;
    }

    /**
     * Public variant; returns null for a null context, a missing service or a SecurityException,
     * so callers must null-check.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) 
    {
        if(context == null)
        {
        	return null;
            
        }
        
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null)
        {
        	return null;
            
        }
        
        return getActiveNetworkInfo(connectivityManager);
    }
	
	
    public enum NetworkType 
    {
        wifi,
        mobile,
        wired
    }

    // Throws unless the identity and scheme form one of the supported pairs.
    @Override
    public void ParseError(String realIdentity, values scheme) throws MslEntityAuthException
	{
		// APPBOOT is accepted with either scheme, Netflix only with NoConnectionError, SHARKBOOT
		// only with JSONException. A null identity never matches.
		if ((("APPBOOT".equals(realIdentity) || "Netflix".equals(realIdentity)) && scheme == values.NoConnectionError) ||
        	       (("SHARKBOOT".equals(realIdentity) || "APPBOOT".equals(realIdentity)) && scheme == values.JSONException)) 
		{
			return;
		}
		// scheme is dereferenced here, so a null scheme ends in a NullPointerException rather than
		// this exception.
		throw new MslEntityAuthException(ParseError.reInit, "Authentication Scheme for Device Type Not Supported " + realIdentity + ":" + scheme.ParseError());		
	}
}
