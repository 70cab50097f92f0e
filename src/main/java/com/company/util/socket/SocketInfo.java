/*
 * Pairs a connected socket with the server socket that accepted it, when there is one;
 * SocketUtils.createClientSocket leaves the server socket null.
 */
package com.company.util.socket;

import java.net.ServerSocket;
import java.net.Socket;

public class SocketInfo {
    private final Socket socket;
    private final ServerSocket serverSocket;

    SocketInfo(Socket socket, ServerSocket serverSocket) {
        this.socket = socket;
        this.serverSocket = serverSocket;
    }

    SocketInfo(Socket socket) {
        this(socket, null);
    }

    public Socket getSocket() {
        return socket;
    }

    public ServerSocket getServerSocket() {
        return serverSocket;
    }
}
