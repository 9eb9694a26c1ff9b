package in.swiggy.partnerapp.util;

public class AppPerfContext {

    static AppPerfContext mAppPerfContext = null;
    /**
     * -1 means the time has not been set yet, and the getters return -1 until a setter runs.
     */
    long startTime = -1;
    long endTime = -1;
    long orderDataStartTime = -1;

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static AppPerfContext getInstance() {
        if (mAppPerfContext == null) {
            mAppPerfContext = new AppPerfContext();
        }
        return mAppPerfContext;
    }

    /**
     * Set order data start time
     * @param startTime
     */
    public void setOrderDataStartTime(long startTime) {
        this.orderDataStartTime = startTime;
    }

    /**
     * Set start time
     * @param startTime
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Get orderDataStartTime
     * @return long
     */
    public long getOrderDataStartTime(){
        return this.orderDataStartTime;
    }


    /**
     * Get startTime
     * @return long
     */
    public long getStartTime (){
        return this.startTime;
    }



}
