/*
 * Hands out one socket at a time in one of two modes. getPort opens a listener on a free local
 * port, and the next getSocket accepts one incoming connection. connect instead records an address
 * and port, and the next getSocket dials them as a client. All three fields are shared state that
 * reset clears.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class LocalServerSocketConnection extends SocketConnector {
    InetAddress address;
    boolean listening = true;
    int port;
    ServerSocket serverSocket = null;

    public LocalServerSocketConnection() {
        reset();
    }

    /**
     * Close errors are swallowed so that reset never throws.
     */
    private void reset() {
        if (this.serverSocket != null) {
            try {
                this.serverSocket.close();
            } catch (IOException e) {
            }
        }
        this.serverSocket = null;
        this.address = null;
        this.port = 0;
    }

    @Override
    public int getPort() {
        reset();
        try {
            // Port 0 lets the system pick a free port, with a backlog of 5; on failure the caller
            // gets port 0.
            this.serverSocket = new ServerSocket(0, 5);
            return this.serverSocket.getLocalPort();
        } catch (IOException e) {
            reset();
            return 0;
        }
    }

    @Override
    public Socket getSocket() {
        Socket ret;
        // Client mode needs a target recorded by connect; without one there is nothing to dial, so
        // null is returned.
        if (this.serverSocket == null) {
            if (this.address == null || this.port == 0) {
                reset();
                return null;
            }
            try {
                Socket ret2 = new Socket(this.address, this.port);
                try {
                    ret2.setSoTimeout(30000);
                    return ret2;
                } catch (Exception e) {
                    reset();
                    return null;
                }
            } catch (IOException e2) {
                reset();
                return null;
            }
        }
        try {
            // Blocks until a peer connects. The listener is then closed, so each getPort allows
            // exactly one accept.
            ret = this.serverSocket.accept();
        } catch (Exception e3) {
            ret = null;
        }
        reset();
        return ret;
    }

    @Override
    public void setTimeout(long ms) {
    }

    @Override
    public boolean connect(InetAddress address, int port) {
        reset();
        this.address = address;
        this.port = port;
        return true;
    }
}
