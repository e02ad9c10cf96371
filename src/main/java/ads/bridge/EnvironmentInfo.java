package ads.bridge;

public final class EnvironmentInfo {
    public final Object source;

    public EnvironmentInfo(Object source) {
        this.source = source;
    }
}
