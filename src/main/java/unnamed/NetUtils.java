/*
 * Converts an int to an IPv4 address with the lowest byte first, and sleeps while ignoring
 * interruption.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public abstract class NetUtils {

    public static byte getByteAt(int number, int i) {
        // The shift moves byte i down to the low end, and the cast keeps only those 8 bits.
        return (byte) (number >> (i*8));
    }

    public static InetAddress toInetAddress(int number) {
        // Example: 0x0100A8C0 gives the bytes C0, A8, 00, 01, which is 192.168.0.1.
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++)
            bytes[i] = getByteAt(number, i);

        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            return null;
        }
    }

    public static void sleepQuietly(long millis) {
        try {
            // If the thread is interrupted, the method returns early and says nothing.
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {

        }
    }


}
