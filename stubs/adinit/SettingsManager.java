// Stand-in for the ad SDK's settings manager, which takes the initialisation listener and adapter creator.
package adinit;

import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.vn;

public class SettingsManager {
    public void registerInitListener(vn listener) {
    }

    public void registerAdapterCreator(ab creator) {
    }
}
