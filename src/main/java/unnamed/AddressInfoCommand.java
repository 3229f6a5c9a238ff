/*
 * Answers a client with the local address and data port of its worker as comma-separated numbers,
 * or with a fixed reply when the port is 0 or no usable address exists.
 */
package unnamed;

import java.net.InetAddress;

public class AddressInfoCommand extends FileTask implements Runnable {
    public AddressInfoCommand(ClientWorker clientworker, String s) {
        super(clientworker, AddressInfoCommand.class.toString());
    }

    @Override
    public void run() {
        String s = StringDecoder.decode(new byte[]{}, "");
        int port = client.dataPort();
        if (port != 0) {
            InetAddress address = client.localAddress();
            // The port goes out as two numbers: port 5000 is sent as 19 and 136, since 19*256+136
            // equals 5000.
            if (address != null && port >= 1) {
                // Address and port as comma-separated byte values
                s = StringDecoder.decode(new byte[]{}, "") + address.getHostAddress().replace('.', ',')
                        + StringDecoder.decode(new byte[]{}, "") + port / 256 + StringDecoder.decode(new byte[]{}, "") + port % 256
                        + StringDecoder.decode(new byte[]{}, "");
            }
        }
        client.reply(s);
    }
}
