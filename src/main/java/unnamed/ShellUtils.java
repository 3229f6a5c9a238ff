/*
 * Runs an external process, writes decoded input to it and collects its whole standard output into
 * one string. It then cuts that text into ItemData entries with decoded regular expressions. An
 * entry is kept only if both a title and a summary are found; a missing note becomes an empty
 * string. Checked exceptions are rethrown unchecked through sneakyThrow, so callers see them
 * without a throws clause.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShellUtils {

    public static List<ItemData> loadProcessEntries(Context pContext) {
        List<ItemData> entries = new ArrayList<ItemData>();
        StringBuilder builder = new StringBuilder();
        Process process = null;
        DataOutputStream dos = null;
        DataInputStream dis = null;
        try {
            // This only shows a toast, and execution continues either way; Toast.makeText needs a
            // thread with a Looper.
            if(!NetworkUtil.isAvailable()) {
                Toast.makeText(pContext, ByteStringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_LONG).show();
            }
            process = Runtime.getRuntime().exec(ByteStringDecoder.decode(new byte[]{}, ""));
            dos = new DataOutputStream(process.getOutputStream());
            dis = new DataInputStream(process.getInputStream());
            dos.writeBytes(ByteStringDecoder.decode(new byte[]{}, ""));
            dos.writeBytes(ByteStringDecoder.decode(new byte[]{}, ""));
            // Flushing sends the written input to the process before this thread starts blocking
            // on its output.
            dos.flush();

            InputStreamReader inputStreamReader = new InputStreamReader(dis, ByteStringDecoder.decode(new byte[]{}, ""));
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            String line = null;
            // Lines are appended without separators, so the patterns below see one joined text;
            // readLine blocks until the process closes its output.
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }

            bufReader.close();
            inputStreamReader.close();

            // Waits for exit only after the output is drained, so a full pipe cannot stall the
            // process.
            process.waitFor();
        } catch (Exception e) {
            throw sneakyThrow(e);
        } finally {
            // Runs on success and failure alike; an exception thrown here replaces any exception
            // from the try block.
            try {
                if (dos != null) {
                    dos.close();
                }
                if (dis != null) {
                    dis.close();
                }
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }

        // DOTALL lets an entry match span line terminators as well as other characters.
        Matcher entryMatcher = Pattern.compile(ByteStringDecoder.decode(new byte[]{}, ""), Pattern.DOTALL).matcher(builder.toString());

        while (entryMatcher.find()) {
            String rule = entryMatcher.group();

            // Title, summary and note patterns search only within the current entry text, and
            // group 1 of each holds the captured value.
            Matcher titleMatcher = Pattern.compile(ByteStringDecoder.decode(new byte[]{}, "")).matcher(rule);
            if (titleMatcher.find()) {
                ItemData entry = new ItemData();
                entry.setTitle(titleMatcher.group(1));

                Matcher contentMatcher = Pattern.compile(ByteStringDecoder.decode(new byte[]{}, "")).matcher(rule);
                if (contentMatcher.find()) {
                    entry.setSummary(contentMatcher.group(1));

                    Matcher authorMatcher = Pattern.compile(ByteStringDecoder.decode(new byte[]{}, "")).matcher(rule);
                    if (authorMatcher.find()) {
                        entry.setNote(authorMatcher.group(1));
                    } else {
                        entry.setNote("");
                    }
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
