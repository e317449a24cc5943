// Stand-in for androidx's ActionMenuView: only its overflow presenter.
package androidx.appcompat.widget;

import widgets.OverflowPresenter;

public class ActionMenuView {
    public OverflowPresenter mPresenter;
}
