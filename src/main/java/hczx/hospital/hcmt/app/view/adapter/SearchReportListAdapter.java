/*
 * Shows lab or exam reports as rows, each with the report name and date. Tapping a row first opens
 * WebActivity on the report's URL, titled with the report name. It then calls the optional item
 * listener with the row position and the model. The adapter creates the forwarding callback, and
 * the holder wraps it inside its own click handler that launches the page.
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

public class SearchReportListAdapter extends BaseRecyclerViewAdapter<SearchReportListAdapter.Holder, ReportModel> {

    /**
     * Optional. When it is null, a tap still opens the report page and only the callback is
     * skipped.
     */
    private OnItemClickListener mOnItemClickListener;

    public SearchReportListAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final ReportModel reportModel = mDatas.get(position);
        // The lambda given to the holder runs after the web page has been started; it passes null
        // instead of the clicked view.
        holder.bindData(reportModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, reportModel);
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        /**
         * Filled from the tapped model on each click just before the page is opened; binding does
         * not set them.
         */
        private String reportName;  //　报告名称
        private String reportUrl;   //　报告链接
        public View itemView;
        public TextView timeTv, reportTv;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            reportTv = (TextView) itemView.findViewById(R.id.tv_report);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time_report);
        }

        public void bindData(ReportModel data, View.OnClickListener onClickListener) {
            if (timeTv!=null){
                reportTv.setText(data.getReportName());
            }
            if (timeTv!=null){
                timeTv.setText(data.getReportDate());
            }
            // A click handler is installed on each bind, replacing the one from any earlier bind
            // of this recycled row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportName = data.getReportName();
                    reportUrl = data.getReportUrl();
                    // Only the report URL and name are supplied; every other WebActivity argument
                    // is an empty string or null.
                    mContext.get().startActivity(WebActivity.createIntent(mContext.get(), reportUrl, reportName, "", "", "", "", "", "", null));
                    onClickListener.onClick(v);
                }
            });
        }
    }
}
