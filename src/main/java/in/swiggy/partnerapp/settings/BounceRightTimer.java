/*
 * Bounces the floating bubble into the right edge over 500 ms, then pins it so that its right side
 * meets the screen's right edge.
 */
package in.swiggy.partnerapp.settings;

import android.os.CountDownTimer;
import android.view.WindowManager;

class BounceRightTimer extends CountDownTimer {


    FloatingBubbleService service;
    Integer currentX;
    WindowManager.LayoutParams layoutParams;

    @Override
    public void onTick(long millisUntilFinished) {
        long stepValue = (500-millisUntilFinished)/5;
        Long x = Long.valueOf(currentX);

        // The bounce is an offset from the resting x of screen width minus bubble width. With
        // width 1080, bubble 120 and currentX 300, step 0 puts x at 660.
        layoutParams.x = (service.windowEndPoint.x - service.bounceValue(stepValue, x).intValue()) - service.floatingBubbleView.getWidth();
        service.updateViewLayout(layoutParams);
    }

    @Override
    public void onFinish() {
        layoutParams.x = service.windowEndPoint.x - service.floatingBubbleView.getWidth();
        service.updateViewLayout(layoutParams);
    }

    protected BounceRightTimer() {
        super(500,5);
    }
}
