package v4;

public interface CancelListener extends tasks.CancelListener {
    default void onCanceled() {
        signal();
    }
}
