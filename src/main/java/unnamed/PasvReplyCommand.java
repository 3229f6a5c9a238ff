/*
 * Parses a six-field argument into an IPv4 address and a port and stores them as the client's data
 * address. The normalized argument is split into fields; a rejected marker pair, a wrong field
 * count, a field failing the pattern or longer than three characters, or an unparsable byte each
 * produce an error reply, the last two naming the field. Success gets a fixed reply.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class PasvReplyCommand extends FileTask implements Runnable {
    String address;

    public PasvReplyCommand(ClientWorker clientworker, String s) {
        super(clientworker, PasvReplyCommand.class.toString());
        address = s;
    }

    @Override
    public void run() {
        String param = normalize(address);
        String response = null;
        // An argument containing both decoded markers is rejected before splitting.
        if (param.contains(StringDecoder.decode(new byte[]{73}, "")) && param.contains(StringDecoder.decode(new byte[]{}, ""))) {
            response = StringDecoder.decode(new byte[]{}, "");
        } else {
            String[] parts = param.split(StringDecoder.decode(new byte[]{}, ""));
            // Exactly six fields are required: four for the address and two for the port.
            if (parts.length != 6) {
                response = StringDecoder.decode(new byte[]{}, "");
            } else {
                for (String part : parts) {
                    if (!part.matches(StringDecoder.decode(new byte[]{}, "")) || part.length() > 3) {
                        response = StringDecoder.decode(new byte[]{}, "") + part + "\r\n";
                        break;
                    }
                }
                if (response == null) {
                    // First four fields form the IPv4 address, stored as signed bytes
                    byte[] addressBytes = new byte[4];
                    // Only the first four fields are converted here; a failure names that field in
                    // the reply.
                    for (int i = 0; i < 4; i++) {
                        try {
                            int value = Integer.parseInt(parts[i]);
                            // Values 128 to 255 are shifted into Java's signed byte range; 200
                            // becomes -56, which has the same bits as 200.
                            if (value >= 128) {
                                value -= 256;
                            }
                            addressBytes[i] = (byte) value;
                        } catch (Exception e) {
                            response = StringDecoder.decode(new byte[]{}, "") + parts[i] + "\r\n";
                            break;
                        }
                    }
                    if (response == null) {
                        try {
                            InetAddress inetAddress = InetAddress.getByAddress(addressBytes);
                            // The port is high*256 plus low: fields 19 and 136 give 5000.
                            int port = Integer.parseInt(parts[4]) * 256 + Integer.parseInt(parts[5]);
                            client.setDataAddress(inetAddress, port);
                        } catch (UnknownHostException e) {
                            response = StringDecoder.decode(new byte[]{}, "");
                        }
                    }
                }
            }
        }
        if (response == null) {
            client.reply(StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        client.reply(response);
    }
}
