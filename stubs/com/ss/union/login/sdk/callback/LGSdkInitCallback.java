// Stand-in for the ads and sign-in SDK's init callback.
package com.ss.union.login.sdk.callback;

public interface LGSdkInitCallback {

    void onInitSuccess();
}
