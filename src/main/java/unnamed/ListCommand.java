/*
 * Builds a name listing for a client and sends it as the reply. The normalized argument is
 * resolved against the current directory; restricted paths and plain files get fixed error
 * replies, directories are filled in by the inherited listTree, and anything else yields one
 * entryLine.
 */
package unnamed;

import java.io.File;

public class ListCommand extends FileCommand implements Runnable {
    private String fileName;

    public ListCommand(ClientWorker clientworker, String s) {
        super(clientworker, s);
        fileName = s;
    }

    /**
     * Returns the name followed by CRLF, or null when the file is missing or its name contains
     * either decoded marker.
     */
    @Override
    protected String entryLine(File file) {
        String s1 = null;
        if (!file.exists())
            s1 = null;
        else {
            String s = file.getName();
            if (s.contains(StringDecoder.decode(new byte[]{}, "")))
                s1 = null;
            else if (!s.contains(StringDecoder.decode(new byte[]{}, "")))
                s1 = (new StringBuilder()).append(s).append("\r\n").toString();
        }
        return s1;
    }

    @Override
    public void run() {
        String param = normalize(fileName);
        // An argument with this prefix is treated as empty, so the current directory is listed.
        if (param.startsWith(StringDecoder.decode(new byte[]{}, "")))
            param = "";
        String response = null;
        File file = null;
        if (param.equals(""))
            file = client.currentDir();
        else if (param.contains(StringDecoder.decode(new byte[]{}, "")))
            response = StringDecoder.decode(new byte[]{}, "");
        else {
            file = new File(client.currentDir(), param);
            if (isRestricted(file))
                response = StringDecoder.decode(new byte[]{}, "");
            else if (file.isFile())
                response = StringDecoder.decode(new byte[]{}, "");
        }
        if (response == null) {
            // file is assigned on every path that leaves response null.
            if (file.isDirectory()) {
                StringBuilder stringbuilder = new StringBuilder();
                response = listTree(stringbuilder, file);
                // A non-null result from listTree is an error reply, sent in place of the listing.
                if (response == null)
                    response = formatResponse(stringbuilder.toString());
            } else {
                String line = entryLine(file);
                if (line == null)
                    response = StringDecoder.decode(new byte[]{}, "");
                else
                    response = formatResponse(line);
            }
        }
        if (response != null)
            client.reply(response);
    }
}
