package hczx.hospital.hcmt.app.view.web;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import hczx.hospital.hcmt.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The share menu, shown as soon as it is built. Each item is a HashMap whose "ItemText" is the
 * platform's label (the sina, wchat, wchatF and QQ strings), which callers match on.
 */
public class ShareDialog extends Dialog {

    private final GridView mGrid;

    public ShareDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        mGrid = (GridView) findViewById(R.id.share_grid);
        List<HashMap<String, Object>> items = new ArrayList<>();
        for (int label : new int[]{R.string.sina, R.string.wchat, R.string.wchatF, R.string.QQ}) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("ItemText", context.getString(label));
            items.add(item);
        }
        mGrid.setAdapter(new SimpleAdapter(context, items, android.R.layout.simple_list_item_1,
                new String[]{"ItemText"}, new int[]{android.R.id.text1}));
        show();
    }

    public void setCancelButtonOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.share_cancel).setOnClickListener(listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mGrid.setOnItemClickListener(listener);
    }
}
