/*
 * Declares two callback contracts: a raw DataCallback and one whose success payload is a raw List.
 */
package hczx.hospital.hcmt.app.data.datasource;

import java.util.List;

public interface WorkoutDataSource {
    interface GetWorkoutDataCallback extends DataSource.DataCallback {

    }

    interface GetWorkoutDatasCallback extends DataSource.DataCallback<List> {

    }
}
