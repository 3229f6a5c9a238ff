/*
 * SocketConnector that obtains sockets through the RelayClient held by AppContextHolder2. connect
 * only records the client, address and port, and getSocket opens the connection lazily from those
 * values; getPort instead adopts a ready socket from the client's ProxySocket. connect and getPort
 * both begin with reset, so each discards the previous socket.
 */
package unnamed;

import java.net.InetAddress;
import java.net.Socket;

public class SocketConnection extends SocketConnector {
    InetAddress address;
    private Socket socket;
    private int timeout;
    private int port;
    RelayClient connector;

    public SocketConnection() {
        this.reset();
    }

    private void reset() {
        // Close errors are swallowed so reset always clears every field.
        if(this.socket != null) {
            try {
                this.socket.close();
            } catch (Exception ignored) {
            }
        }

        this.socket = null;
        this.connector = null;
        this.address = null;
        this.timeout = 0;
        this.port = 0;
    }

    /**
     * Returns the proxy's port number, also kept in timeout, or 0 when no client or proxy info
     * exists; address and port stay cleared, so a later getSocket reuses the adopted socket.
     */
    public int getPort() {
        this.reset();
        this.connector = AppContextHolder2.getClient();
        if(this.connector == null) {
            this.reset();
            return 0;
        } else {
            ProxySocket proxy = this.connector.requestSocketInfo();
            if(proxy == null) {
                this.reset();
                return 0;
            } else {
                this.socket = proxy.getWrappedSocket();
                this.timeout = proxy.getPortNumber();
                return this.timeout;
            }
        }
    }

    public Socket getSocket() {
        if(this.connector == null) {
            return null;
        } else if(this.socket == null) {
            if(this.connector == null) {
                return null;
            } else {
                this.socket = this.connector.openConnection(this.address, this.port);
                return this.socket;
            }
        } else {
            // An existing socket is returned only while checkServer accepts it; otherwise null.
            return this.connector.checkServer(this.socket)?this.socket:null;
        }
    }

    public void setTimeout(long value) {
        RelayClient client = AppContextHolder2.getClient();
        if(client == null) {
            return;
        }
        // The value goes to the client's addByteCount and nothing is stored here; without a client
        // it is dropped.
        client.addByteCount(value);
    }

    public boolean connect(InetAddress address, int port) {
        this.reset();
        this.connector = AppContextHolder2.getClient();
        this.address = address;
        this.port = port;
        // Always true: no network I/O happens here, and a missing client only surfaces when
        // getSocket returns null.
        return true;
    }
}
