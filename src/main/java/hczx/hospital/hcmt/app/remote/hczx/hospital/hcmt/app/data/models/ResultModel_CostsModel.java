package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.CostsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    CostsModel
// ==========================================================================
public class ResultModel_CostsModel extends ResultModel<CostsModel> {
}
