package ads.bridge;

public final class ResultCallback extends BaseTask implements AdFormat {
    public static final ResultCallback FAILED = new ResultCallback(null, 1);
    public static final ResultCallback SKIPPED = new ResultCallback(null, 2);

    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
    }

    @Override
    public void runTask() {
        if (this.kind == 0) {
            SdkState state = SdkInstance.current();
            synchronized (state) {
                state.initialized = true;
            }
        }
    }
}
