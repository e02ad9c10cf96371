package adnetwork;

public class RewardedRequester {
    public boolean completed;
    public Object result;

    public void complete(Object result) {
        this.result = result;
        this.completed = true;
    }
}
