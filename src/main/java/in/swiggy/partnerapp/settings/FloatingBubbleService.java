/*
 * Runs a started service that draws an icon over other apps and opens MainActivity when the icon
 * is tapped. The first start that carries an intent measures the display and adds the overlay
 * view, and later starts add nothing. A touch on the icon animates it to full size and opacity and
 * feeds a gesture detector that recognises the tap. The bounce timers move the bubble through
 * updateViewLayout and bounceValue, and onDestroy removes the view.
 */
package in.swiggy.partnerapp.settings;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import in.swiggy.partnerapp.MainActivity;
import in.swiggy.partnerapp.R;

public class FloatingBubbleService extends Service implements View.OnTouchListener {

    RelativeLayout floatingBubbleView;
    private WindowManager mWindowManager;
    private GestureDetectorCompat mDetector;
    /**
     * initWindow fills this with the display size in pixels, so x is the right edge and y the
     * bottom. The bounce timers read it.
     */
    Point windowEndPoint = new Point();
    private int alignThreshold = 0;
    /**
     * Makes initialiseIfNotAlready add the view at most once, and turns updateViewLayout into a
     * no-op until then.
     */
    private Boolean isInitialised = false;
    private Point initialTouchPointWindow = new Point();
    private Point initialTouchBubbleLayoutPoint = new Point();
    private Boolean initialAlignLeft = true;
    private Boolean previousAlignLeft = initialAlignLeft;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only start request 1 with an intent may initialise. A null intent, as a restarted sticky
        // service receives, or any later startId goes straight to the default return.
        if(intent == null || startId != 1){
            return super.onStartCommand(intent, flags, startId);
        }
        initialiseIfNotAlready();
        return super.onStartCommand(intent, flags, startId);
    }

    private void initWindow(){
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mWindowManager.getDefaultDisplay().getSize(windowEndPoint);
        //Event how much of screen width the bubble should travel.
        int offsetX = 0;
        alignThreshold = (windowEndPoint.x - offsetX)/3;
    }

    private void initView(){
        floatingBubbleView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.floating_icon, null);
        floatingBubbleView.findViewById(R.id.launcherImage).setOnTouchListener(this);
        //Settings for the floating bubble.
        WindowManager.LayoutParams layoutParams;
        // TYPE_APPLICATION_OVERLAY draws above other apps and needs the draw-over-other-apps
        // permission. FLAG_NOT_FOCUSABLE leaves key input to the window underneath.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // TOP|LEFT gravity makes x and y offsets from the top-left corner, so x = 0 is the left
        // edge and the bubble starts at half the screen height.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        layoutParams.y = windowEndPoint.y/2;
        mWindowManager.addView(floatingBubbleView,layoutParams);

        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener( ) {
            @Override
            public boolean onSingleTapUp( MotionEvent event ) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // A Service is not an Activity, so the launch needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            }

            @Override
            public boolean onDoubleTap( MotionEvent event ) {
                return super.onDoubleTap(event);
            }
        };
        mDetector = new GestureDetectorCompat(getApplicationContext(), simpleOnGestureListener);

    }

    private void initialiseIfNotAlready(){
        if(isInitialised){
            return;
        }
        initWindow();
        initView();
        isInitialised = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view exists only after initialisation, so a service stopped before its first real
        // start has nothing to remove.
        if(floatingBubbleView != null) {
            mWindowManager.removeView(floatingBubbleView);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event){
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatingBubbleView.getLayoutParams();
        int xTouchCoordinateWindow = (int) event.getRawX();
        int yTouchCoordinateWindow = (int) event.getRawY();
        switch (event.getAction()) {
            // Stores where the touch and the bubble started, then hands the down on as well: the
            // gesture detector sees a tap only when it has seen its down.
            case MotionEvent.ACTION_DOWN:
                makeBubbleActive();
                initialTouchPointWindow.set(xTouchCoordinateWindow, yTouchCoordinateWindow);
                initialTouchBubbleLayoutPoint.set(params.x, params.y);
        }
        // Every action goes to the gesture detector, which turns a single tap into opening
        // MainActivity. Returning true keeps the rest of the gesture coming to this listener.
        mDetector.onTouchEvent(event);
        return true;
    }

    private void makeBubbleActive(){
        floatingBubbleView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .start();
    }

    /**
     * Ignores calls before initialisation and after the view is detached, so a timer that ticks
     * after onDestroy does not reach a removed view.
     */
    final void updateViewLayout(WindowManager.LayoutParams params){
        if(!isInitialised){
            return;
        }
        if(!floatingBubbleView.isAttachedToWindow()){
            return;
        }
        mWindowManager.updateViewLayout(floatingBubbleView,params);
    }

    /**
     * Damped cosine. Step 0 returns scale, step 20 gives about -0.0097 × scale and step 100 about
     * -0.0006 × scale, so the last tick lands almost at rest before onFinish pins the position.
     */
    final Double bounceValue(Long step, Long scale) {
        return scale * Math.exp(-0.055 * step) * Math.cos(0.08 * step);
    }
}
