/*
 * Vertical index bar of '#' followed by A to Z. It draws the letters evenly spaced, and on touch
 * it maps the finger's Y to a letter. It reports that letter to a listener and scrolls the
 * attached ListView to the letter's section. setListView must be called before any touch, because
 * the SectionIndexer comes from the list's adapter, taken from inside the HeaderViewListAdapter
 * when the list has headers. The background switches between the normal and focus drawables while
 * a finger is down.
 */
package com.velvarex.lib.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.velvarex.android.lib.R;

/**
 * 字母索引侧边栏
 */
public class SideBar extends View {

	// 一波字母
	private char[] letters;
	private SideBar$OnTouchMoveListener touchMoveListener;
	private int textColor = Color.parseColor("#9d9d9d");
	Paint paint = new Paint();
	private boolean isNormal = true;
	private SectionIndexer sectionIndexer;
	private ListView listView;
	private float density;
	private float scaledDensity;
	private float letterPaddingTop;

	public SideBar(Context context) {
		super(context);
		init(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		letters = new char[] { '#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
				'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };
		density = context.getResources().getDisplayMetrics().density;
		scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		// 3dp left empty above the first letter and below the last, e.g. 6px at density 2.
		letterPaddingTop = 3 * density;
		paint.setColor(getResources().getColor(R.color.side_bar_text));
		// Scaled with scaledDensity, so the 12sp text follows the user's font size setting.
		paint.setTextSize(12 * scaledDensity);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);//画文字时基准点是X中心
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 每个字母相距多少像素
		int x=getMeasuredWidth()/2;
		// Each letter gets an equal slot of the padded height, e.g. (816 - 12) / 27 ≈ 29.8px.
		float textgap = (getMeasuredHeight() - letterPaddingTop * 2) / letters.length;
		// Margin that centres the text height in its slot. Subtracting ascent, which is negative,
		// then turns the slot top into the baseline.
		float startY=(textgap-(paint.descent()-paint.ascent()))/2;
		for (int i = 0; i < letters.length; i++) {
			canvas.drawText(String.valueOf(letters[i]), x, letterPaddingTop + i * textgap + startY
					- paint.ascent(), paint);
		}
		// The background is chosen on each redraw, so it follows isNormal after onTouchEvent
		// invalidates.
		if (isNormal) {
			setBackgroundResource(R.drawable.sidebar_shape_normal);
		} else {
			setBackgroundResource(R.drawable.sidebar_shape_focus);
		}
		super.onDraw(canvas);
	}

	private int getLetterIndex(float y) {
		// Same slot size as onDraw, so a Y inside a drawn letter maps back to it. With the numbers
		// above, y 100 gives (100 - 6) / 29.8 = 3, which is 'C'.
		float gap = (getMeasuredHeight() - letterPaddingTop * 2) / letters.length;
		int index = 0;
		// A Y above the top padding selects '#', and a Y in or below the bottom padding selects
		// 'Z'.
		if (letters == null || letters.length == 0 || y < letterPaddingTop) {
			index = 0;
		} else if (y >= getMeasuredHeight() - letterPaddingTop) {
			index = letters.length - 1;
		} else {
			index = (int) (((y - letterPaddingTop) / gap));
		}
		return index;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 按下位置
		float viewsY = event.getY();
		// 按下相应哪个字母
		int position = getLetterIndex(viewsY);
		if (position >= letters.length) {
			position = letters.length - 1;
		} else if (position < 0) {
			position = 0;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			isNormal = false;
			invalidate();
			postInvalidate();
			if (touchMoveListener != null) {
				// Reported on every DOWN and MOVE, even when the letter has not changed.
				touchMoveListener.onLetterChanged(String.valueOf(letters[position]));
			}
			if (sectionIndexer == null) {
				// Taken straight from the list's adapter, without the header unwrapping that
				// setListView does.
				sectionIndexer = (SectionIndexer) listView.getAdapter();
			}
			// The char widens to its int code, so the adapter must treat section numbers as
			// character codes, e.g. 'A' is 65.
			int newPosition = sectionIndexer.getPositionForSection(letters[position]);
			// -1 means no row exists for this letter. The list stays put, but the event is still
			// consumed.
			if (newPosition == -1) {
				invalidate();
				return true;
			} else {
				// the indexer counts the wrapped adapter's rows; the list counts its headers too, and
				// '#' shows them (the top of the list)
				listView.setSelection(letters[position] == '#' ? 0 : newPosition + listView.getHeaderViewsCount());
			}
			break;

		default:
			// Any other action, including UP and CANCEL, restores the normal background and sends
			// null to the listener.
			isNormal = true;
			invalidate();
			if (touchMoveListener != null) {
				touchMoveListener.onLetterChanged(null);
			}
			break;
		}
		return true;
	}

	/**
	 * 给list设置索引
	 */
	public void setListView(ListView listView) {
		this.listView = listView;
		// With headers, ListView wraps the adapter in a HeaderViewListAdapter, so the indexer has
		// to be taken from inside it.
		if (listView.getHeaderViewsCount() > 0) {
			HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listView.getAdapter();
			sectionIndexer = (SectionIndexer) headerAdapter.getWrappedAdapter();
		} else {
			sectionIndexer = (SectionIndexer) listView.getAdapter();
		}
	}

	/**
	 * 设置move监听
	 */
	public void setOnTouchMoveListener(SideBar$OnTouchMoveListener touchMoveListener) {
		this.touchMoveListener = touchMoveListener;
	}
}
