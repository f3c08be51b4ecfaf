package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.HosCostRecordsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    HosCostRecordsModel
// ==========================================================================
public class ResultModel_HosCostRecordsModel extends ResultModel<HosCostRecordsModel> {
}
