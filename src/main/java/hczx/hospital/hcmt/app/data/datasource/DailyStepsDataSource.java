/*
 * Declares five exclusive API calls that differ only in their extra arguments. Each takes its
 * callback as a plain Object, so no callback type is checked at compile time.
 */
package hczx.hospital.hcmt.app.data.datasource;

import hczx.hospital.hcmt.app.data.models.ExclusiveRequestData;

@SuppressWarnings("unused")
public interface DailyStepsDataSource extends DataSource {
    void exclusiveApi1(Object contextCallback);

    void exclusiveApi2(Object contextCallback, String trackId);

    void exclusiveApi3(Object contextCallback, String startTime, String endTime);

    void exclusiveApi4(Object contextCallback, String trackId, int pageNumber, String name);

    void exclusiveApi5(Object contextCallback, ExclusiveRequestData exclusiveRequestData);
}
