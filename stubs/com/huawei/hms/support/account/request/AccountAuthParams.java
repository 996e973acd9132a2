// Stands in for HMS Account Kit's sign-in parameters (HMS is not served): the scopes asked for.
package com.huawei.hms.support.account.request;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(Collections.singleton("openid"));

    final Set<String> scopes;

    AccountAuthParams(Set<String> scopes) {
        this.scopes = Collections.unmodifiableSet(new TreeSet<>(scopes));
    }
}
