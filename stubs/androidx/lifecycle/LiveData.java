// Stand-in for androidx's LiveData: its pending value, data, version and dispatch.
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();

    public final Object mDataLock = new Object();
    public Object mPendingData = NOT_SET;
    public Object mData = NOT_SET;
    public int mVersion;

    public void b(Object observer) {
    }
}
