// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: the client, which is its own backend.
package c.b.k;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.UUID;

import c.b.g.d.i.g_2;
import c.b.o.p.b_2;

public class a8 {
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfig config;

    a8(ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.clientInfo = clientInfo;
        this.config = config;
    }

    /** The backend. */
    public a8 b() {
        return this;
    }

    /** Signs in: answers success with a user whose token is new each time. */
    public void a(c.b.g.d.d.a_2 authMethod, b_2<g_2> callback) {
        callback.a(new g_2(UUID.randomUUID().toString()));
    }
}
