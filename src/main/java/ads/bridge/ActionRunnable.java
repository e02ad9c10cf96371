/*
 * Holds one deferred action, picked by actionId, and runs it against target, which each case casts
 * to the type that action needs. The dialog-host constructor fixes id 1, the WebViewHolder
 * constructor fixes id 21, and the general constructor takes any pair, so the caller must match id
 * and target type or run throws ClassCastException. Most cases do one thing and return. Case 5
 * re-posts itself on every animation frame while it keeps scrolling, and case 20 loops on the
 * calling thread until no pooled connections are left to watch.
 */
package ads.bridge;

import android.app.Activity;
import android.media.MediaCodec;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the case in run; any value not matched by cases 0 to 21 falls to the default
     * job-queue case, whose target must be a JobOwner.
     */
    public final int actionId;
    public final Object target;

    public ActionRunnable(dialogs.DialogHost dialogHost, Activity activity) {
        this.actionId = 1;
        this.target = dialogHost;
    }

    /**
     * Captures the holder's WebView reference now, so case 21 destroys this view even if the
     * holder's field is reassigned later.
     */
    public ActionRunnable(webview.WebViewHolder holder) {
        this.actionId = 21;
        this.target = holder.webView;
    }

    public ActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            // Releases one count of the latch, letting a waiting thread go on once the count
            // reaches zero.
            case 0:
                ((CountDownLatch) this.target).countDown();
                return;
            case 1:
                ((dialogs.DialogHost) this.target).dialog.show();
                return;
            // Ends the encoder's input stream only when the video encoder has a codec; with a null
            // codec nothing happens.
            case 2: {
                MediaCodec mediaCodec = ((media.MediaEncoder) this.target).videoEncoder.codec;
                if (mediaCodec != null) {
                    mediaCodec.signalEndOfInputStream();
                }
                return;
            }
            case 3:
                // Any exception from finish is swallowed, so this posted task never throws to its
                // thread.
                try {
                    ((media.EncoderTask) this.target).finish();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4: {
                // Rebuilds the options menu: updates on the menu model are paused while it is
                // cleared and refilled, and the finally block restarts them even if a callback
                // throws.
                appbar.ToolbarMenuHost host = (appbar.ToolbarMenuHost) this.target;
                Window.Callback callback = host.windowCallback;
                Menu menu = host.getMenu();
                menus.MenuModel menuModel = menu instanceof menus.MenuModel ? (menus.MenuModel) menu : null;
                if (menuModel != null) {
                    menuModel.stopUpdates();
                }
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                            || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        // If the callback declines either creating or preparing the panel, the
                        // menu is cleared again so no partly built items remain.
                        menu.clear();
                        return;
                    } else {
                        return;
                    }
                } finally {
                    if (menuModel != null) {
                        menuModel.startUpdates();
                    }
                }
            }
            case 5: {
                // Runs one frame of list auto-scrolling; it keeps posting itself with
                // postOnAnimation until the stop test below sends it down the other branch.
                autoscroll.ListScrollHelper helper = (autoscroll.ListScrollHelper) this.target;
                widget.PopupListView view = helper.targetView;
                autoscroll.ScrollRamp ramp = helper.scroller;
                if (helper.animating) {
                    // On the first frame after a reset the ramp restarts: start time is now, -1
                    // means no stop has been asked for, and lastDeltaTime equals the start, so the
                    // first elapsed time is about zero.
                    if (helper.needsReset) {
                        helper.needsReset = false;
                        long startTime = ramp.rampStartTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.rampStopTime = -1L;
                        ramp.lastDeltaTime = startTime;
                        ramp.rampStopValue = 0.5F;
                    }
                    // Because && binds tighter than ||, scrolling stops when a stop time was set
                    // and its ramp-down has fully passed, or whenever shouldAnimate returns false.
                    if (ramp.rampStopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > ramp.rampStopTime + ramp.rampDownDuration
                            || !helper.shouldAnimate()) {
                        helper.animating = false;
                    } else {
                        // The cancel event is sent once per reset, so the list drops its pressed
                        // state before it starts moving.
                        if (helper.needsCancel) {
                            helper.needsCancel = false;
                            long uptimeMillis;
                            // Cancel event sent to the list so it drops its pressed state
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(),
                                    uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            view.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A zero lastDeltaTime means the ramp was never started, so no elapsed
                        // time can be measured.
                        if (ramp.lastDeltaTime != 0L) {
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float rampValue = ramp.rampValueAt(currentTime);
                            long elapsed = currentTime - ramp.lastDeltaTime;
                            ramp.lastDeltaTime = currentTime;
                            // The factor 4v − 4v² is 0 at v = 0 or 1 and peaks at 1 when v = 0.5;
                            // for example elapsed 16 ms, v 0.5 and targetVelocity 2 give 16 × 1 ×
                            // 2 = 32, and the int cast truncates toward zero.
                            int scrollDelta = (int) (elapsed * (rampValue * 4.0F + -4.0F * rampValue * rampValue) * ramp.targetVelocity);
                            helper.listView.scrollListBy(scrollDelta);
                            view.postOnAnimation(this);
                        } else {
                            errors.Errors.fail("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            case 6: {
                widget.PopupListView listView = (widget.PopupListView) this.target;
                listView.hoverRunnable = null;
                listView.drawableStateChanged();
                return;
            }
            case 7:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 8: {
                // Cases 8, 9, 12 and 13 follow one pattern: build an ad request from the config
                // extras, touch services with getClass so a null one throws NullPointerException,
                // then load the request.
                adnetwork.BannerRequester requester = (adnetwork.BannerRequester) this.target;
                AdRequest request = ((requests.RequestBuilder) requester.requestBuilder).build(requester.config.extras);
                ((adservices.AdServices) requester.services).getClass();
                requester.load(request);
                return;
            }
            case 9: {
                adnetwork.InterstitialRequester requester = (adnetwork.InterstitialRequester) this.target;
                AdRequest request = ((requests.RequestBuilder) requester.requestBuilder).build(requester.config.extras);
                ((adservices.AdServices) requester.services).getClass();
                requester.load(request);
                return;
            }
            // Completes the rewarded requester with a null result.
            case 10:
                ((adnetwork.RewardedRequester) this.target).complete(null);
                return;
            // Reports a timeout; trySetError returns true only when the result had not been set
            // yet, so the warning is logged only for a call that really went unanswered.
            case 11: {
                IOException timeoutException = new IOException("TIMEOUT");
                v4.PendingResult pendingResult = (v4.PendingResult) this.target;
                if (pendingResult.trySetError(timeoutException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            }
            case 12: {
                altnetwork.BannerRequester requester = (altnetwork.BannerRequester) this.target;
                AdRequest request = ((altrequests.RequestBuilder) requester.requestBuilder).build(requester.config.extras);
                ((altadservices.AdServices) requester.services).getClass();
                requester.load(request);
                return;
            }
            case 13: {
                altnetwork.InterstitialRequester requester = (altnetwork.InterstitialRequester) this.target;
                AdRequest request = ((altrequests.RequestBuilder) requester.requestBuilder).build(requester.config.extras);
                ((altadservices.AdServices) requester.services).getClass();
                requester.load(request);
                return;
            }
            case 14:
                ((altnetwork.RewardedRequester) this.target).complete(null);
                return;
            case 15:
                ((apiclient.ClientConnection) this.target).resume();
                return;
            case 16: {
                // Unwraps the connection reference to its client and disconnects it, with a reason
                // that starts with the client's class name.
                api.ApiClient client = ((apiclient.ClientConnection) ((ConnectionRef) this.target).connection).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            // Reports a ConnectionStatus with code 4 to the failure task's callbacks.
            case 17:
                ((apiclient.FailureTask) this.target).callbacks.report(new status.ConnectionStatus(4));
                return;
            case 18: {
                wake.WakeLockHolder wakeLock = (wake.WakeLockHolder) this.target;
                // Everything runs under the holder's lock, so the check and the releases cannot
                // interleave with other callers using that lock.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(wakeLock.tag);
                        sb.append(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        Log.e("WakeLock", sb.toString());
                        wakeLock.releaseLock();
                        // If the lock is still held after one release, the count is forced to 1
                        // and released once more.
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.release();
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            case 19:
                // The cancel listener is called while the dispatcher's lock is held.
                synchronized (((v4.CancelDispatcher) this.target).lock) {
                    ((v4.CancelDispatcher) this.target).listener.onCanceled();
                }
                return;
            case 20:
                // Connection cleanup loop: evicts idle connections and waits until the next one may expire
                while (true) {
                    http.ConnectionCache cache = (http.ConnectionCache) this.target;
                    long now = System.nanoTime();
                    long waitNanos;
                    cleanup: {
                        pool.PooledConnection longestIdleConnection;
                        synchronized (cache) {
                            // Starting at Long.MIN_VALUE makes the first idle connection the
                            // longest idle one.
                            long longestIdleDuration = Long.MIN_VALUE;
                            int idleCount = 0;
                            int inUseCount = 0;
                            longestIdleConnection = null;
                            for (pool.PooledConnection pooled : cache.connections) {
                                // Connections that still have active calls count as in use and are
                                // never evicted.
                                if (cache.countActiveCalls(pooled, now) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleDuration = now - pooled.idleAtNanos;
                                if (idleDuration > longestIdleDuration) {
                                    longestIdleDuration = idleDuration;
                                    longestIdleConnection = pooled;
                                }
                            }
                            waitNanos = cache.keepAliveNanos;
                            // Nothing is evicted while the longest idle time is under keepAlive
                            // and the idle count is within the maximum; otherwise the longest idle
                            // connection is removed.
                            if (longestIdleDuration < waitNanos && idleCount <= cache.maxIdleConnections) {
                                if (idleCount > 0) {
                                    // Waits only until the oldest idle connection would expire;
                                    // for example keepAlive 300 s with 120 s already idle gives a
                                    // 180 s wait.
                                    waitNanos -= longestIdleDuration;
                                    break cleanup;
                                }
                                // Only busy connections remain, so the loop waits a full keepAlive
                                // before scanning again.
                                if (inUseCount > 0) {
                                    break cleanup;
                                }
                                // With no connections left, cleanup is marked as stopped and -1
                                // ends the loop.
                                cache.cleanupRunning = false;
                                waitNanos = -1L;
                                break cleanup;
                            }
                            cache.connections.remove(longestIdleConnection);
                        }
                        // The socket is closed after leaving the synchronized block, so closing it
                        // does not hold the cache lock.
                        util.IoUtils.closeQuietly(longestIdleConnection.socket);
                        // A zero wait rescans at once, so several expired connections are removed
                        // one per pass.
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Object.wait takes milliseconds plus extra nanoseconds; for example
                        // 2,345,678 ns splits into 2 ms and 345,678 ns.
                        long waitMillis = waitNanos / 1000000L;
                        long remainderNanos = waitNanos - 1000000L * waitMillis;
                        synchronized (cache) {
                            try {
                                // An interrupt or a notify only ends the wait early; the loop then
                                // rescans the pool.
                                cache.wait(waitMillis, (int) remainderNanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            case 21:
                ((WebView) this.target).destroy();
                return;
            default: {
                // Wraps the owner's job in a step bound to the job's serial queue and appends it
                // to the queue's pending list.
                work.Job job = ((jobs.JobOwner) this.target).job;
                queues.SerialQueue queue = (queues.SerialQueue) job.queue;
                steps.Step step = new steps.JobStep(job);
                step.queue = queue;
                queue.pending.add(step);
                // The queue is told to schedule only when no step is active; otherwise the new
                // step waits in pending.
                if (queue.active == null) {
                    queue.scheduleNext();
                    return;
                }
                return;
            }
        }
    }
}
