// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: two transports.
package c.i.a;

import c.b.k.x7;

public class h_2 {
    public static x7 a() {
        return new x7() {
        };
    }

    public static x7 b() {
        return new x7() {
        };
    }
}
