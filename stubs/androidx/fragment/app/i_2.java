// Stand-in for androidx's fragment transition action.
package androidx.fragment.app;

public class i_2 {
    public void f() {
    }
}
