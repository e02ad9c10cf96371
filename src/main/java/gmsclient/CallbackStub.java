package gmsclient;

import remote.ResultBinder;
import tasks.TaskSource;

public final class CallbackStub extends ResultBinder {
    public CallbackStub(int code, TaskSource source) {
        super(code, source);
    }
}
