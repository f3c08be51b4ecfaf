/*
 * Flattens a title and its detail rows into one positional sequence.
 */
package hczx.hospital.hcmt.app.data.models;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的列表，第 0 项为标题，其后为明细
 */
public class MyListModel {
    private String title;
    private List<MyListDetailModel> mList;

    public MyListModel(String title) {
        this.title = title;
        mList=new ArrayList<>();
    }

    public void addItem(MyListDetailModel data){
        mList.add(data);
    }
    public Object getItem(int position) {
        // With two details, positions 0 to 2 are valid; position 3 asks mList for index 2 and
        // throws.
        return position==0?title:mList.get(position-1);
    }

    public int size() {
        // Counts the title row, so a list with no details still reports 1.
        return mList.size()+1;
    }
}
