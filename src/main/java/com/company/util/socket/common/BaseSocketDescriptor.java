package com.company.util.socket.common;

import com.company.util.socket.SocketDescriptor;
import com.company.util.socket.SocketUtils;

/**
 * Holds the socket host and port. The host is stored in its canonical form, so "localhost" is kept
 * as "127.0.0.1".
 */
public class BaseSocketDescriptor implements SocketDescriptor {
    private String host;
    private int port;

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public void setHost(String host) {
        this.host = SocketUtils.getCanonicalHostRepresentation(host);
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public void setPort(int port) {
        this.port = port;
    }
}
