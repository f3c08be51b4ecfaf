/*
 * Contract for REST managers: they supply a RestTemplate and a service object, plus hooks called
 * before a task executes and after it completes, which BaseRestManager uses for progress counting.
 */
package hczx.hospital.hcmt.app.remote;

import hczx.hospital.hcmt.app.data.datasource.DataCallWrapper;

import org.springframework.web.client.RestTemplate;

public interface Restable {

    /**
     * 获取RestTemplate
     */
    public RestTemplate getRestTemplate();

    /**
     * 获取restService
     */
    public Object getService();

    /**
     * 执行rest方法之前调用
     *
     * @param task 本次执行对象
     */
    public void beforeExecuting(DataCallWrapper task);

    /**
     * 数据请求完毕后的回调
     *
     * @param task 本次结束的任务
     */
    public void completeExecute(DataCallWrapper task);
}
