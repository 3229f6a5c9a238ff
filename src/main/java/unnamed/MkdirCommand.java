/*
 * Creates one directory named by the client: the normalized argument is resolved against the
 * current directory, and an empty name, a restricted path, an existing entry and a failed mkdir
 * each get their own reply.
 */
package unnamed;

import java.io.File;

public class MkdirCommand extends FileTask implements Runnable {
    String dirName;

    public MkdirCommand(ClientWorker clientworker, String s) {
        super(clientworker, MkdirCommand.class.toString());
        dirName = s;
    }

    @Override
    public void run() {
        String param = normalize(dirName);
        String response;
        if (param.length() < 1) {
            response = StringDecoder.decode(new byte[]{}, "");
        } else {
            File file = resolve(client.currentDir(), param);
            if (isRestricted(file))
                response = StringDecoder.decode(new byte[]{}, "");
            else if (file.exists())
                response = StringDecoder.decode(new byte[]{}, "");
            else if (file.mkdir())
                response = null;
            else
                response = StringDecoder.decode(new byte[]{}, "");
        }
        if (response != null) {
            client.reply(response);
            return;
        }
        client.reply(StringDecoder.decode(new byte[]{}, ""));
    }
}
