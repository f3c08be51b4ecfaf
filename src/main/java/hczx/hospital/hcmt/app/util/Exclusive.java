package hczx.hospital.hcmt.app.util;

import android.os.SystemClock;

/**
 * Drops taps that follow an accepted tap too closely, so a double tap opens one screen.
 */
public final class Exclusive {
    private static final Exclusive NORMAL = new Exclusive(500);
    private final long mInterval;
    private long mLastTap;

    private Exclusive(long interval) {
        mInterval = interval;
        mLastTap = -interval;
    }

    /**
     * Shared by all lists: half a second between accepted taps.
     */
    public static Exclusive Normal() {
        return NORMAL;
    }

    public void tap(Runnable action) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastTap >= mInterval) {
            mLastTap = now;
            action.run();
        }
    }
}
