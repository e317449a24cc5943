// Stand-in for androidx's resources-compat drawable loader: returns the real drawable.
package resutil;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    public static Drawable load(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
