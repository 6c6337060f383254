// Stand-in for the listener type of Huawei's install-referrer library, which isn't served here. Branch's Huawei
// referrer classes name it; a phone's runtime only resolves it when they run, the JVM's verifier when they load.
// Branch runs them only when InstallReferrerClient exists, which it doesn't here, so nothing calls this.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
