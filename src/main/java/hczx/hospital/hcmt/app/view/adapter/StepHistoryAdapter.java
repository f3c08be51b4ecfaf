/*
 * Shows up to eight step records, newest first, in a RecyclerView. Each row gives the day text,
 * the step count and the distance in kilometres at 0.75 m per step. The constructor copies the
 * records once, in reverse order, so later changes to the caller's list are not shown. Binding
 * writes the day and count only when they are non-empty, and it always clears the distance before
 * writing it.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.view.pedometer.StepData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StepHistoryAdapter extends RecyclerView.Adapter<StepHistoryAdapter.MyViewHolder> {



    private LayoutInflater inflater;


    private List<StepData> stepData;

    public StepHistoryAdapter(Context context, List<StepData> stepDatas) {
        inflater = LayoutInflater.from(context);
        stepData = new ArrayList<StepData>();

        Log.e("11111111111", "stepDatas" + stepDatas);

        // 从最新的记录开始倒序取，最多取 8 条
        for (int i = stepDatas.size() - 1; i >= 0; i--) {
            // The check runs before each add, so the loop stops after the eighth record; from 10
            // records it keeps indices 9 down to 2.
            if (stepData.size() > 7)
                break;
            stepData.add(stepDatas.get(i));
        }

        Log.e("11111111111", "stepData" + stepData);

        notifyDataSetChanged();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_step_history, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each view is null-checked because findViewById returns null when the layout lacks that
        // id.
        if (holder.mTvTime != null) {
            if (!TextUtils.isEmpty(stepData.get(position).getToday())) {
                holder.mTvTime.setText(stepData.get(position).getToday());
                Log.e("11111111111", "mTvTime" + stepData.get(position).getToday());
            }

        }
        if (holder.mTvNum != null) {
            if (!TextUtils.isEmpty(stepData.get(position).getStep())) {
                holder.mTvNum.setText(stepData.get(position).getStep());
                Log.e("11111111111", "mTvNum" + stepData.get(position).getStep());
            }

        }
        if (holder.mTvm != null) {
            // Cleared first because holders are reused, so a row with no positive count does not
            // keep an earlier row's distance.
            holder.mTvm.setText("");
            // getStep must hold integer text here, since Integer.valueOf throws
            // NumberFormatException otherwise.
            if (!TextUtils.isEmpty(stepData.get(position).getStep())) {
                // Zero or negative counts leave the distance text empty.
                if (Integer.valueOf(stepData.get(position).getStep()) > 0) {
                    // 每步按 0.75 米换算成公里
                    double km = (Integer.valueOf(stepData.get(position).getStep()) * 0.75) / 1000;
                    // Locale.US keeps the decimal point a dot so that Double.valueOf can parse the
                    // result. "#.00" rounds to two places and drops a leading zero: 1000 steps
                    // give 0.75 km, formatted ".75", parsed to 0.75 and shown as "0.75"; 2000
                    // steps give "1.50", shown as "1.5".
                    DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                    double distanceKm = Double.valueOf(df.format(km));
                    holder.mTvm.setText(String.valueOf(distanceKm));
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return stepData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvNum, mTvTime, mTvm;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvNum = (TextView) itemView.findViewById(R.id.step_num_tv);

            mTvTime = (TextView) itemView.findViewById(R.id.step_time);
            mTvm = (TextView) itemView.findViewById(R.id.step_m);
        }
    }


}
