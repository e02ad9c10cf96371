/*
 * Records a task's result or exception under this object's lock and marks it complete. A later
 * call overwrites the earlier value, and complete stays true.
 */
package tasks;

public class TaskSource {
    public Object result;
    public Exception exception;
    public boolean complete;

    public synchronized void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }
}
