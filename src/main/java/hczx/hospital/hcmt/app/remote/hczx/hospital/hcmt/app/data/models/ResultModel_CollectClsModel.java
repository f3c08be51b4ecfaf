package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.CollectClsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    CollectClsModel
// ==========================================================================
public class ResultModel_CollectClsModel extends ResultModel<CollectClsModel> {
}
