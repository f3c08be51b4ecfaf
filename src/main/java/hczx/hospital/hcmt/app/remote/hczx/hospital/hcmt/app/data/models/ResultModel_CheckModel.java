package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.CheckModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    CheckModel
// ==========================================================================
public class ResultModel_CheckModel extends ResultModel<CheckModel> {
}
