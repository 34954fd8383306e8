/*
 * The first and last rows of this list are a pull header and a footer. During a drag, onTouchEvent
 * turns finger movement into the header's layout height or the footer content's bottom padding,
 * moving each through NORMAL and READY. On release it starts a refresh or a load-more through
 * IListViewListener. One shared Scroller, driven by computeScroll, then shrinks the stretched view
 * back. The caller ends each operation with stopRefresh or stopLoadMore.
 */
package com.velvarex.lib.ui.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.velvarex.android.lib.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with pull-down refresh (header) and load-more (footer: pull up or tap it).
 * <p>
 * Load-more runs only while it is enabled ({@link #setPullLoadEnable}) and the last page has not
 * been reached ({@link #onLoadFinished}); on the last page the footer says there is no more data.
 */
public class MListView extends ListView {

    public interface IListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * NORMAL shows the pull hint, READY the release hint, and LOADING the spinner.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    /**
     * Finger travel is divided by this, so a 90-pixel drag stretches the header by 50.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Footer padding, in pixels, past which a release loads more.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    private static final int SCROLL_DURATION = 400;
    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;

    private IListViewListener listViewListener;
    private final Scroller scroller;
    /**
     * Which view the shared Scroller is animating; starting a reset for the other view takes the
     * Scroller over.
     */
    private int scrollBack;
    /**
     * -1 means the current gesture has no previous point.
     */
    private float lastY = -1;

    private final LinearLayout headerView;
    private final View headerContent;
    private final View headerText;
    private final TextView headerHint;
    private final TextView headerTime;
    private final View headerArrow;
    private final ProgressBar headerProgress;
    private final ProgressBar singleBar;
    /**
     * Stays 0 until the header content is laid out with a positive height; while it is 0, a
     * release never starts a refresh.
     */
    private int headerContentHeight;
    private int headerState = STATE_NORMAL;
    private boolean refreshSingleBar;
    private boolean pullRefreshing;

    private final View footerView;
    private final View footerContent;
    private final ProgressBar footerProgress;
    private final TextView footerHint;
    private int footerState = STATE_NORMAL;
    private boolean footerAdded;
    private boolean pullLoadEnable;
    private boolean pullLoading;
    private boolean loadFinished;
    private String remainText;
    private boolean remainVisible;

    public MListView(Context context) {
        this(context, null);
    }

    public MListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public MListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context, new DecelerateInterpolator());
        LayoutInflater inflater = LayoutInflater.from(context);

        headerView = (LinearLayout) inflater.inflate(R.layout.listview_header, this, false);
        headerContent = headerView.findViewById(R.id.rl_header_content);
        headerText = headerView.findViewById(R.id.lv_header_text);
        headerHint = (TextView) headerView.findViewById(R.id.tv_header_hint_textview);
        headerTime = (TextView) headerView.findViewById(R.id.tv_header_time);
        headerArrow = headerView.findViewById(R.id.iv_header_arrow);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.pb_header_progressbar);
        singleBar = (ProgressBar) headerView.findViewById(R.id.pb_single_bar);
        // The header starts collapsed; its visible size is its layout height, not the height of
        // its content.
        setHeaderVisibleHeight(0);
        addHeaderView(headerView, null, false);
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (headerContent.getHeight() > 0) {
                            // Only positive heights are kept, so a layout pass that measures 0
                            // leaves the threshold as it was.
                            headerContentHeight = headerContent.getHeight();
                        }
                    }
                });

        footerView = inflater.inflate(R.layout.listview_footer, this, false);
        footerContent = footerView.findViewById(R.id.ll_footer_content);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pb_footer_progressbar);
        footerHint = (TextView) footerView.findViewById(R.id.tv_footer_hint_textview);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Sets the first footer look; load-more starts off, so the footer content is hidden.
        updateFooter();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, after any header views the screen added.
        if (!footerAdded) {
            footerAdded = true;
            // Must come before super.setAdapter, which wraps the adapter together with the header
            // and footer views; the flag stops a second adapter from adding a second footer.
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setListViewListener(IListViewListener listener) {
        this.listViewListener = listener;
    }

    /** Shows the footer and lets it load more pages, or hides it. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!enable) {
            // Clears any load in flight, so enabling load-more again later isn't blocked by it.
            pullLoading = false;
        }
        footerState = STATE_NORMAL;
        updateFooter();
    }

    /** True on the last page: load-more stops and the footer says there is no more data. */
    public void onLoadFinished(boolean lastPage) {
        loadFinished = lastPage;
        updateFooter();
    }

    /** hasMore false means the last page is loaded (see {@link #onLoadFinished}). */
    public void hasNoData(boolean hasMore) {
        // hasNoData(true) calls onLoadFinished(false), so more pages can still be loaded.
        onLoadFinished(!hasMore);
    }

    /** In single-bar mode the header shows only a spinner (no hint, arrow or time). */
    public void setRefreshSingleBar(boolean single) {
        refreshSingleBar = single;
        updateHeader();
    }

    /** Text of the remaining-rows badge in the footer, e.g. "99+". */
    public void setRemainText(String text) {
        remainText = text;
        updateFooter();
    }

    public void setRemainVisiable(boolean visible) {
        remainVisible = visible;
        updateFooter();
    }

    public void stopRefresh() {
        // Only a running refresh stamps the time and scrolls the header shut; the state and hint
        // are reset in every case.
        if (pullRefreshing) {
            pullRefreshing = false;
            headerTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(new Date()));
            // pullRefreshing is already false here, so the header scrolls to 0 rather than to its
            // content height.
            resetHeaderHeight();
        }
        headerState = STATE_NORMAL;
        updateHeader();
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
        }
        footerState = STATE_NORMAL;
        updateFooter();
    }

    /** Starts loading the next page unless load-more is off, already running or on the last page. */
    private void startLoadMore() {
        // Reached from a footer tap and from a release past PULL_LOAD_MORE_DELTA; the flags make
        // repeated taps do nothing until stopLoadMore.
        if (!pullLoadEnable || pullLoading || loadFinished) {
            return;
        }
        pullLoading = true;
        footerState = STATE_LOADING;
        updateFooter();
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private void startRefresh() {
        // The flags are set before the listener runs, so a stopRefresh called from inside
        // onRefresh finds the refresh running.
        pullRefreshing = true;
        headerState = STATE_LOADING;
        updateHeader();
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    private void updateHeader() {
        headerText.setVisibility(refreshSingleBar ? View.GONE : View.VISIBLE);
        singleBar.setVisibility(refreshSingleBar ? View.VISIBLE : View.GONE);
        boolean loading = headerState == STATE_LOADING;
        // The arrow shows only in the full header and never while loading; in single-bar mode the
        // single spinner is the only indicator.
        headerArrow.setVisibility(refreshSingleBar || loading ? View.GONE : View.VISIBLE);
        headerProgress.setVisibility(!refreshSingleBar && loading ? View.VISIBLE : View.GONE);
        headerArrow.setRotation(headerState == STATE_READY ? 180 : 0);
        headerHint.setText(loading ? R.string.listview_header_hint_loading
                : headerState == STATE_READY ? R.string.listview_header_hint_ready
                : R.string.listview_header_hint_normal);
    }

    private void updateFooter() {
        // With load-more disabled the whole footer content is hidden, whatever the other flags
        // say.
        footerContent.setVisibility(pullLoadEnable ? View.VISIBLE : View.GONE);
        boolean loading = footerState == STATE_LOADING && !loadFinished;
        footerProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        footerHint.setVisibility(loading ? View.GONE : View.VISIBLE);
        // The last page always shows the no-data text, over READY and the remaining-rows badge.
        if (loadFinished) {
            footerHint.setText(R.string.listview_footer_hint_nodata);
        } else {
            String hint = getContext().getString(footerState == STATE_READY
                    ? R.string.listview_footer_hint_ready : R.string.listview_footer_hint_normal);
            if (remainVisible && remainText != null) {
                // The remain string takes the normal or ready hint and the badge text as its two
                // arguments.
                hint = getContext().getString(R.string.listview_footer_hint_remain, hint, remainText);
            }
            footerHint.setText(hint);
        }
    }

    private int getHeaderVisibleHeight() {
        return headerView.getLayoutParams() == null ? 0 : headerView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        if (lp == null) {
            lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // Negative heights are clamped to 0, so an upward drag can only close the header.
        lp.height = Math.max(height, 0);
        headerView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (!pullRefreshing) {
            // During a refresh the state stays LOADING; otherwise, with a content height of 120, a
            // visible height of 130 is READY and 120 is NORMAL.
            int state = getHeaderVisibleHeight() > headerContentHeight ? STATE_READY : STATE_NORMAL;
            if (state != headerState) {
                headerState = state;
                updateHeader();
            }
        }
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // Nothing to do when the header is closed, or when a refresh is running and the header is
        // no taller than its content.
        if (height == 0 || (pullRefreshing && height <= headerContentHeight)) {
            return;
        }
        // A running refresh keeps the content visible: from 200 with a content height of 120 the
        // scroll runs by -80. Otherwise the header closes to 0.
        int finalHeight = pullRefreshing ? headerContentHeight : 0;
        scrollBack = SCROLLBACK_HEADER;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private int getFooterBottomMargin() {
        return footerContent.getPaddingBottom();
    }

    private void setFooterBottomMargin(int margin) {
        footerContent.setPadding(footerContent.getPaddingLeft(), footerContent.getPaddingTop(),
                footerContent.getPaddingRight(), Math.max(margin, 0));
    }

    private void updateFooterHeight(float delta) {
        int margin = getFooterBottomMargin() + (int) delta;
        if (pullLoadEnable && !pullLoading && !loadFinished) {
            // The state changes only while a load could start: a padding of 60 is READY and 50 is
            // NORMAL.
            footerState = margin > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL;
            updateFooter();
        }
        // The sum is taken before clamping, so pushing back past zero leaves the padding at 0.
        setFooterBottomMargin(margin);
    }

    private void resetFooterHeight() {
        int margin = getFooterBottomMargin();
        if (margin > 0) {
            scrollBack = SCROLLBACK_FOOTER;
            scroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            // Seeds the point when a gesture reaches here without a DOWN, so its first MOVE has a
            // delta of 0.
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Position 0 is the header row, so this branch applies at the top while the header
                // is open or the finger moves down; a 36-pixel move down grows the header by 20.
                if (getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (getLastVisiblePosition() == getCount() - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    // At the footer row an upward move has a negative delta, so the sign is
                    // flipped to stretch the footer.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // UP, CANCEL and every other action end the drag.
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // The same threshold as READY: the header must be taller than its laid-out
                    // content.
                    if (!pullRefreshing && headerContentHeight > 0
                            && getHeaderVisibleHeight() > headerContentHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == getCount() - 1) {
                    if (getFooterBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The event always reaches ListView as well, which keeps normal scrolling and clicks
        // working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLLBACK_HEADER) {
                // Each frame applies the Scroller's current value and posts another invalidate,
                // until the scroll has finished.
                setHeaderVisibleHeight(scroller.getCurrY());
            } else {
                setFooterBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }
}
