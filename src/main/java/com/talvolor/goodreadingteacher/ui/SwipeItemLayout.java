/*
 * Lays out a row whose content fills its width, with an optional menu placed just past the right
 * edge. The row's horizontal scroll offset, kept between 0 and the menu width, decides how much of
 * the menu shows. dragBy moves that offset directly, and open and close animate it through a
 * Scroller driven by computeScroll. The nested touch listener, attached to the RecyclerView,
 * tracks the row under the finger and the one left open. It claims horizontal drags, feeds them to
 * dragBy, and on release opens or closes the row by fling speed or by how far it was dragged.
 */
package com.talvolor.goodreadingteacher.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row with a menu on its right. The first child is the row content and fills the width;
 * the second child is the menu, laid out past the right edge. Swiping the row left (driven by
 * SwipeItemTouchListener on the RecyclerView) scrolls the menu into view.
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * Animates only the scroll offset; computeScroll applies it frame by frame.
     */
    private final Scroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    private View getMenuView() {
        // Children after the second are never measured or laid out.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /**
     * 0 with no menu, or before the menu is measured, which makes the row impossible to open.
     */
    int getMenuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An empty row falls back to the default measuring.
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // Under an UNSPECIFIED width the row takes the content's width; otherwise it takes the
        // full spec size, for both AT_MOST and EXACTLY.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        // Only the content sets the height; the menu adds nothing.
        int height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        View menu = getMenuView();
        // With an UNSPECIFIED parent spec, a fixed layout width measures the menu exactly, while
        // wrap or match let it take its own width.
        if (menu != null) {
            // The menu is as tall as the row content.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        // The menu's left edge sits at this width, just outside the visible area, until scrolling
        // reveals it.
        int width = r - l;
        int top = getPaddingTop();
        View content = getChildAt(0);
        // The content is placed at its measured width; right padding is not taken off.
        content.layout(getPaddingLeft(), top, getPaddingLeft() + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        View menu = getMenuView();
        if (menu != null) {
            menu.layout(width, top, width + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
        }
        // Clamps the offset if the menu has become narrower. For example, an offset of 200 with a
        // new menu width of 150 becomes 150.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    boolean isOpen() {
        // Any positive offset counts as open, including partly dragged or mid-animation states.
        return getScrollX() > 0;
    }

    void dragBy(int dx) {
        // Clamped to the range 0 to menu width. With a menu of 180 and an offset of 170, dx 30
        // gives 180 and dx -200 gives 0.
        int x = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
        scrollTo(x, 0);
    }

    void smoothScrollTo(int x) {
        // Any running animation is stopped, so the new one starts from the current offset and
        // lasts 250 ms.
        scroller.abortAnimation();
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        // The redraw triggers computeScroll, which drives the animation.
        invalidate();
    }

    void open() {
        smoothScrollTo(getMenuWidth());
    }

    void close() {
        smoothScrollTo(0);
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; each frame moves the offset and asks for the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reset so the row shows closed when it is attached again.
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    /**
     * Swipes the SwipeItemLayout rows of a RecyclerView: a horizontal drag opens or closes the row
     * under the finger, and a touch anywhere else while a row is open closes that row.
     */
    public static class SwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * Distance in pixels a finger must move before a horizontal drag is claimed.
         */
        private final int touchSlop;
        /**
         * Speed in pixels per second above which a release counts as a fling.
         */
        private final int minFlingVelocity;
        /**
         * The row under the current gesture; null when the gesture is not on a swipe row.
         */
        private SwipeItemLayout touched;
        /**
         * The row left open by the last release; the next down elsewhere closes it.
         */
        private SwipeItemLayout opened;
        private VelocityTracker velocityTracker;
        private float downX;
        private float downY;
        private float lastX;
        /**
         * True once this gesture is claimed as a horizontal drag.
         */
        private boolean dragging;
        /**
         * True for a gesture used only to close the open row; all its later events are discarded.
         */
        private boolean swallowing;

        public SwipeItemTouchListener(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Coordinates are relative to the RecyclerView; the raw screen x is used only for the
            // menu test.
            float x = e.getX();
            float y = e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // Per-gesture state is reset on every down.
                    dragging = false;
                    swallowing = false;
                    downX = lastX = x;
                    downY = y;
                    // Null when the touch is not over a row that is or contains a SwipeItemLayout.
                    touched = findSwipeItem(rv.findChildViewUnder(x, y));
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    // The tracker is reused, so samples from earlier gestures are cleared first.
                    velocityTracker.clear();
                    velocityTracker.addMovement(e);
                    if (opened != null && opened.isOpen()) {
                        // A touch on the open row's menu reaches the menu; any other touch
                        // only closes the open row.
                        int[] location = new int[2];
                        opened.getLocationOnScreen(location);
                        // The visible menu starts at the row's screen x plus its width minus the
                        // offset. For example, a row at screen x 0, 1080 wide, scrolled 200, has
                        // its menu from 880.
                        boolean onMenu = touched == opened
                                && e.getRawX() >= location[0] + opened.getWidth() - opened.getScrollX();
                        if (!onMenu) {
                            opened.close();
                            opened = null;
                            touched = null;
                            swallowing = true;
                            // Intercepting routes the rest of the gesture to onTouchEvent, where
                            // swallowing discards it.
                            return true;
                        }
                    }
                    // Not intercepted, so the row's children still receive the down.
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(e);
                    }
                    // With no row, nothing is claimed; once dragging, the claim is kept.
                    if (touched == null || dragging) {
                        return dragging;
                    }
                    float dx = x - downX;
                    float dy = y - downY;
                    // Horizontal must beat both the slop and the vertical move. With a slop of 16,
                    // dx 20 and dy 5 start a drag; dx 20 and dy 30 leave the list to scroll.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // lastX is reset here, so the first drag step counts from this point and
                        // the row does not jump by the slop distance.
                        lastX = x;
                        // Stops ancestors of the list from taking over the drag.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // An unclaimed gesture ends here; clearing touched keeps the next one clean.
                    touched = null;
                    dragging = false;
                    return false;
                default:
                    return false;
            }
        }

        /**
         * The row itself when it is a SwipeItemLayout, else the first SwipeItemLayout inside it.
         */
        private SwipeItemLayout findSwipeItem(View view) {
            // A depth-first search that returns the first match in child order.
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // Discards events until the gesture ends, then clears the flag.
            if (swallowing) {
                if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    swallowing = false;
                }
                return;
            }
            // Without a row there is nothing to drive.
            if (touched == null) {
                return;
            }
            if (velocityTracker != null) {
                velocityTracker.addMovement(e);
            }
            float x = e.getX();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left gives a positive step, which raises the offset and
                    // reveals the menu. For example, lastX 300 and x 280 give dragBy(20).
                    touched.dragBy((int) (lastX - x));
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    float velocity = 0;
                    if (velocityTracker != null) {
                        // Velocity is measured in pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);
                        velocity = velocityTracker.getXVelocity();
                    }
                    boolean open;
                    // A fling decides by direction: leftward (negative) opens, rightward closes.
                    // Otherwise position decides: with a 200 px menu, the row opens only if the
                    // offset is above 100.
                    if (Math.abs(velocity) > minFlingVelocity) {
                        open = velocity < 0;
                    } else {
                        open = touched.getScrollX() > touched.getMenuWidth() / 2;
                    }
                    if (open) {
                        touched.open();
                        // Remembered so that the next down outside its menu closes it.
                        opened = touched;
                    } else {
                        touched.close();
                        // opened is cleared only when it was this row, so another open row stays
                        // tracked.
                        if (opened == touched) {
                            opened = null;
                        }
                    }
                    touched = null;
                    dragging = false;
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
