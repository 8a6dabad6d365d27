// Stand-in for the ads and sign-in SDK's privacy policy callback.
package com.ss.union.login.sdk.callback;

import java.util.List;

public interface LGPrivacyPolicyCallback {

    /** Returns the permissions to request once the user has agreed. */
    List<String> onUserAgree();
}
