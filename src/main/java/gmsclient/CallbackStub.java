/*
 * TaskCallback subtype forwarding its code and TaskSource to the parent.
 */
package gmsclient;

import callbacks.TaskCallback;
import tasks.TaskSource;

public final class CallbackStub extends TaskCallback {
    public CallbackStub(int code, TaskSource source) {
        super(code, source);
    }
}
