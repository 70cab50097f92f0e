package com.company.util.socket;

/**
 * <p>An interface that provides methods to get/set the host name or
 * IPv4 string representation and port parameter of socket.</p>
 */
public interface SocketDescriptor {
    /**
     * Returns host name or IPv4 string representation of socket.
     * <p/>
     * <p><b>Warning!</b> provided value has to be processed using
     * {@link SocketUtils#getCanonicalHostRepresentation(String)} method.</p>
     *
     * @return host name or IPv4 string representation of socket.
     */
    String getHost();

    /**
     * Defines host name or IPv4 string representation of socket.
     * <p>Provided value has to be processed using {@link SocketUtils#getCanonicalHostRepresentation(String)}
     * method and one result has to be set as host value.</p>
     *
     * @param host host name or IPv4 string representation of socket.
     */
    void setHost(String host);


    /**
     * Returns port parameter of socket.
     *
     * @return port parameter of socket.
     */
    int getPort();

    /**
     * Defines port parameter value of socket.
     *
     * @param port port parameter value of socket.
     */
    void setPort(int port);


    /**
     * Returns a value that defines are the values returned by {@link #getHost()} and {@link #getPort()}
     * correct (non undefined) or not.<br/>
     * <p>These parameters are defined as corresponding those provided by {@link #getHost()} and
     * {@link #getPort()} by invocation of the method {@link SocketUtils#isSocketParameters(String, int)}.</p>
     *
     * @return value that defines are the values returned by {@link #getHost()} and {@link #getPort()} correct
     * (non undefined) or not.
     */
    default boolean isSocketParameters() {
        // The host counts as defined only when it is non-null and non-blank after trimming, and
        // the port only when it is above zero. For example, ("  ", 80) and ("localhost", 0) both
        // give false.
        return SocketUtils.isSocketParameters(getHost(), getPort());
    }

    /**
     * Returns a value that defines the socket having provided host and port
     * is recognized as the socket that defined by {@link #getHost()} and
     * {@link #getPort()} (with a help of {@link SocketUtils#equals}).
     *
     * @param host host name or address of socket.
     * @param port port number of socket.
     * @return value that defines the socket having provided host and port
     * is recognized as the socket that defined by {@link #getHost()} and
     * {@link #getPort()} (with a help of {@link SocketUtils#equals}).
     */
    default boolean isRecognizedAsThisSocket(String host, int port) {
        // A descriptor without valid host and port matches any socket. Otherwise hosts are
        // compared as synonyms and ports must be equal.
        return !isSocketParameters()
                || SocketUtils.equals(getHost(), getPort(), host, port);
    }
}
