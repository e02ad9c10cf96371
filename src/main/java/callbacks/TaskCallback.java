/*
 * ResultBinder subtype that forwards its code and TaskSource unchanged to the parent.
 */
package callbacks;

import remote.ResultBinder;
import tasks.TaskSource;

public class TaskCallback extends ResultBinder {
    public TaskCallback(int code, TaskSource source) {
        super(code, source);
    }
}
