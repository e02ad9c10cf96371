/*
 * Runs one small action chosen by kind, and each kind casts first and second to the types it
 * expects. The kinds cover publishing found views to a ViewTracker, marking an activity handler
 * resumed, invoking a layout listener's target, resetting credentials, removing a stored log
 * message, passing a success value on, completing a dispatched event and applying settings.
 */
package ads.bridge;

import java.util.List;

import credentials.CredentialBridge;

public final class Task extends BaseTask {
    public final int kind;
    public final Object first;
    public final Object second;

    public Task(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void runTask() {
        switch (this.kind) {
            case 2:
                // Here first must be a TaskRunnable whose third field holds the ViewTracker.
                ViewTracker.publish((ViewTracker) ((TaskRunnable) this.first).third, (List) this.second);
                return;
            case 6:
                ((ActivityHandlerHolder) this.first).resumed = true;
                return;
            case 14: {
                LayoutChangeListener2 listener = (LayoutChangeListener2) this.first;
                ConfigHolder request = listener.request;
                listener.target.invoke(request, request.bridge, listener.host, (List) this.second);
                return;
            }
            case 15:
                new ResetTask((CredentialBridge) this.first, 0).run();
                return;
            case 17: {
                LogContext context = (LogContext) this.first;
                // The stored key is the context's prefix followed by the message id.
                context.store.removeKey(context.prefix + ((MessageData) this.second).id);
                return;
            }
            case 19:
                ((DataHolder) ((TaskRunnable) this.first).second).onSuccess(this.second);
                return;
            case 21: {
                EventDispatcher dispatcher = (EventDispatcher) this.first;
                // Completes the named event with the delivered value read from the dispatcher's
                // uploader channel.
                dispatcher.complete((String) this.second, ((EventUploader) dispatcher.channel).delivered);
                return;
            }
            // For this kind first is the SdkState and second is the callback, so the roles are
            // swapped compared with the other kinds.
            case 24:
                ((SettingsCallback) this.second).onSettings((SdkState) this.first);
                return;
            default:
                // Any other kind, including 0, only logs second under the class name.
                AdQualityLogger.logDebug(getClass().getSimpleName(), String.valueOf(this.second));
        }
    }
}
