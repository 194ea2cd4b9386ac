/*
 * Holds a user's GUID and profile name and converts them to and from a flat JSON string. The
 * string constructor parses the same shape that toString writes, so a user can be saved as text
 * and rebuilt; either field may be null.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserImpl implements User
{
    private String profileName;
    private String userGuid;

    public UserImpl(String initial)
    {
        try
        {
            JSONObject jsonobject;
            // Null or empty input is parsed as an empty object, so both fields end up null rather
            // than throwing.
            if (StringUtils.isEmpty(initial))
                jsonobject = new JSONObject();
            else
                jsonobject = new JSONObject(initial);

            String s;
            // isNull is true both for an absent key and for an explicit JSON null, and either case
            // yields a null field.
            if (!jsonobject.isNull("userGuid"))
                s = jsonobject.getString("userGuid");
            else
                s = null;
            userGuid = s;

            if (!jsonobject.isNull("profileName"))
                s = jsonobject.getString("profileName");
            else
                s = null;
            profileName = s;
        }
        catch (JSONException jsonexception)
        {
            // Malformed JSON is only logged, and any field not yet assigned stays null.
            Log.e("User", (new StringBuilder()).append("failed to create json string=").append(initial).append(" exception =").append(jsonexception).toString());
        }
    }

    public UserImpl(String userGuid1, String profileName1)
    {
        super();
        userGuid = userGuid1;
        profileName = profileName1;
    }

    @Override
    public final String getProfileName()
    {
        return profileName;
    }

    @Override
    public final String getUserGuid()
    {
        return userGuid;
    }

    @Override
    public final String toString()
    {
        JSONObject jsonobject = new JSONObject();
        try
        {
            // With org.json, putting a null value removes the key, so null fields are left out and
            // read back as null by the parsing constructor.
            jsonobject.put("userGuid", getUserGuid());
            jsonobject.put("profileName", getProfileName());
        }
        catch (JSONException jsonexception)
        {
            Log.e("User", (new StringBuilder()).append("failed in json string ").append(jsonexception).toString());
        }
        Log.d("User", "user string= %s", jsonobject);
        return jsonobject.toString();
    }
}
