/*
 * Shows a summary screen of five counters read from the launching intent, each rising to its value
 * over three seconds. Meanwhile a background thread fills the progress bar up to the whole-number
 * part of a decimal extra. Missing extras default to 0.
 */
package nico.styTool.Activity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import nico.styTool.R;
import nico.styTool.lib.RiseNumberTextView;

import unnamed.BaseActivity;
import unnamed.ExtraDecoder;
import unnamed.ExtraKeyDecoder;

public final class ShowActivity extends BaseActivity {
    private ProgressBar progressBar;
    /**
     * Starts at 0, so the single call from onCreate takes the 160 ms branch.
     */
    private int progress = 0;

    /**
     * Steps the bar from 1 up to target one unit at a time. The pause between steps depends on
     * progress at call time: 40 ms at 60 or more, 80 ms strictly between 30 and 60, and 160 ms
     * below 30. For example, target 50 from progress 0 takes about 50 × 160 ms = 8 s. Exactly 30
     * matches no branch, and a target of 0 or less runs no steps.
     */
    private void animateProgress(int target) {
        int index = 0;
        if (progress >= 60) {
            while (index < target) {
                index++;
                try {
                    progress = index;
                    progressBar.setProgress(progress);
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else if (progress > 30 && progress < 60) {
            while (index < target) {
                index++;
                try {
                    progress = index;
                    progressBar.setProgress(progress);
                    Thread.sleep(80);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else if (progress < 30) {
            while (index < target) {
                index++;
                try {
                    progress = index;
                    progressBar.setProgress(progress);
                    Thread.sleep(160);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        progressBar = findViewById(R.id.progressBar2);
        RiseNumberTextView risenum_1 =
                findViewById(R.id.risenum_1);
        TextView maxNum = findViewById(R.id.maxNum);
        RiseNumberTextView risenum_2 =
                findViewById(R.id.risenum_2);
        RiseNumberTextView risenum_3 =
                findViewById(R.id.risenum_3);
        RiseNumberTextView risenum_4 =
                findViewById(R.id.risenum_4);
        RiseNumberTextView risenum_5 =
                findViewById(R.id.risenum_5);
        // Each extra is read with a key decoded at run time; an absent key yields 0.
        int mnum = this.getIntent().getIntExtra(ExtraKeyDecoder.decode(""), 0);
        double payNum = this.getIntent().getDoubleExtra(ExtraDecoder.decode(""), 0);
        int time = this.getIntent().getIntExtra(ExtraKeyDecoder.decode(""), 0);
        int maxSpeed = this.getIntent().getIntExtra(ExtraDecoder.decode("jdixsh"), 0);
        int maxNumSpeed = this.getIntent().getIntExtra(ExtraKeyDecoder.decode(""), 0);
        risenum_1.setTargetInt(mnum);
        risenum_1.setDuration(3000);
        risenum_1.start();
        // The cast truncates toward zero, so 12.9 gives a progress target of 12.
        int target = (int) payNum;
        maxNum.setText(ExtraDecoder.decode("") + mnum + ExtraKeyDecoder.decode(""));
        // The double is turned into text and parsed as a float, so 12.5 stays 12.5 but digits
        // beyond float precision are rounded.
        risenum_2.setTargetFloat(Float.parseFloat(payNum + ""));
        risenum_2.setDuration(3000);
        risenum_2.start();
        risenum_3.setTargetInt(maxNumSpeed);
        risenum_3.setDuration(3000);
        risenum_3.start();
        risenum_4.setTargetInt(maxSpeed);
        risenum_4.setDuration(3000);
        risenum_4.start();
        risenum_5.setTargetInt(time);
        risenum_5.setDuration(3000);
        risenum_5.start();
        // Runs off the UI thread because animateProgress sleeps between steps.
        new Thread(() -> this.animateProgress(target)).start();
    }
}
