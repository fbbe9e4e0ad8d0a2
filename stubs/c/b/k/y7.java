// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: the SDK's entry point.
package c.b.k;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.List;

import c.b.o.p.c_2;

public class y7 {
    public static List<x7> transports;
    public static c_2 transportsCompletion;
    public static NotificationConfig notificationConfig;
    public static int logLevel;
    private static a8 client;

    /** Keeps the transports. */
    public static void a(List<x7> modules, c_2 completion) {
        transports = modules;
        transportsCompletion = completion;
    }

    /** Makes the client and keeps it. */
    public static a8 a(ClientInfo clientInfo, UnifiedSDKConfig config) {
        client = new a8(clientInfo, config);
        return client;
    }

    /** Keeps the notification settings. */
    public static void a(NotificationConfig config) {
        notificationConfig = config;
    }

    /** Keeps the log level. */
    public static void a(int level) {
        logLevel = level;
    }

    /** The client made last. */
    public static a8 b() {
        return client;
    }
}
