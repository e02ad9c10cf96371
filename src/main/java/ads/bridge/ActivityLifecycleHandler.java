/*
 * Routes Activity lifecycle callbacks to one of several behaviours chosen by the integer type,
 * with target holding the object that behaviour acts on. Type -1 is the shared instance from
 * getInstance. It forwards callbacks to registered ActivityVisibilityCallbacks and counts started
 * activities to report foreground and background changes. Type 0 reports pause and resume to a
 * LoadRequest, and type 1 schedules a DispatchTask on destroy. Type 2 posts an ActivityRunnable on
 * start and stop, type 3 manages delayed work on an ActivityHandlerHolder's Handler, and type 4
 * drives a FlushTask. A target of the wrong class fails with ClassCastException on the first
 * matching callback.
 */
package ads.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

public final class ActivityLifecycleHandler extends ActivityCallbacks {
   /**
    * Set at construction; each callback switches on it, and a value with no case makes that
    * callback do nothing.
    */
   public final int type;
   public final Object target;

   public ActivityLifecycleHandler(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   private static ActivityLifecycleHandler instance;
   /**
    * Copy-on-write, so notifyObservers iterates a snapshot and observers may be added or removed
    * during a callback; each element must implement ActivityVisibilityCallbacks or the cast in
    * notifyObservers throws.
    */
   public final Set observers = new CopyOnWriteArraySet();
   /**
    * Activities started and not yet stopped; the type -1 callbacks read and change it without
    * locking.
    */
   private int startedCount;

   /**
    * Synchronized so concurrent first calls build a single instance.
    */
   public static synchronized ActivityLifecycleHandler getInstance() {
      if (instance == null) {
         instance = new ActivityLifecycleHandler(null, -1);
      }
      return instance;
   }

   private void notifyObservers(Consumer<ActivityVisibilityCallbacks> call) {
      for (Object observer : this.observers) {
         call.accept((ActivityVisibilityCallbacks) observer);
      }
   }

   @Override
   public void handleActivityStarted(Activity activity) {
      switch (this.type) {
         case 2:
            // The flag is 1 for a start and 0 for a stop.
            MainThreadPoster.post(new ActivityRunnable(this, 1));
            return;
         case 4:
            ((FlushTask) this.target).begin();
            return;
         default:
            return;
      }
   }

   @Override
   public void handleActivityStopped(Activity activity) {
      switch (this.type) {
         case 2:
            MainThreadPoster.post(new ActivityRunnable(this, 0));
            return;
         case 4:
            {
               FlushTask flushTask = (FlushTask) this.target;
               // The flush is posted only while pending is set; clearing the flag afterwards means
               // a later stop posts nothing until pending is set again.
               if (flushTask.pending) {
                  MainThreadPoster.post(new FlushRunnable(flushTask, 0));
               }
               flushTask.pending = false;
               return;
            }
         default:
            return;
      }
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      switch (this.type) {
         case -1:
            notifyObservers(o -> o.onActivityCreated(activity, bundle));
            return;
         case 3:
            ((Handler) ((ActivityHandlerHolder) this.target).handler).removeCallbacksAndMessages(null);
            return;
         default:
            return;
      }
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      switch (this.type) {
         case -1:
            notifyObservers(o -> o.onActivityDestroyed(activity));
            return;
         case 1:
            MainThreadPoster.postDelayed(new DispatchTask(this, 3));
            return;
         case 3:
            ((Handler) ((ActivityHandlerHolder) this.target).handler).removeCallbacksAndMessages(null);
            return;
         default:
            return;
      }
   }

   @Override
   public void onActivityPaused(Activity activity) {
      switch (this.type) {
         case -1:
            notifyObservers(o -> o.onActivityPaused(activity));
            return;
         case 0:
            {
               LoadRequest loadRequest = (LoadRequest) this.target;
               loadRequest.onEvent(EventType.ACTIVITY_PAUSED, LoadRequest.eventData(loadRequest, activity));
               return;
            }
         case 3:
            {
               ActivityHandlerHolder holder = (ActivityHandlerHolder) this.target;
               ((Handler) holder.handler).postDelayed(new Task(6, holder, activity), 500L);
               return;
            }
         default:
            return;
      }
   }

   @Override
   public void onActivityResumed(Activity activity) {
      switch (this.type) {
         case -1:
            notifyObservers(o -> o.onActivityResumed(activity));
            return;
         case 0:
            {
               LoadRequest loadRequest = (LoadRequest) this.target;
               loadRequest.onEvent(EventType.ACTIVITY_RESUMED, LoadRequest.eventData(loadRequest, activity));
               return;
            }
         case 3:
            {
               ActivityHandlerHolder holder = (ActivityHandlerHolder) this.target;
               // Tracking happens once each time resumed is set, because the flag is cleared
               // before track runs.
               if (holder.resumed) {
                  holder.resumed = false;
                  ((ActivityTracker) holder.tracker).track(activity);
               }
               ((Handler) holder.handler).removeCallbacksAndMessages(null);
               return;
            }
         default:
            return;
      }
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      switch (this.type) {
         case -1:
            notifyObservers(o -> o.onActivitySaveInstanceState(activity, bundle));
            return;
         case 3:
            ((Handler) ((ActivityHandlerHolder) this.target).handler).removeCallbacksAndMessages(null);
            return;
         default:
            return;
      }
   }

   @Override
   public void onActivityStarted(Activity activity) {
      switch (this.type) {
         case -1:
            // The DispatchTask runs synchronously, before any observer hears of the start.
            new DispatchTask(activity, 2).run();
            notifyObservers(o -> o.onActivityStarted(activity));
            // The post-increment tests the old count. The first start, 0 to 1, fires onForeground,
            // while a second activity starting at count 1 fires nothing.
            if (this.startedCount++ == 0) {
               notifyObservers(o -> o.onForeground(activity));
            }
            return;
         case 3:
            ((Handler) ((ActivityHandlerHolder) this.target).handler).removeCallbacksAndMessages(null);
            return;
         default:
            return;
      }
   }

   @Override
   public void onActivityStopped(Activity activity) {
      switch (this.type) {
         case -1:
            notifyObservers(o -> o.onActivityStopped(activity));
            // The pre-decrement tests the new count, so onBackground fires when the last started
            // activity stops, 1 to 0.
            if (--this.startedCount == 0) {
               notifyObservers(o -> o.onBackground(activity));
            }
            return;
         case 3:
            ((Handler) ((ActivityHandlerHolder) this.target).handler).removeCallbacksAndMessages(null);
            return;
         default:
            return;
      }
   }
}
