package ads.bridge;

public final class ReflectionHook {
    public final Config config;
    public Class targetClass;

    public ReflectionHook(String className) {
        this.config = new Config(className);
    }

    public static final class Config {
        public final String className;

        public Config(String className) {
            this.className = className;
        }
    }
}
