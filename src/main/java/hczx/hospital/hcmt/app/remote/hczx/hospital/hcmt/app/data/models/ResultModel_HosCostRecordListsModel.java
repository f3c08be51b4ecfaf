package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.HosCostRecordListsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    HosCostRecordListsModel
// ==========================================================================
public class ResultModel_HosCostRecordListsModel extends ResultModel<HosCostRecordListsModel> {
}
