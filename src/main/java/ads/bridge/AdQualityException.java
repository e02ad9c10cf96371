package ads.bridge;

public class AdQualityException extends Exception {
    public AdQualityException(String message) {
        super(message);
    }
}
