/*
 * Bounces the floating bubble into the screen's left edge over 500 ms, ticking every 5 ms, then
 * pins window x to 0.
 */
package in.swiggy.partnerapp.settings;

import android.os.CountDownTimer;
import android.view.WindowManager;

class BounceLeftTimer extends CountDownTimer {

    FloatingBubbleService service;
    WindowManager.LayoutParams layoutParams;
    Integer startX;

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time becomes a step of about 0 to 100. With 400 ms left the step is 20, and at
        // step 0 x is -startX.
        long stepValue = (500-millisUntilFinished)/5;
        layoutParams.x = 0 - service.bounceValue(stepValue,Long.valueOf(startX)).intValue();
        service.updateViewLayout(layoutParams);
    }

    @Override
    public void onFinish() {
        layoutParams.x = 0;
        service.updateViewLayout(layoutParams);
    }

    protected BounceLeftTimer() {
        super(500,5);
    }
}
