// Stands in for HMS Account Kit's sign-in service (HMS is not served). No HUAWEI ID can sign in
// here: silent sign-in fails, the sign-in page is one that no app on this device answers, and
// there is no authorization to cancel; signing out of no account succeeds.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {
    /** The status of a call that needs a signed-in HUAWEI ID. */
    public static final int SIGN_IN_REQUIRED = 2002;

    public Task<AuthAccount> silentSignIn() {
        return Task.failed(new ApiException(new Status(SIGN_IN_REQUIRED, null)));
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn");
    }

    public Task<Void> signOut() {
        return Task.succeeded(null);
    }

    public Task<Void> cancelAuthorization() {
        return Task.failed(new ApiException(new Status(SIGN_IN_REQUIRED, null)));
    }
}
