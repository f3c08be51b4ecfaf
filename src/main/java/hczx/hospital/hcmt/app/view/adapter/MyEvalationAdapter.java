/*
 * Renders MyEvaluationModel entries as item_myevalation rows. Each row shows the score as stars
 * and as text, the evaluation date and content, and the doctor's photo, name, level, hospital,
 * department name and advantage text. onBindViewHolder reads the model at the position from mDatas
 * and passes it to EntryRecordHolder.bindData with the position and a click callback. bindData
 * uses every view without a null check, so the layout must contain all ten ids looked up in the
 * constructor.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.MyEvaluationModel;

public class MyEvalationAdapter extends BaseRecyclerViewAdapter<MyEvalationAdapter.EntryRecordHolder, MyEvaluationModel> {
    private OnItemClickListener mOnItemClickListener;//条目点击事件

    public MyEvalationAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myevalation, parent, false);
        return new EntryRecordHolder(view);
    }

    /*
    * 设置item点击事件
    * */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(EntryRecordHolder holder, final int position) {
        final MyEvaluationModel myEvaluationModel = mDatas.get(position);
        // The callback sends a null view, the bind-time position and the evaluation to the
        // listener, if one is set when the row is tapped.
        holder.bindData(mContext.get(), position, myEvaluationModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, myEvaluationModel);
            }
        });
    }

    public static class EntryRecordHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tvScore;
        private TextView tvDate;
        private TextView tvCon;
        private TextView tvName;
        private TextView tvLevel;
        private TextView tvHos;
        private TextView tvOffice;
        private TextView tvGood;
        private RatingBar ratingBar;
        private ImageView imgHead;


        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvCon = (TextView) itemView.findViewById(R.id.tv_con);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
            tvHos = (TextView) itemView.findViewById(R.id.tv_hos);
            tvOffice = (TextView) itemView.findViewById(R.id.tv_office);
            tvGood = (TextView) itemView.findViewById(R.id.tv_good);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
            imgHead = (ImageView) itemView.findViewById(R.id.iv_doctor_photo);
        }

        public void bindData(Context con, int position, MyEvaluationModel myEvaluationModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            itemView.setOnClickListener(onClickListener);
            // StrCls sets both the stars and the score text. A value of "4" gives 4.0 stars and
            // the text "4" followed by R.string.fen. A non-numeric value makes parseFloat throw
            // NumberFormatException.
            ratingBar.setRating(Float.parseFloat(myEvaluationModel.getStrCls()));
            tvScore.setText(myEvaluationModel.getStrCls() + con.getResources().getString(R.string.fen));
            tvDate.setText(myEvaluationModel.getEvaDttm());
            // The photo bypasses Picasso's memory cache for both reads and writes, so each bind
            // loads it again.
            Picasso.with(con)
                    .load(myEvaluationModel.getPhoto())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imgHead);

            // Empty content hides tvCon. The else branch makes it visible again in a recycled row
            // that was hidden before.
            if (TextUtils.isEmpty(myEvaluationModel.getEvaCont())) {
                tvCon.setVisibility(View.GONE);
            } else {
                tvCon.setVisibility(View.VISIBLE);
                tvCon.setText(myEvaluationModel.getEvaCont());
            }
            tvName.setText(myEvaluationModel.getName());
            // The level uses the same rule and is hidden when empty.
            if (!TextUtils.isEmpty(myEvaluationModel.getLevelName())) {
                tvLevel.setVisibility(View.VISIBLE);
                tvLevel.setText(myEvaluationModel.getLevelName());
            } else {
                tvLevel.setVisibility(View.GONE);
            }
            tvHos.setText(myEvaluationModel.getHosName());
            tvOffice.setText(myEvaluationModel.getOffName());
            // The advantage text is prefixed with R.string.good. When it is empty, the view is
            // cleared to "" but stays visible, so no stale text from a recycled row remains.
            if (!TextUtils.isEmpty(myEvaluationModel.getAdvAntage())) {
                tvGood.setText(con.getString(R.string.good) + myEvaluationModel.getAdvAntage());
            } else {
                tvGood.setText("");
            }
        }
    }
}
