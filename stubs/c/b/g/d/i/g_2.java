// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: the signed-in user, which holds its own credentials.
package c.b.g.d.i;

public class g_2 {
    private final String accessToken;

    public g_2(String accessToken) {
        this.accessToken = accessToken;
    }

    /** The credentials. */
    public g_2 b() {
        return this;
    }

    /** The access token. */
    public String i() {
        return accessToken;
    }
}
