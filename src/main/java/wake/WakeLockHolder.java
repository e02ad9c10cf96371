/*
 * Shares one partial wake lock among nested users, with every count change made under lock.
 * acquire raises count and takes the system lock only on the step from 0 to 1. release lowers
 * count and drops the lock on reaching 0, and isHeld reports whether count is above 0.
 */
package wake;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

public final class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int count;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        this.wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        // Not reference counted, so a single system release frees the lock however many acquires
        // this class has counted.
        this.wakeLock.setReferenceCounted(false);
    }

    public void acquire(long timeoutMillis) {
        synchronized (this.lock) {
            if (this.count++ == 0) {
                this.wakeLock.acquire();
            }
        }
        // Posted on every call, outside the lock block, to the main looper with timeoutMillis as
        // its delay.
        new Handler(Looper.getMainLooper()).postDelayed(new ads.bridge.ActionRunnable(this, 18), timeoutMillis);
    }

    public boolean isHeld() {
        synchronized (this.lock) {
            return this.count > 0;
        }
    }

    public void release() {
        synchronized (this.lock) {
            // A release while count is already 0 does nothing, so extra releases cannot push count
            // below 0.
            if (this.count > 0 && --this.count == 0) {
                releaseLock();
            }
        }
    }

    public void releaseLock() {
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }
}
