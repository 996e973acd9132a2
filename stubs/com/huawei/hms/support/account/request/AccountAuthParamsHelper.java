// Stands in for HMS Account Kit's parameter builder (HMS is not served).
package com.huawei.hms.support.account.request;

import java.util.Set;
import java.util.TreeSet;

public class AccountAuthParamsHelper {
    private final Set<String> scopes;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        scopes = new TreeSet<>(params.scopes);
    }

    public AccountAuthParamsHelper setEmail() {
        scopes.add("email");
        return this;
    }

    public AccountAuthParamsHelper setIdToken() {
        scopes.add("idtoken");
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(scopes);
    }
}
