// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: the SDK settings, which is its own builder.
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    public boolean flag;

    public static UnifiedSDKConfig newBuilder() {
        return new UnifiedSDKConfig();
    }

    /** The flag. */
    public UnifiedSDKConfig a(boolean flag) {
        this.flag = flag;
        return this;
    }

    /** Builds it. */
    public UnifiedSDKConfig a() {
        return this;
    }
}
