/*
 * Sends one fixed reply and changes no client state; the constructor argument is ignored.
 */
package unnamed;

public class NoopCommand extends FileTask implements Runnable {
    public static final String DEFAULT_ARG = StringDecoder.decode(new byte[]{}, "");

    public NoopCommand(ClientWorker clientworker, String s) {
        super(clientworker, NoopCommand.class.toString());
    }

    @Override
    public void run() {
        client.reply(StringDecoder.decode(new byte[]{}, ""));
    }
}
