// Stand-in for androidx's popup drop-down list view.
package widgets;

public class PopupListView {
    public Runnable hoverRunnable;

    public void drawableStateChanged() {
    }
}
