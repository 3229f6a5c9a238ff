/*
 * Socket subclass that carries another socket and a port number as plain fields. Its own inherited
 * socket state is created unconnected by the implicit no-argument constructor.
 */
package unnamed;

import java.net.Socket;

public class ProxySocket extends Socket {

    private int portNumber;
    private Socket wrappedSocket;

    public ProxySocket(Socket wrappedSocket, int portNumber) {
        this.portNumber = portNumber;
        this.wrappedSocket = wrappedSocket;
    }

    public int getPortNumber() {
        return this.portNumber;
    }

    public Socket getWrappedSocket() {
        return this.wrappedSocket;
    }
}
