/*
 * Feeds a home-screen RecyclerView with news items from a list of ImageModel. The constructor
 * copies the subjects of at most the first two items into mLists, and only the size of that list
 * is used, as the item count. Binding reads image, title, abstract and date from the full mList by
 * position. A row tap opens WebActivity with that item's detail URL and fields.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.ImageModel;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder>{
    private Context context;
    private LayoutInflater inflater;

    /**
     * Set only in the constructor and used only for its size, so later changes to mList never
     * change the number of rows shown.
     */
    private List<String> mLists = new ArrayList<>();
    /**
     * The list passed in is kept by reference and read at bind and click time, not copied.
     */
    private List<ImageModel> mList;

    public HomeAdapter(Context context, List<ImageModel> mlist){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mList = mlist;
        // Only the first two entries are shown
        if(mlist.size()>2){
            // With five items, for example, this loop adds two subjects, getItemCount returns 2
            // and only positions 0 and 1 are ever bound.
            for (int i = 0 ;i<2 ;i++){
                mLists.add(mlist.get(i).getSubject());
            }
        }else {
            for (int i = 0 ;i < mlist.size(); i++){
                mLists.add(mlist.get(i).getSubject());
            }
        }
        // Runs before any RecyclerView is attached, so it has no rows to refresh yet.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_text_dynamic_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        if (null != holder.mImage){
            // The image is fetched each time a row binds and kept out of Picasso's memory cache;
            // if loading fails, the moren drawable is shown.
            Picasso.with(context).load(mList.get(position).getImgUrl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .error(R.drawable.moren)
                    .into(holder.mImage);
        }
        if (null != holder.mTitle){
            holder.mTitle.setText(mList.get(position).getSubject());
        }
        if (null != holder.mContent){
            holder.mContent.setText(mList.get(position).getAbs());
        }
        if (null != holder.mDate){
            holder.mDate.setText(mList.get(position).getPubDate());
        }
        // The lambda captures position, so the tap opens the item that was at that index when the
        // row was bound.
        holder.itemView.setOnClickListener(view -> {

            // The item's detail URL and subject come first, then the constant "30", then the id,
            // subject, abstract, image URL, view count and a trailing null.
            context.startActivity(WebActivity.createIntent(context,mList.get(position).getDtlUrl(),mList.get(position).getSubject(),"30"
                    ,mList.get(position).getId(),mList.get(position).getSubject(),mList.get(position).getAbs(),mList.get(position).getImgUrl(),
                    mList.get(position).getViewCnt(),null));

        });


    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView mImage;
        TextView mTitle;
        TextView mContent;
        TextView mDate;

        MyViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.home_text_iv);
            mTitle = (TextView) itemView.findViewById(R.id.home_text_title);
            mContent = (TextView) itemView.findViewById(R.id.home_text_conten);
            mDate = (TextView) itemView.findViewById(R.id.home_text_date);
        }
    }
}
