package base;

/**
 * Callbacks that every presenter drives: views are set up first, then reset.
 */
public interface BaseView {
    void setupViews();

    /**
     * Called after setupViews, so implementations may use the views set up there.
     */
    void onReset();
}
