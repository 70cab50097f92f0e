package com.company.util.socket;

import com.company.util.common.CommonUtils;
import org.junit.Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SocketTest {

    @Test
    public void serverAndClientSocketsConnect() throws Exception {
        int port = SocketUtils.getFreeServerPort();
        CompletableFuture<SocketInfo> server = CompletableFuture.supplyAsync(() -> {
            try {
                return SocketUtils.createServerSocket(port);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        SocketInfo client = CommonUtils.tryToGetNotNullResult(() -> {
            try {
                return SocketUtils.createClientSocket("127.0.0.1", port);
            } catch (IOException e) {
                return null;
            }
        }, TimeUnit.MILLISECONDS, 10000, 50);
        new PrintWriter(client.getSocket().getOutputStream(), true).println("one line");
        SocketInfo accepted = server.get(10, TimeUnit.SECONDS);
        assertEquals("one line", new BufferedReader(new InputStreamReader(accepted.getSocket().getInputStream(), "UTF-8")).readLine());
        assertTrue(SocketUtils.isSocketConnected(client.getSocket()));
        assertTrue(SocketUtils.isSocketConnected(accepted.getSocket()));

        client.getSocket().close();
        assertFalse(SocketUtils.isSocketConnected(client.getSocket()));
        assertFalse(SocketUtils.isSocketConnected(new Socket()));
        accepted.getSocket().close();
        accepted.getServerSocket().close();
    }

    @Test
    public void hostAndPortIdentity() {
        assertTrue(SocketUtils.equals("localhost", 80, " 127.0.0.1 ", 80));
        assertFalse(SocketUtils.equals("localhost", 80, "127.0.0.1", 81));
        assertTrue(SocketUtils.areHostsSynonyms(null, null));
        assertFalse(SocketUtils.areHostsSynonyms(null, "localhost"));
        assertFalse(SocketUtils.areHostsSynonyms("localhost", "example.org"));
        assertFalse(SocketUtils.isSocketParameters(" ", 80));
        assertTrue(SocketUtils.isSocketParameters("example.org", 80));
        assertEquals("127.0.0.1", SocketUtils.getCanonicalHostRepresentation(" LocalHost "));
        assertEquals(" example.org", SocketUtils.getCanonicalHostRepresentation(" example.org"));
        assertNull(SocketUtils.getCanonicalHostRepresentation(null));
    }
}
