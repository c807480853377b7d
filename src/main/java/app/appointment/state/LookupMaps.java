package app.appointment.state;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The environments that the sign-in screen offers to switch to: each label maps to that
 * environment's web service base URL, in the order the switch screen lists them. A build that
 * lists none offers no switch.
 */
public class LookupMaps {
    public static final Map<String, String> nameToValue = new LinkedHashMap<>();
}
