/*
 * Wraps a list of RecipeModel entries under the field name pinfo; its accessors pass the list
 * reference through unchanged.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 药品单
 *
 */

public class RecipesModel implements Serializable {
    private List<RecipeModel> pinfo;

    public List<RecipeModel> getPinfo() {
        return pinfo;
    }

    public void setPinfo(List<RecipeModel> pinfo) {
        this.pinfo = pinfo;
    }

    @Override
    public String toString() {
        return "RecipesModel{" +
                "pinfo=" + pinfo +
                '}';
    }
}
