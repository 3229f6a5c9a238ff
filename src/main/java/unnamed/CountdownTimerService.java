/*
 * Countdown bound to a Reg instance: each tick sends an action carrying the remaining time in
 * whole seconds, and finishing sends another action and then calls stopSelf on it.
 */
package unnamed;

import android.os.CountDownTimer;

import nico.styTool.Reg;

public class CountdownTimerService extends CountDownTimer {
    final Reg service;

    public CountdownTimerService(Reg reg, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = reg;
    }

    public void onFinish() {
        Reg.sendAction(this.service, StringDecoder.decode(new byte[]{}, ""));
        this.service.stopSelf();
    }

    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms remaining is sent as "4".
        Reg.sendActionWithExtra(this.service, StringDecoder.decode(new byte[]{}, ""), "" + millisUntilFinished / 1000L);
    }
}
