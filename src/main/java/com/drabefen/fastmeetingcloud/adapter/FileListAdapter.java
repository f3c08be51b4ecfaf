/*
 * Adapter that turns native file-list entries into rows showing the display name, a type icon and
 * an arrow. An entry with type 0 is shown as a folder with the arrow visible; any other entry
 * hides the arrow and gets its icon from its extension. Rows are recycled through a ViewHolder
 * stored as the view's tag.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.adapter.CustomAdapter;
import com.drabefen.nativeapi.adaptor.WFILELISTITEM;

import java.util.ArrayList;

public class FileListAdapter extends CustomAdapter<WFILELISTITEM> {

    private Context context;

    public FileListAdapter(Context context, ArrayList<WFILELISTITEM> docList) {
        super(docList);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_doc, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);

            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            viewHolder.ivIco = (ImageView) convertView.findViewById(R.id.iv_ico);
        } else {
            // A recycled row already carries its holder, so the child lookups run only when a row
            // is first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WFILELISTITEM item = getAdapterData().get(position);
        viewHolder.tvName.setText(item.wszFileDisplayName);

        final int ico;
        // 文件类型 0 表示文件夹
        if (item.wFileType == 0) {
            ico = R.drawable.file_list_folder;
            viewHolder.ivArrow.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so rows line up whether or not
            // they are folders.
            viewHolder.ivArrow.setVisibility(View.INVISIBLE);
            // Switching on a null String throws, so a missing extension is handled before the
            // switch.
            if (item.wszFileExName == null) {
                ico = R.drawable.file_list_unknown;
            } else {
                // Matching is exact and case-sensitive: "pdf" gets the PDF icon, but "PDF" falls
                // to default and shows the unknown icon.
                switch (item.wszFileExName) {
                    case "pdf":
                        ico = R.drawable.file_list_pdf;
                        break;
                    case "doc":
                    case "docx":
                        ico = R.drawable.file_list_doc;
                        break;
                    case "ppt":
                    case "pptx":
                        ico = R.drawable.file_list_ppt;
                        break;
                    case "xls":
                    case "xlsx":
                        ico = R.drawable.file_list_xls;
                        break;
                    case "txt":
                        ico = R.drawable.file_list_txt;
                        break;
                    case "jpg":
                    case "png":
                    case "bmp":
                    case "emf":
                    case "ico":
                    case "gif":
                    case "jpeg":
                        ico = R.drawable.file_list_picture;
                        break;
                    default:
                        ico = R.drawable.file_list_unknown;
                        break;
                }
            }
        }
        // ico is final and assigned on every branch above, so each row, recycled or new, has its
        // icon replaced here.
        viewHolder.ivIco.setImageResource(ico);

        return convertView;
    }

    private class ViewHolder {
        private TextView tvName;//文件名称
        private ImageView ivIco;//文件类型图标
        private ImageView ivArrow;//箭头
    }
}
