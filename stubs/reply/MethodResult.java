package reply;

/**
 * Stand-in for the engine's reply to one method call. It keeps what it was answered, and answers
 * through delegate where one is given.
 */
public class MethodResult {
    public final MethodResult delegate;
    public volatile boolean answered;
    public boolean notImplemented;
    public Object value;

    public MethodResult() {
        this(null);
    }

    public MethodResult(MethodResult delegate) {
        this.delegate = delegate;
    }

    public void success(Object value) {
        this.value = value;
        this.answered = true;
    }

    public void notImplemented() {
        this.notImplemented = true;
        this.answered = true;
    }
}
