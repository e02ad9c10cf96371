package ads.bridge;

public class Placement {
    public final int kind;
    public boolean active;

    public Placement(int kind) {
        this.kind = kind;
    }
}
