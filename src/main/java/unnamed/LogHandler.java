/*
 * Handler that appends a timestamped line to the owner's floatService when a message's what is 1
 * and floatService is non-null. The line holds the owner's available storage and msg.obj. Base
 * handling still runs for every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nico.styTool.api_o;

public class LogHandler extends Handler {

    final api_o owner;

    public LogHandler(api_o service) {
        this.owner = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && owner.floatService != null) {
            // Built per message with Locale.US, so the timestamp does not vary with the device
            // locale.
            SimpleDateFormat f = new SimpleDateFormat(ByteStringDecoder.decode(new byte[]{}, ""), Locale.US);

            owner.floatService.append(f.format(new Date()) + ByteStringDecoder.decode(new byte[]{}, "")
                    + api_o.availableStorageOf(owner)
                    + ByteStringDecoder.decode(new byte[]{}, "") + msg.obj + ByteStringDecoder.decode(new byte[]{}, ""));
        }

        super.handleMessage(msg);
    }
}
