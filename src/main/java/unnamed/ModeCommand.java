/*
 * Accepts a two-word option command with one recognized option name, compared in upper case. One
 * value of that option also sets the client's user field, but any value of the recognized option
 * gets the success reply.
 */
package unnamed;

public class ModeCommand extends FileTask implements Runnable {
    public static final String DEFAULT_MODE = StringDecoder.decode(new byte[]{}, "");
    private String command;

    public ModeCommand(ClientWorker clientworker, String s) {
        super(clientworker, ModeCommand.class.toString());
        command = s;
    }

    @Override
    public void run() {
        String param = normalize(command);
        String response;
        // A null result from normalize gets its own error reply.
        if (param == null)
            response = StringDecoder.decode(new byte[]{}, "");
        else {
            // Exactly two parts are needed; "a  b" splits into three parts, one of them empty, and
            // gets the error reply.
            String[] parts = param.split(" ");
            if (parts.length != 2)
                response = StringDecoder.decode(new byte[]{}, "");
            else {
                String option = parts[0].toUpperCase();
                String value = parts[1].toUpperCase();
                if (option.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    if (value.equals(StringDecoder.decode(new byte[]{}, "")))
                        client.setUser(StringDecoder.decode(new byte[]{}, ""));
                    response = null;
                } else {
                    response = StringDecoder.decode(new byte[]{}, "");
                }
            }
        }
        if (response != null) {
            client.reply(response);
            return;
        }
        client.reply(StringDecoder.decode(new byte[]{}, ""));
    }
}
