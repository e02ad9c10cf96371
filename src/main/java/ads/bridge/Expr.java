package ads.bridge;

public abstract class Expr extends Evaluable {
}
