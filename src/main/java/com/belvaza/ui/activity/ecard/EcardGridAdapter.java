/*
 * Grid adapter for SubApp entries. Each cell shows the entry's name and description and an icon
 * whose drawable resource id is carried as the SubApp's string id. Cells are inflated once and
 * reused through a holder kept in the view's tag.
 */
package com.belvaza.ui.activity.ecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.walkersoft.mobile.app.ui.BaseListAdapter;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.index.SubApp;

public class EcardGridAdapter extends BaseListAdapter<SubApp> {
    private Context context;
    private LayoutInflater inflater;

    public EcardGridAdapter(Context context) {
        super(context);
        this.context = context;

        // The inflater is fetched once here and used for every new cell in getView.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder holder = null;

        // Any non-null convertView is reused without checking its id, so every view passed back
        // must be one this adapter inflated with a GridItemHolder tag.
        if (convertView != null) {
            holder = (GridItemHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_ecard_gridrow, null);

            holder = new GridItemHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.menuImage);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            holder.descView = (TextView) convertView.findViewById(R.id.tvDesp);
            holder.subItemView = convertView.findViewById(R.id.viewSubItem);
            convertView.setTag(holder);
        }

        if (dataList.size() > 0) {
            SubApp item = getItem(position);
            holder.nameView.setText(item.getName());
            holder.descView.setText(item.getAppDesc());
            // id 中保存的是图标资源 id
            int iconResId = Integer.valueOf(item.getId());
            holder.icon.setImageResource(iconResId);
        }

        return convertView;
    }

    private class GridItemHolder {
        ImageView icon;
        TextView nameView;
        TextView descView;
        View subItemView;
    }
}
