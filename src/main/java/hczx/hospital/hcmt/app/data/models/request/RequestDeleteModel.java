/*
 * Request body naming one prescription number to delete.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Deletes a prescription (删除处方).
 */
public class RequestDeleteModel {
    private String recipeNo;

    public RequestDeleteModel(String recipeNo) {
        this.recipeNo = recipeNo;
    }
}
