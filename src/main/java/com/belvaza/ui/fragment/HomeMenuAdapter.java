/*
 * List adapter that renders HomeMenuItem entries as icon-and-title rows for the home menu dialog.
 * It uses the view-holder pattern, so recycled rows skip inflation and view lookups.
 */
package com.belvaza.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;

import java.util.List;

public class HomeMenuAdapter extends ArrayAdapter<HomeMenuDialogView.HomeMenuItem> {
    private LayoutInflater inflater;

    public HomeMenuAdapter(Context context, List<HomeMenuDialogView.HomeMenuItem> data) {
        // The layout id 0 is never used for inflation, because getView inflates
        // dialog_home_menu_item itself.
        super(context, 0, data);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with attachToRoot false and its holder is stored as the tag; a
        // recycled row already carries its holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.dialog_home_menu_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Icon and title are rebound on every call, because a recycled row still shows its
        // previous item's data.
        HomeMenuDialogView.HomeMenuItem item = getItem(position);
        holder.icon.setImageResource(item.resId);
        holder.title.setText(item.title);
        return convertView;
    }

    public class ViewHolder {
        public ImageView icon;
        public TextView title;
    }
}
