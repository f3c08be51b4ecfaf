/*
 * Declares hospital lookups: departments, experts per department with paging, hospitals by area,
 * expert reservation details, home banners and a combined search. Each method returns void and
 * takes a BasePresenter, so no result comes back as a return value.
 */
package hczx.hospital.hcmt.app.data.datasource;

import hczx.hospital.hcmt.app.base.BasePresenter;

public interface CalendarDataSource extends DataSource {
    //查询医院科室
     void getColumn(String status, String longitude, String latitude, BasePresenter presenter);
    //查询医院科室下专家
    void getDoctor(String cityCode, String columnName, String reserveDate, String search, String pageIndex, BasePresenter presenter);

    /**
     * Int page-index overload; a literal null pageIndex can only bind to the String overload.
     */
    void getDoctor(String cityCode, String columnName, String reserveDate, String search, int pageIndex, BasePresenter presenter);

    //医院
    void getHospital(String areaCode, String search, BasePresenter presenter);

    //专家预约
    void getDetails(BasePresenter presenter,String cityCode, String officeCode,String doctorId,String reserveDate, String reserveNoon);

    //首页轮播图
    void getHomes(BasePresenter presenter);
    //搜索专家和医院，或者科室
    void getSearch(String longitude ,String latitude , String str, String page , BasePresenter presenter);


}
