// Stand-in for the ad SDK's flag registry: one shared store of flag values by key.
package adinit;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Object, Object> store = new HashMap<>();
}
