// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: the notification settings, which is its own builder.
package com.anchorfree.sdk;

public class NotificationConfig {
    public String title;
    public String channelId;

    public static NotificationConfig newBuilder() {
        return new NotificationConfig();
    }

    public NotificationConfig title(String title) {
        this.title = title;
        return this;
    }

    public NotificationConfig channelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public NotificationConfig build() {
        return this;
    }
}
