package com.company.util.socket;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>Provides methods that allow working with sockets.</p>
 */
public final class SocketUtils {
    /**
     * Default host name (machine hostname) of the current machine.
     */
    public static final String LOCAL_HOST_HOSTNAME = "localhost";

    /**
     * Default hostname (ip address) of the current machine.
     */
    public static final String LOCAL_HOST_ADDRESS = "127.0.0.1";

    /**
     * Lists of hosts the values of which can be synonyms. For example we have some server name
     * but don't know if it is IP address or machine name. In this situation it is important
     * to understand whether or not two values correspond to the same server (host).
     */
    @SuppressWarnings("serial")
    private static final List<List<String>> SYNONYM_HOSTS_LISTS = new ArrayList<List<String>>() {{
        add(new ArrayList<String>() {{
            add(LOCAL_HOST_ADDRESS);
            add(LOCAL_HOST_HOSTNAME);
        }});
    }};


    private SocketUtils() {
    }

    /**
     * <p>Provides free server port that can be used for creating server socket.</p>
     *
     * @return free server socket port.
     */
    public static int getFreeServerPort() {
        // Port 0 lets the operating system choose a free port. The socket is closed when the try
        // block ends, so another process may take the port before the caller binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException exception) {
            throw new RuntimeException(exception);
        }
    }

    public static SocketInfo createClientSocket(String host, int port) throws IOException {
        return new SocketInfo(new Socket(host, port));
    }

    public static SocketInfo createServerSocket(int port) throws IOException {
        final ServerSocket serverSocket = new ServerSocket(port);
        // accept() blocks until one client connects. The listening socket is left open and
        // returned together with the accepted socket.
        return new SocketInfo(serverSocket.accept(), serverSocket);
    }


    /**
     * Checks whether provided socket is connected to some server or not.
     *
     * @param socket socket that has to be checked.
     * @return <b><code>true</code></b> if socket is connected to some server, otherwise
     * <b><code>false</code></b>.
     */
    public static boolean isSocketConnected(Socket socket) {
        boolean isSocketConnected;
        if (Objects.nonNull(socket)) {
            // The given socket's own state: connected once and not closed since. A close by the
            // peer is not seen here, as that shows only on reading or writing.
            isSocketConnected = socket.isConnected() && !socket.isClosed();
        } else {
            isSocketConnected = false;
        }
        return isSocketConnected;
    }


    /**
     * <p>Checks are provided parameters defined the same socket or not.</p>
     *
     * <p>Socket is a combination of host and port parameters and the first one
     * (host) can have its representation using either IP or string value.
     * It is possible that different string values in fact point to the same
     * location (ip). Hence
     * method estimates the host string values in the way mentioned above,
     * and if provided parameters point to the same socket it returns
     * <b><code>true</code></b>.</p>
     *
     * @param firstHost  first host value that defines the socket.
     * @param firstPort  first port value that defines the socket.
     * @param secondHost second host value that defines the socket.
     * @param secondPort second port value that defines the socket.
     * @return <b><code>true</code></b> if provided parameters point to the same socket, otherwise
     * <b><code>false</code></b>.
     * @see #getCanonicalHostRepresentation(String)
     */
    public static boolean equals(String firstHost, int firstPort,
                                  String secondHost, int secondPort) {
        return areHostsSynonyms(firstHost, secondHost)
                && firstPort == secondPort;
    }

    /**
     * <p>Checks for provided hosts they are not only one of them are not {@link Objects#isNull(Object)}.
     * If they are, then method {@link Objects#equals(Object, Object)} is involved
     * to clarify result of the estimation.</p>
     *
     * <p>Otherwise method {@link String#trim()} is applied to both of the values,
     * and simple {@link Objects#equals(Object, Object)} for provided two parameters
     * is checked as well as if these trimmed values occurred in {@link #SYNONYM_HOSTS_LISTS}.</p>
     *
     * @param firstHost  first host value that defines the socket.
     * @param secondHost second host value that defines the socket.
     * @return <b><code>true</code></b> if provided host values point to the same socket, otherwise
     * <b><code>false</code></b>.
     */
    public static boolean areHostsSynonyms(String firstHost, String secondHost) {
        // This check runs before any trimming and covers two nulls as well as identical strings.
        if (Objects.equals(firstHost, secondHost)) {
            return true;
        } else if (Objects.isNull(firstHost) || Objects.isNull(secondHost)) {
            return false;
        } else {
            final String clarifiedFirstHost = firstHost.trim();
            final String clarifiedSecondHost = secondHost.trim();
            return Objects.equals(clarifiedFirstHost, clarifiedSecondHost)
                    || SYNONYM_HOSTS_LISTS.stream().anyMatch(synonymList ->
                    synonymList.stream().anyMatch(sl -> sl.equalsIgnoreCase(clarifiedFirstHost))
                            && synonymList.stream().anyMatch(sl -> sl.equalsIgnoreCase(clarifiedSecondHost)));
        }
    }


    /**
     * Checks for provided host and port values that
     * <ol>
     * <li>host is not null;</li>
     * <li>host string representation is not empty (see {@link String#isEmpty()});</li>
     * <li>port is positive.</li>
     * </ol>
     *
     * @param host host address or symbolic name.
     * @param port port number.
     * @return <b><code>true</code></b> if provided parameters define correct value for
     * using them as parameters of socket creation, otherwise
     * <b><code>false</code></b>.
     */
    public static boolean isSocketParameters(String host, int port) {
        // A whitespace-only host is rejected. The port has no upper bound here, so 70000 passes.
        return Objects.nonNull(host) && !host.trim().isEmpty() && port > 0;
    }


    /**
     * <p>Returns canonical representation of host value.</p>
     *
     * <p>The method analyses host value and if it is one of several synonyms of host
     * value the first synonym is provided as the host value.</p>
     *
     * <p>For example, for value <b>"localhost"</b> the method returns <b>"127.0.0.1"</b>.</p>
     *
     * @param host host value that has to be processed.
     * @return canonical representation of host value.
     */
    public static String getCanonicalHostRepresentation(String host) {
        // A null host comes back as null. A host found in no list comes back exactly as given,
        // untrimmed.
        String canonicalHostRepresentation = host;
        if (Objects.nonNull(host)) {
            final String clarifiedHost = host.trim();
            final List<String> synonymHostList = SYNONYM_HOSTS_LISTS.stream().filter(l ->
                    l.stream().anyMatch(h -> h.equalsIgnoreCase(clarifiedHost)))
                    .findFirst()
                    .orElse(null);

            // The first list containing the host wins, and its first entry is returned.
            if (Objects.nonNull(synonymHostList) && synonymHostList.size() > 0) {
                canonicalHostRepresentation = synonymHostList.get(0);
            }
        }
        return canonicalHostRepresentation;
    }
}
