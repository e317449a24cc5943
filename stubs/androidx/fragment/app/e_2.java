// Stand-in for androidx's dialog fragment dismiss runnable, which holds the dismiss listener.
package androidx.fragment.app;

import android.content.DialogInterface;

public class e_2 {
    public DialogInterface.OnDismissListener k;
}
