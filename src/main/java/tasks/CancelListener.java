package tasks;

public interface CancelListener {
    void signal();
}
