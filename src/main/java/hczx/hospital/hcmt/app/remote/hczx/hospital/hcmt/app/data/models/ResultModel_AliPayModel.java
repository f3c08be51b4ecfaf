package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.AliPayModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    AliPayModel
// ==========================================================================
public class ResultModel_AliPayModel extends ResultModel<AliPayModel> {
}
