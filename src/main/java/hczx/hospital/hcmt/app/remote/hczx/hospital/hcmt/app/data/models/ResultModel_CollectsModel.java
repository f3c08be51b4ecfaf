package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.CollectsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    CollectsModel
// ==========================================================================
public class ResultModel_CollectsModel extends ResultModel<CollectsModel> {
}
