package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    ColumnsModel
// ==========================================================================
public class ResultModel_ColumnsModel extends ResultModel<ColumnsModel> {
}
