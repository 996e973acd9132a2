// Stands in for HMS Account Kit's signed-in account (HMS is not served): the plain account that
// the sign-in stand-in signs in.
package com.huawei.hms.support.account.result;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthAccount {
    private String displayName;
    /**
     * Nothing here sets avatar or email, so both stay null; Account Kit fills them from the
     * signed-in HUAWEI ID, email only with its scope.
     */
    private String avatarUriString;
    private String email;
    private String openId;
    private String unionId;

    public AuthAccount(String displayName, String openId, String unionId) {
        this.displayName = displayName;
        this.openId = openId;
        this.unionId = unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }

    public Uri getAvatarUri() {
        return avatarUriString == null ? null : Uri.parse(avatarUriString);
    }

    public String getEmail() {
        return email;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String toJson() {
        try {
            return new JSONObject().put("displayName", displayName).put("photoUriString", avatarUriString)
                    .put("email", email).put("openId", openId).put("unionId", unionId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
