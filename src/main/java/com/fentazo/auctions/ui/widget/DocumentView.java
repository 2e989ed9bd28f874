/*
 * Vertical layout that lists document entries, either in expanded form or as a collapsed preview
 * of at most three rows with a title and a view-all button. Build rules read at creation pick the
 * layout and decide whether the title row is wired. setDocumentList then builds the adapter,
 * attaches item clicks and, in collapsed mode, sizes the list to its rows.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentazo.auctions.StyleableAttrIds;
import com.fentazo.auctions.adapter.DocumentListAdapter;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

/**
 * Custom view to hold document items
 */
public class DocumentView extends LinearLayout {

	private TextView mTitleTextView;
	private ListView mDocumentListView;
	private Button mViewButton;
	private RelativeLayout mTitleLayout;
	DocumentListAdapter mDocumentListAdapter;
	private boolean mHasExpandedRows = true; // default value
	private String mTitle;

	OnDocumentSelectedListener mOnDocumentSelectedListener;
	OnViewAllClickListener mOnViewAllClickListener;
	/**
	 * Both flags are read during field initialisation, which runs after the superclass constructor
	 * and before the constructor body, so init can already use them.
	 */
	private boolean isRealEstateHybrid = DefaultBuildRules.getInstance().isRealEstateHybrid();
	private boolean isFeatureDocumentRepository = DefaultBuildRules.getInstance().isFeatureDocumentRepository();

	public DocumentView(final Context context) {
		this(context, null);
	}

	public DocumentView(final Context context, final AttributeSet set) {
		this(context, set, 0);
	}

	public DocumentView(final Context context, final AttributeSet set, final int defStyle) {
		super(context, set, defStyle);
		init(context, set);
	}

	private void init(final Context context, final AttributeSet set) {
		final TypedArray ta = context.obtainStyledAttributes(set, StyleableAttrIds.tagAttrs);
		// Styled attribute index 1 is the expanded-rows flag, defaulting to true, and index 0 is
		// the title text.
		mHasExpandedRows = ta.getBoolean(1, true);
		mTitle = ta.getString(0);
		final int viewId = (isRealEstateHybrid || isFeatureDocumentRepository) ? R.layout.view_document_hybrid : R.layout.view_document; 

		inflate(context, viewId, this);

		// In real-estate hybrid builds the title, title layout and button are not looked up, so
		// they stay null and later code must null-check them.
		if (!isRealEstateHybrid) {
		mTitleTextView = (TextView) findViewById(R.id.lblTitle);
		mTitleLayout = (RelativeLayout) findViewById(R.id.layoutTitle);
		mViewButton = (Button) findViewById(R.id.btnView);
		if (mViewButton != null && mTitleTextView != null) {
			mViewButton.setOnClickListener(new ViewAllClickHandler(this));
			mTitleTextView.setText(mTitle);
		}
 		}

		mDocumentListView = (ListView) findViewById(R.id.documentList);
 	}

	public static void setListViewHeightBasedOnChildren(final ListView listView) {
		final Adapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		// Rows are measured with an unspecified spec so each one reports its natural height.
		final int desiredWidth = MeasureSpec.makeMeasureSpec(listView.getWidth(), MeasureSpec.UNSPECIFIED);
		int totalHeight = 0;
		View view = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// Passing the previous row back as the convert view lets the adapter reuse one view
			// for every row while measuring.
			view = listAdapter.getView(i, view, listView);
			view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, LayoutParams.WRAP_CONTENT));
			view.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}

		final ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Fixing the height to the sum of the rows lets the whole list show without scrolling
		// inside its parent; for example, three rows of 60px give 180px, and an empty adapter
		// gives 0.
		params.height = totalHeight;
		listView.setLayoutParams(params);
	}

	public void setDocumentList(final List<DocumentEntry> entries) {
		if (entries == null) {
			return;
		}
		List<DocumentEntry> backUpList = entries;

		// Collapsed mode keeps only the first three entries; subList is a view backed by the
		// caller's list, so five entries show entries 0 to 2.
		if (!mHasExpandedRows && entries.size() > 3) {
			backUpList = entries.subList(0, 3);
		}
		mDocumentListAdapter = new DocumentListAdapter(getContext(), backUpList, mHasExpandedRows);
		mDocumentListView.setAdapter(mDocumentListAdapter);
		mDocumentListView.setOnItemClickListener(new DocumentItemClickHandler(this));

		// Collapsed lists get a fixed height and stop being clickable, while expanded lists hide
		// the title row instead.
		if (!mHasExpandedRows) {
			setListViewHeightBasedOnChildren(mDocumentListView);
			mDocumentListView.setClickable(false);
		} else {
			if (mTitleLayout != null) {
				mTitleLayout.setVisibility(View.GONE);
			}
		}
	}

	public void setOnViewAllClickListener(final OnViewAllClickListener listener) {
		mOnViewAllClickListener = listener;
	}

	public void setOnDocumentSelectedListener(final OnDocumentSelectedListener listener) {
		mOnDocumentSelectedListener = listener;
	}

	/**
	 * These interfaces are implementable by target users of document view.
	 */
	public interface OnViewAllClickListener {
		public void onViewAllClick(View v);
	}

	public interface OnDocumentSelectedListener {
		public void onDocumentSelected(DocumentEntry document);
	}
}
