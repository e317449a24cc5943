// Stand-in for the ad SDK's banner sizes: 50 dp and 90 dp high, converted to pixels with the display density.
package ads;

import android.content.Context;
import android.util.TypedValue;

public final class BannerSize {
    public static final BannerSize standard = new BannerSize(50);
    public static final BannerSize large = new BannerSize(90);

    private final int heightDp;

    private BannerSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int heightInPixels(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics());
    }
}
