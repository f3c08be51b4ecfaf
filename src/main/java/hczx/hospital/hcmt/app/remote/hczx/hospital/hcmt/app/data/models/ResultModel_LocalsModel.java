package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.LocalsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    LocalsModel
// ==========================================================================
public class ResultModel_LocalsModel extends ResultModel<LocalsModel> {
}
