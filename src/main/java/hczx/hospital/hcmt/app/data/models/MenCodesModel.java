/*
 * Wraps a list of TodayMenCodeModel entries. Unlike most of its neighbours, this class does not
 * implement Serializable.
 */
package hczx.hospital.hcmt.app.data.models;

import java.util.List;

public class MenCodesModel {
       private List<TodayMenCodeModel> list;

    public List<TodayMenCodeModel> getList() {
        return list;
    }

    public void setList(List<TodayMenCodeModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MenCodesModel{" +
                "list=" + list +
                '}';
    }
}
