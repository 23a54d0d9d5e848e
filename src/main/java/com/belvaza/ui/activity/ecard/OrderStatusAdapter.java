/*
 * Renders the steps of a charge order as a vertical timeline. Each OrderStatus row shows its
 * description and time, and is drawn as reached or not reached by comparing its order_status with
 * currentStep, which is fixed when the adapter is built. The connecting line under a step is
 * hidden on the last row.
 */
package com.belvaza.ui.activity.ecard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.walkersoft.mobile.app.ui.BaseListAdapter;
import com.belvaza.rest.entities.ecard.OrderStatus;

//充值订单状态步骤列表适配器
public class OrderStatusAdapter extends BaseListAdapter<OrderStatus> {
    /**
     * Steps whose order_status is at or below this value are drawn as reached; it is set only in
     * the constructor.
     */
    private int currentStep = 0;

    public OrderStatusAdapter(Activity activity, int currentStep) {
        super(activity);

        this.currentStep = currentStep;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StepHolder holder = null;
        if (convertView != null && convertView.getId() == R.id.list_item) {
            holder = (StepHolder) convertView.getTag();
        } else {
            // No Context field is declared in this class, so the context used here comes from
            // BaseListAdapter.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_thirdorder_statusstep, null);
            holder = new StepHolder();
            holder.stepNameView = (TextView) convertView.findViewById(R.id.tvStepName);
            holder.stepTimeView = (TextView) convertView.findViewById(R.id.tvStepTime);
            holder.pointView = (ImageView) convertView.findViewById(R.id.imgPoint);
            holder.lineView = (ImageView) convertView.findViewById(R.id.imgLine);

            convertView.setTag(holder);
        }

        if (dataList.size() > 0) {
            OrderStatus item = dataList.get(position);
            holder.stepNameView.setText(item.getOrder_status_dscrp());
            holder.stepTimeView.setText(item.getOrder_opdt());
            // E.g. with currentStep 2, rows with status 1 and 2 get the success drawables and
            // activated text, and a row with status 3 gets the fail drawables.
            if (item.getOrder_status() <= currentStep) {
                holder.stepNameView.setActivated(true);
                holder.stepTimeView.setActivated(true);
                holder.pointView.setBackgroundResource(R.drawable.status_success);
                holder.lineView.setBackgroundResource(R.drawable.status_line_success);
            } else {
                holder.stepNameView.setActivated(false);
                holder.stepTimeView.setActivated(false);
                holder.pointView.setBackgroundResource(R.drawable.status_fail);
                holder.lineView.setBackgroundResource(R.drawable.status_line_fail);
            }
        }

        // Visibility is set on every bind, not only for the last row, because a recycled view may
        // still carry a GONE line from an earlier position.
        if (position == dataList.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    class StepHolder {
        TextView stepNameView;
        TextView stepTimeView;
        ImageView pointView;
        ImageView lineView;
    }

}
