package ads.bridge;

public class LoadRequest {
    public final ScopeEntry scope;

    public LoadRequest(ScopeEntry parent) {
        this.scope = new ScopeEntry(parent, this);
    }
}
