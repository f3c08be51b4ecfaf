package hczx.hospital.hcmt.app.data.models;

/**
 * The data a repository hands on to the success handler of a presenter, in handler argument order.
 */
public class ResultData {
    private Object[] datas;

    private ResultData(Object[] datas) {
        this.datas = datas;
    }

    public static ResultData createNew(Object... datas) {
        return new ResultData(datas);
    }

    public Object[] getDatas() {
        return datas;
    }
}
