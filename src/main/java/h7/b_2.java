package h7;

public final class b_2 {
    public final c_2 d;

    public b_2(c_2 d) {
        this.d = d;
    }
}
