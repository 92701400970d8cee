/*
 * Immutable row model read by OptionAdapter: a title plus flags for bold heading style, whether a
 * checkbox shows, whether it is checked, and whether the row is last and so drawn without a
 * divider.
 */
package com.bellatia.doionlinesdk.adapters.items;

public class OptionItem {

	private String mTitle;

	private boolean mIsHeading, mIsCheckbox, mIsChecked, mIsLast;

	/** mIsReserved is false at every call. */
	public OptionItem(String mTitle, boolean mIsHeading, boolean mIsReserved, boolean mIsCheckbox,
			boolean mIsChecked, boolean mIsFirst, boolean mIsLast) {
		this.mTitle = mTitle;
		this.mIsHeading = mIsHeading;
		this.mIsCheckbox = mIsCheckbox;
		this.mIsChecked = mIsChecked;
		this.mIsLast = mIsLast;
	}

	public String getTitle() {
		return mTitle;
	}

	public boolean isHeading() {
		return mIsHeading;
	}

	public boolean isCheckbox() {
		return mIsCheckbox;
	}

	public boolean isChecked() {
		return mIsChecked;
	}

	public boolean isLast() {
		return mIsLast;
	}
}
