// Stand-in for play-services' app set id store.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetIdManager {
    public Object context;

    public static SharedPreferences getPreferences(Context context) {
        return null;
    }
}
