package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.CostsPayModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    CostsPayModel
// ==========================================================================
public class ResultModel_CostsPayModel extends ResultModel<CostsPayModel> {
}
