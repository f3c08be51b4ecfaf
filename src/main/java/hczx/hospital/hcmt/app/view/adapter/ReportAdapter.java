/*
 * RecyclerView adapter listing ReportModel entries as rows showing the report name and date. A tap
 * first reports to the listener set with setOnItemClickListener, if there is one. It then opens
 * WebActivity on the report's URL with the report's name. Holder is an inner class so that it can
 * reach the adapter's mContext to launch that activity.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.ReportModel;
import hczx.hospital.hcmt.app.view.web.WebActivity;

public class ReportAdapter extends BaseRecyclerViewAdapter<ReportAdapter.Holder, ReportModel> {
    private OnItemClickListener mOnItemClickListener;

    public ReportAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_item, parent, false);

        return new Holder(view);
    }

    /**
     * The lambda passes null, the bind-time position and the model; it only guards the listener,
     * so the page still opens when no listener is set.
     */
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final ReportModel reportModel = mDatas.get(position);
        holder.bindData(reportModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, reportModel);
            }

        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView reportTv;
        public TextView timeTv;
        public View itemView;
        private String reportName;
        private String reportUrl;
        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            reportTv = (TextView) itemView.findViewById(R.id.tv_report);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time_report);
        }

        /**
         * Both texts are set only when timeTv was found in the layout.
         */
        public void bindData(ReportModel data, View.OnClickListener onClickListener) {
            if (timeTv != null)
                reportTv.setText(data.getReportName());
            if (timeTv != null)
                timeTv.setText(data.getReportDate());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The outer listener runs before the activity starts; reportName and reportUrl
                    // then hold the last clicked report's values in the holder.
                    onClickListener.onClick(v);
                    reportName = data.getReportName();
                    reportUrl = data.getReportUrl();
                    // Only the URL and name are filled in; the remaining arguments are empty
                    // strings and a null.
                    mContext.get().startActivity(WebActivity.createIntent(mContext.get(), reportUrl, reportName, "", "", "", "", "", "", null));
                }
            });
        }
    }
}
