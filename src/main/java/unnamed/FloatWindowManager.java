package unnamed;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import nico.styTool.api_o;

/**
 * Feeds the floating log: listens on the given port of this device's loopback address and posts each
 * line that a client sends as a message (what 1, obj the line) to api_o's handler.
 */
public class FloatWindowManager extends Thread {

    final api_o owner;
    final Handler handler;
    final int port;

    public FloatWindowManager(api_o owner, Handler handler, int port) {
        this.owner = owner;
        this.handler = handler;
        this.port = port;
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            while (true) {
                Socket client = server.accept();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        handler.obtainMessage(1, line).sendToTarget();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    client.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
