/*
 * Replies with the client's current directory as a path relative to the root directory, wrapped in
 * fixed text; a null current directory counts as the root.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class WorkingDirCommand extends FileTask implements Runnable {
    public WorkingDirCommand(ClientWorker clientworker, String s) {
        super(clientworker, WorkingDirCommand.class.toString());
    }

    @Override
    public void run() {
        try {
            File file = client.currentDir();
            // Path relative to the root directory
            String path = (file == null ? AppContextHolder2.rootDir() : file).getCanonicalPath()
                    .substring(AppContextHolder2.rootDir().getCanonicalPath().length());
            // At the root the relative path is empty, so a fixed text replaces it; root /sdcard
            // with current /sdcard/music gives /music.
            String shown = path.length() == 0 ? StringDecoder.decode(new byte[]{}, "") : path;
            client.reply(StringDecoder.decode(new byte[]{}, "") + shown + StringDecoder.decode(new byte[]{}, ""));
        } catch (IOException e) {
            client.finish();
        }
    }
}
