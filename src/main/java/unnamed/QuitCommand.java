/*
 * Sends a fixed reply, then calls finish on the client worker; this order sends the reply before
 * finishing.
 */
package unnamed;

public class QuitCommand extends FileTask implements Runnable {
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, "");

    public QuitCommand(ClientWorker clientworker, String s) {
        super(clientworker, QuitCommand.class.toString());
    }

    @Override
    public void run() {
        client.reply(StringDecoder.decode(new byte[]{}, ""));
        client.finish();
    }
}
