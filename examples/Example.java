/*
 * Converts each command-line colour to an action with a lookup converter, then matches that action
 * with the fluent switch; only "stop" and "go" have branches, so "wait" and "unknown" reach the
 * otherwise message.
 */
import com.github.jalvono.ai.middleman.LookupConverter;
import com.github.jalvono.ai.middleman.fluent.Switch;

public class Example {

    static class TrafficLight extends LookupConverter<String, String> {
        @Override
        protected void converts() {
            from("red").to("stop");
            from("amber").to("wait");
            from("green").to("go");
            // Any argument other than the three colours converts to "unknown" rather than null.
            defaultsTo("unknown");
        }
    }

    public static void main(String[] args) {
        TrafficLight light = new TrafficLight();
        for (String arg : args) {
            String action = light.convert(arg);
            Switch.when(action)
                    .is("stop").then(() -> System.out.println(arg + ": stop here"))
                    .is("go").then(() -> System.out.println(arg + ": go ahead"))
                    .otherwise(() -> System.out.println(arg + ": " + action + ", no branch for it"));
        }
    }
}
