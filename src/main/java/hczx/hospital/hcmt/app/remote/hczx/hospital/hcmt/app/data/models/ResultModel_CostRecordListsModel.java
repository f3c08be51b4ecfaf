package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.CostRecordListsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    CostRecordListsModel
// ==========================================================================
public class ResultModel_CostRecordListsModel extends ResultModel<CostRecordListsModel> {
}
