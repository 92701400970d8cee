/*
 * Renders OptionItem rows, reusing the view the list recycles and inflating item_option only when
 * there is none. Every call rebinds each part from its item: a bold title for headings, the
 * checkbox shown or gone with its checked or unchecked image, and the divider hidden on the last
 * row, so a reused view never keeps another row's state.
 */
package com.bellatia.doionlinesdk.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatia.doionlinesdk.R;
import com.bellatia.doionlinesdk.adapters.items.OptionItem;

public class OptionAdapter extends ArrayAdapter<OptionItem> {

	public OptionAdapter(Context mContext) {
		// ArrayAdapter's own row resource goes unused because getView is overridden, hence 0; the
		// adapter starts with no items.
		super(mContext, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_option, parent, false);
		OptionItem item = getItem(position);

		TextView tvTitle = convertView.findViewById(R.id.tvTitle);
		tvTitle.setText(item.getTitle());
		tvTitle.setTypeface(null, item.isHeading() ? Typeface.BOLD : Typeface.NORMAL);

		ImageView ivCheckbox = convertView.findViewById(R.id.ivCheckbox);
		ivCheckbox.setVisibility(item.isCheckbox() ? View.VISIBLE : View.GONE);
		ivCheckbox.setImageResource(item.isChecked() ? R.drawable.ic_checkbox_checked_blueb : R.drawable.ic_checkbox_unchecked_blueb);

		convertView.findViewById(R.id.vDivider).setVisibility(item.isLast() ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
