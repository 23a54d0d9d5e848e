/*
 * Lists third-party payment gateways. Each row shows the gateway name and an icon loaded from its
 * URL, and hides the number field. Its select image carries the row position in its tag and uses
 * the one selectClickListener shared by all rows.
 */
package com.belvaza.ui.activity.ecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.walkersoft.mobile.app.ui.BaseListAdapter;
import com.belvaza.rest.entities.ecard.ThirdPayWay;
import com.belvaza.utils.ImageLoader;

//第三方充值列表适配器
public class ThirdPayWayAdapter extends BaseListAdapter<ThirdPayWay> {
    private Context context;

    /**
     * Shared by all rows; set it before the list binds, because getView attaches whatever value it
     * holds at that moment, null included.
     */
    private View.OnClickListener selectClickListener;

    public void setSelectClickListener(View.OnClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    public ThirdPayWayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WayHolder holder = null;
        // A recycled view is reused only when its id is R.id.list_item; otherwise a new row is
        // inflated with a fresh WayHolder.
        if (convertView != null && convertView.getId() == R.id.list_item) {
            holder = (WayHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ecard_chargeway, null);
            holder = new WayHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.imgThirdWay);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvBankName);
            holder.numView = (TextView) convertView.findViewById(R.id.tvBankNum);
            holder.selectView = (ImageView) convertView.findViewById(R.id.rbtnSelectWay);
            convertView.setTag(holder);
        }

        if (dataList.size() > 0) {
            ThirdPayWay item = dataList.get(position);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.numView.setVisibility(View.GONE);
            holder.nameView.setText(item.getGateway_name());
            // A null icon URL skips loading, and the iconView is left as it was.
            if (item.getGateway_icon() != null) {
                //通过url加载图片
                ImageLoader.load(context, item.getGateway_icon()).useCache(false).placeholder(R.drawable.icon_default_picture).into(holder.iconView);
            }
            // The tag is the int position, so row 3 carries Integer 3 for the click listener to
            // read back.
            holder.selectView.setTag(position);
            holder.selectView.setOnClickListener(selectClickListener);
        }

        return convertView;
    }

    class WayHolder {
        ImageView iconView;
        TextView nameView;
        TextView numView;
        ImageView selectView;

    }
}
