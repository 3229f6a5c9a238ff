/*
 * Runs a blocking accept loop on the given ServerSocket. Each connection gets a started
 * ClientWorker, which is then registered with the S_MVP host. closeServer closes the socket; a
 * blocked accept then throws, the exception is caught and run returns.
 */
package unnamed;

import java.net.ServerSocket;
import java.net.Socket;

import nico.styTool.S_MVP;

/**
 * Accepts connections and hands each one to a new worker.
 */

public class ServerThread extends Thread {
    S_MVP mvp;
    ServerSocket serverSocket;

    public ServerThread(ServerSocket serverSocket,S_MVP mvp){
        this.serverSocket = serverSocket;
        this.mvp = mvp;
    }

    public void closeServer(){
        try {
            serverSocket.close();
        }catch (Exception e){

        }
    }

    @Override
    public void run() {
        Socket socket;
        try {
            // ServerSocket.accept blocks until a connection arrives and does not return null, so
            // the loop ends only through an exception.
            while ((socket = serverSocket.accept())!=null) {
                ClientWorker worker = new ClientWorker(socket,new LocalServerSocketConnection(),WorkerDefaults.config);
                worker.start();
                mvp.addWorker(worker);
            }
        } catch (Exception e){

        }

    }
}
