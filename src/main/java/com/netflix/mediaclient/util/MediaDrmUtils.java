/*
 * Provides static DRM helpers that share no mutable state and need no call order.
 * getEsnMigrationStatus compares an EsnInfo's old and new ESN, and forceL3SecurityLevel sets a
 * wrapper's "securityLevel" property to "L3". getSecurityLevel returns a fixed Widevine L3 value,
 * and storeEsn writes an ESN into preferences.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.a.MediaDrmWrapper;
import com.netflix.mediaclient.media.drm.NetflixMediaDrm;
import com.netflix.mediaclient.service.deviceauth.ESNMigrationStatus;
import com.netflix.mediaclient.service.deviceauth.drm.SecurityLevel;
import com.netflix.mediaclient.service.deviceauth.esn.EsnInfo;

import java.util.UUID;

public final class MediaDrmUtils 
{
	
    private static String TAG = "nf_MediaDrmUtils";
    /**
     * Read once, when the class initializes, from NetflixMediaDrm.ID.
     */
    public static final UUID DRM_UUID = NetflixMediaDrm.ID;
    
    /**
     * A migration is reported only when the old ESN is non-null and differs from the new one. Old
     * "A" with new "B" migrates, and so does old "A" with new null, because equals(null) is false.
     * Null info, a null old ESN, or equal ESNs all give NO_ESN_MIGRATION_L3.
     */
    public static ESNMigrationStatus getEsnMigrationStatus(EsnInfo esnInfo) 
    {
    	if(esnInfo == null)
        {
            return ESNMigrationStatus.NO_ESN_MIGRATION_L3;
        }
    	String oldEsn = esnInfo.getOldEsn();
        String newEsn = esnInfo.getNewEsn();
                
        if(oldEsn != null && !oldEsn.equals(newEsn))
        {
            return ESNMigrationStatus.ESN_MIGRATION_L3_2_L3;            
        }        
    	
    	return ESNMigrationStatus.NO_ESN_MIGRATION_L3;
    }

    
    public static void forceL3SecurityLevel(MediaDrmWrapper mediaDrm) 
    {
        // A null wrapper raises IllegalStateException with a message, not a bare
        // NullPointerException from the property call.
        if(mediaDrm == null)
        {
            throw new IllegalStateException("MediaDrm is null");
        }
        
        Log.debug(TAG,"Forcing L3 security level...");
        mediaDrm.setPropertyString("securityLevel", "L3");
    }
    
    /**
     * Always reports Widevine L3.
     * @return SecurityLevel.
     */
    public static synchronized SecurityLevel getSecurityLevel() 
    {
	  	return SecurityLevel.WIDEVINE_L3;
    }
    /**
     * Stores the ESN under the "nf_drm_esn" key.
     * @param context
     * @param esn String
     */
    public static void storeEsn(Context context, String esn) 
    {
        PreferenceUtils.putStringPref(context, "nf_drm_esn", esn);
    }

}
