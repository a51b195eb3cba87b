/*
 * Abstract popup with one action row and one cancel row: clicking the action row calls the
 * subclass's onFirstClick, and clicking the cancel row dismisses the popup. Both constructors look
 * up the same three views in mMainLayout from the base class and attach the same listeners. The
 * second constructor also sets the action label's text and color.
 */
package com.dratavia.ptchildpassport.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavia.ptchildpassport.R;

public abstract class SelectPopupWindow extends BasicPopupWindow{
	public TextView tv_first;
	public LinearLayout ll_first, ll_cancel;
	
	public SelectPopupWindow(Context context) {
		super(context);
		tv_first = mMainLayout.findViewById(R.id.tv_first);
		ll_first = mMainLayout.findViewById(R.id.ll_first);
		ll_cancel = mMainLayout.findViewById(R.id.ll_cancel);
		ll_first.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onFirstClick(v);
			}
		});
		ll_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * firstColor goes straight to setTextColor, so it must be a resolved color int, not a resource
	 * id.
	 */
	public SelectPopupWindow(Context context, String first, int firstColor) {
		super(context);
		tv_first = mMainLayout.findViewById(R.id.tv_first);
		tv_first.setText(first);
		tv_first.setTextColor(firstColor);

		ll_first = mMainLayout.findViewById(R.id.ll_first);
		ll_cancel = mMainLayout.findViewById(R.id.ll_cancel);
		ll_first.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onFirstClick(v);
			}
		});
		ll_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	/**
	 * Only this method runs on an action-row click; the popup stays open unless the subclass
	 * dismisses it.
	 */
	public abstract void onFirstClick(View v);
	
	@Override
	protected int getLayoutId() {
		return R.layout.popup_select;
	}
}
