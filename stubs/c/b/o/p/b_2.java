// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: a callback.
package c.b.o.p;

import c.b.o.s.r;

public interface b_2<T> {
    /** Success. */
    void a(T result);

    /** Failure. */
    void a(r error);
}
