// Stand-in for the VPN SDK (a plain stand-in of the VPN service: it keeps what it is given, signs in
// with a new token each time, and opens no connection), under its obfuscated name: the partner client settings, which is its own builder.
package com.anchorfree.partner.api;

public class ClientInfo {
    public String baseUrl;
    public String carrierId;

    public static ClientInfo newBuilder() {
        return new ClientInfo();
    }

    /** The base URL. */
    public ClientInfo b(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** The carrier id. */
    public ClientInfo c(String carrierId) {
        this.carrierId = carrierId;
        return this;
    }

    /** Builds it. */
    public ClientInfo a() {
        return this;
    }
}
