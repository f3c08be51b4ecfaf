package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.CostRecordsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    CostRecordsModel
// ==========================================================================
public class ResultModel_CostRecordsModel extends ResultModel<CostRecordsModel> {
}
