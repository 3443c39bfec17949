package host;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import activity.ActivityState;
import channel.CallHandler;

/**
 * Stand-in for the engine's host activity. The Dart side reaches the Java side by looking up a
 * channel's handler here by name.
 */
public class HostActivity extends Activity {
    public final Map<String, CallHandler> handlers = new HashMap<>();
    public final ActivityState dispatcher = new ActivityState();
}
