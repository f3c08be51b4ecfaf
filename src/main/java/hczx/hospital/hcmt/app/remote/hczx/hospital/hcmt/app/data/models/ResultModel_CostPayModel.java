package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.CostPayModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    CostPayModel
// ==========================================================================
public class ResultModel_CostPayModel extends ResultModel<CostPayModel> {
}
