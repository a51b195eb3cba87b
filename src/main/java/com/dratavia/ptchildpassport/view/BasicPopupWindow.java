/*
 * Gives each subclass a popup as wide as its parent and as tall as its content. The content is
 * inflated once in the constructor from the layout that getLayoutId names, and kept in mMainLayout
 * so the subclass can find its views there.
 */
package com.dratavia.ptchildpassport.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup whose content is inflated from the layout that the subclass names.
 */
public abstract class BasicPopupWindow extends PopupWindow {
	protected View mMainLayout;

	public BasicPopupWindow(Context context) {
		super(context);
		// getLayoutId runs inside this superclass constructor, before the subclass's own fields
		// are set, so it must not depend on them.
		mMainLayout = LayoutInflater.from(context).inflate(getLayoutId(), null);
		setContentView(mMainLayout);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	protected abstract int getLayoutId();
}
