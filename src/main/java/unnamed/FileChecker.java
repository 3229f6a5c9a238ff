package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Installs an APK silently through root (su and the package manager's shell command).
 */
public class FileChecker {

    /** True when the package manager reported the install a success; false without root or on any failure. */
    public boolean check(String apkPath) {
        try {
            Process su = new ProcessBuilder("su").redirectErrorStream(true).start();
            OutputStream in = su.getOutputStream();
            in.write(("pm install -r '" + apkPath.replace("'", "'\\''") + "'\nexit\n").getBytes("UTF-8"));
            in.flush();
            in.close();
            StringBuilder output = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(su.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
            }
            return su.waitFor() == 0 && output.indexOf("Success") >= 0;
        } catch (Exception e) {
            return false;
        }
    }
}
