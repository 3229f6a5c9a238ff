/*
 * Abstract connector that opens a socket to an address and port, with a settable timeout.
 */
package unnamed;

import java.net.InetAddress;
import java.net.Socket;

public abstract class SocketConnector {
    public abstract boolean connect(InetAddress ip, int port);

    public abstract int getPort();

    public abstract Socket getSocket();

    public abstract void setTimeout(long timeout);
}
