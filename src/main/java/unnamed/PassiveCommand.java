/*
 * Sends a fixed reply, then switches the client to binary mode; run does not read the stored
 * argument.
 */
package unnamed;

public class PassiveCommand extends FileTask implements Runnable {
    String argument;

    public PassiveCommand(ClientWorker clientworker, String s) {
        super(clientworker, PassiveCommand.class.toString());
        argument = s;
    }

    @Override
    public void run() {
        client.reply(StringDecoder.decode(new byte[]{}, ""));
        client.setBinaryMode(true);
    }
}
