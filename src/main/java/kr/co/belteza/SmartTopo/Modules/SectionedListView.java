/*
 * A ListView that draws a pinned header for the section holding the first visible row, on top of
 * its children. Scrolling looks up the current section through the adapter and sets the header's
 * top margin so that the next section's header pushes it up. dispatchDraw builds and lays out one
 * header view per section the first time it is needed, caches it in headers and draws it after the
 * list. Only a SectionedAdapter is accepted, and the view listens to its own scrolling while
 * forwarding events to any listener the caller sets.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.HashMap;

public class SectionedListView extends ListView implements
		AbsListView.OnScrollListener {
	int curFirstPosition;
	SectionedAdapter adapter;
	Section curSection;
	/**
	 * Off by default, so no pinned header is drawn until setHeaderVisible(true).
	 */
	boolean headerVisible = false;

	public boolean isHeaderVisible() {
		return headerVisible;
	}

	public void setHeaderVisible(boolean headerVisible) {
		this.headerVisible = headerVisible;
	}

	public void setAdapter(ListAdapter adapter1) {
		// Throws for any other adapter, and also for null, since instanceof is false for null.
		if (!(adapter1 instanceof SectionedAdapter)) {
			throw new IllegalArgumentException(
					"adapter is not SectionedAdapter :: " + adapter1);
		}
		this.adapter = (SectionedAdapter) adapter1;
		super.setAdapter(adapter1);
	}

	public SectionedListView(Context context) {
		super(context);
		init();
	}

	public SectionedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SectionedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Header views are built once per section and reused on later draws.
	 */
	HashMap<Section, HeaderView> headers;

	private void init() {
		headers = new HashMap<Section, HeaderView>();
		// The super call registers this view itself, because the overridden setOnScrollListener
		// only stores the caller's listener.
		super.setOnScrollListener(this);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (isHeaderVisible()) {
			if ((adapter != null) && (curSection != null)) {
				HeaderView headerView = headers.get(curSection);
				// A section's header is built and measured the first time that section becomes
				// current.
				if (headerView == null) {
					headerView = createHeaderView(curSection);
					headers.put(curSection, headerView);
					ensureHeaderLayout(curSection);
				}
				drawHeader(canvas, headerView);
			}
		}
	}

	private void drawHeader(Canvas canvas, HeaderView headerView) {
		final View header = headerView.view;
		canvas.translate(mHeaderPaddingLeft, headerView.marginTop
				+ mHeaderPaddingTop);
		mBounds.set(0, 0, mHeaderWidth, header.getHeight());
		// Alpha fades as the header is pushed up: with height 40, marginTop 0 gives 255 and
		// marginTop -20 gives 127.
		final int alpha = (int) (255 * ((float) (header.getHeight() + headerView.marginTop) / (float) header
				.getHeight()));
		canvas.saveLayerAlpha(mBounds, alpha, Canvas.ALL_SAVE_FLAG);
		header.draw(canvas);
	}

	private RectF mBounds = new RectF();

	private int mHeaderPaddingLeft;

	private int mHeaderPaddingTop;

	int mHeaderWidth;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		mHeaderPaddingLeft = getPaddingLeft();
		mHeaderPaddingTop = getPaddingTop();
		// The header width is the list's width minus its left and right padding.
		mHeaderWidth = r - l - mHeaderPaddingLeft - getPaddingRight();
	}

	private void ensureHeaderLayout(Section section) {
		HeaderView headerView = headers.get(section);
		final View header = headerView.view;
		// Measuring and layout run only while the header asks for layout.
		if (header.isLayoutRequested()) {
			final int widthSpec = MeasureSpec.makeMeasureSpec(mHeaderWidth,
					MeasureSpec.EXACTLY);
			final int heightSpec;
			ViewGroup.LayoutParams lp = header.getLayoutParams();
			// A fixed positive height in the layout params is used exactly; otherwise the header
			// is measured with no height limit.
			if (lp != null && lp.height > 0) {
				heightSpec = MeasureSpec.makeMeasureSpec(lp.height,
						MeasureSpec.EXACTLY);
			} else {
				heightSpec = MeasureSpec.makeMeasureSpec(0,
						MeasureSpec.UNSPECIFIED);
			}

			if (header.getLayoutParams() == null) {
				header.setLayoutParams(new ViewGroup.LayoutParams(widthSpec,
						heightSpec));
			}
			header.measure(widthSpec, heightSpec);
			final int headerHeight = header.getMeasuredHeight();

			if (headerView.rect == null) {
				headerView.rect = new Rect();
			}
			headerView.rect.left = 0;
			headerView.rect.top = 0;
			headerView.rect.right = mHeaderWidth;
			headerView.rect.bottom = headerHeight;
			header.layout(0, 0, mHeaderWidth, headerHeight);
			// Finds the row at the top edge, just inside the left padding, to set the header's
			// starting margin.
			int position = pointToPosition(getPaddingLeft() + 1, 1);
			updateHeaderMagin(headerView, position);
		}
	}

	class HeaderView {
		Rect rect;
		View view;
		Section section;
		int marginTop;
	}

	private HeaderView createHeaderView(Section section) {
		HeaderView tmp = new HeaderView();
		tmp.view = adapter.getHeaderView(section, SectionedListView.this);
		tmp.section = section;
		return tmp;
	}

	/**
	 * If the row after the first visible one is a section header, marginTop becomes that row's top
	 * minus the header height, capped at 0; for example a height of 40 and a top of 25 give -15.
	 * Otherwise marginTop is reset to 0.
	 */
	private void updateHeaderMagin(HeaderView headerView, int firstVisibleItem) {
		View firstItem;
		if (headerView != null) {
			int i = firstVisibleItem;
			int nextSectionTgetItem = i + 1;
			if (nextSectionTgetItem >= 0) {
				// getItem returns null past the end, which is not a Section, so the margin resets
				// to 0.
				Object Value = adapter.getItem(nextSectionTgetItem);
				if (Value instanceof Section) {
					// push the floating header up as the next section header approaches
					i = nextSectionTgetItem - i;
					firstItem = this.getChildAt(i);
					if (firstItem != null) {
						if (i > 0) {
							headerView.marginTop = firstItem.getTop()
									- headerView.rect.bottom;
							if (headerView.marginTop > 0)
								headerView.marginTop = 0;
						}
					}
				} else {
					headerView.marginTop = 0;
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		curFirstPosition = firstVisibleItem;

		if (adapter != null) {
			Section tmp = adapter.getCurrentSection(curFirstPosition);
			// A null section clears curSection, so dispatchDraw draws no header.
			if (tmp == null || !tmp.equals(curSection)) {
				curSection = tmp;
			}
			// May be null before this section's header is first drawn; updateHeaderMagin then does
			// nothing.
			HeaderView headerView = headers.get(curSection);
			updateHeaderMagin(headerView, firstVisibleItem);
		}

		// The caller's listener receives every scroll event after the header state is updated.
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(this, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}

	}

	/**
	 * The listener set by the caller, kept apart from this view's own registration.
	 */
	OnScrollListener mOnScrollListener;

	/** The caller's listener is kept and called from this view's own, which stays registered. */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mOnScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(this, scrollState);
		}
	}
}
