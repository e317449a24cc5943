// Stand-in for androidx's fading drawable container.
package drawable;

public class FadingDrawableContainer {
    public void animate(boolean schedule) {
    }

    public void invalidateSelf() {
    }
}
