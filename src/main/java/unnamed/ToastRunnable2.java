/*
 * Shows the held message as a short toast when run; the + "" concatenation turns a null message
 * into the text "null".
 */
package unnamed;

import android.widget.Toast;

import dump.x.Main;

public class ToastRunnable2 implements Runnable {
	
	final Main activity;
	final String message;
		
	public ToastRunnable2(Main activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void run() {
		Toast.makeText(activity, message + "", Toast.LENGTH_SHORT).show();
	}
	
}
