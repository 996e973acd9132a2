// Stands in for HMS Account Kit's sign-in service (HMS is not served). It signs in a plain
// HUAWEI ID of its own: silent sign-in gives that account, as does the sign-in page's answer
// (AccountAuthManager); signing out and cancelling the authorization succeed.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    /** The stand-in's own account. */
    private static final AuthAccount ACCOUNT = new AuthAccount("华为用户", "hw-open-local", "hw-union-local");

    public Task<AuthAccount> silentSignIn() {
        return Task.succeeded(ACCOUNT);
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn");
    }

    public Task<Void> signOut() {
        return Task.succeeded(null);
    }

    public Task<Void> cancelAuthorization() {
        return Task.succeeded(null);
    }
}
