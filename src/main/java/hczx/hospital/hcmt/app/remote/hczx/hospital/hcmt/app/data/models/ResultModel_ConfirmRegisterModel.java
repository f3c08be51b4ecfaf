package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.ConfirmRegisterModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    ConfirmRegisterModel
// ==========================================================================
public class ResultModel_ConfirmRegisterModel extends ResultModel<ConfirmRegisterModel> {
}
