// Stand-in for androidx's action menu presenter.
package widgets;

public class OverflowPresenter {
    public void showOverflowMenu() {
    }
}
