/*
 * Stores a list as one JSON string in a private SharedPreferences file named by the caller and
 * reads it back with Gson; reading a tag with nothing stored yields an empty list.
 */
package hczx.hospital.hcmt.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hczx.hospital.hcmt.app.data.models.WaterWarnModel;

import java.util.ArrayList;
import java.util.List;

public class ListDataSave {
    private SharedPreferences preferences ;
    private SharedPreferences.Editor editor;

    public ListDataSave(Context mContext, String preferenceName) {
        preferences = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /*
     * 保存列表数据
     */
    public <T> void setDataList(String tag, List<WaterWarnModel> datalist) {
        // A null or empty list returns without writing, so the previously stored data stays in
        // place.
        if (null == datalist || datalist.size() <= 0) {
            return;
        }

        Gson gson = new Gson();
        //把List转换成json串
        String  strJson = gson.toJson(datalist);
        // Clearing first removes every other key in this preference file, so only the latest tag
        // survives the commit.
        editor.clear();
        editor.putString(tag, strJson);
        editor.commit();

    }

    /*
         * 获取保存的列表数据
         */
    public <T> List<T> getDataList(String tag) {
        List<T> datalist = new ArrayList<T>();
        String strJson =  preferences.getString(tag, null);

        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        //把json串转换成List
        datalist = gson.fromJson(strJson, new TypeToken<List<WaterWarnModel>>() {}.getType());
        return datalist;
    }
}
