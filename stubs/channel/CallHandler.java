package channel;

import reply.MethodResult;

/** Stand-in for the engine's method-call handler of a method channel. */
public interface CallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
