package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.HomesModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    HomesModel
// ==========================================================================
public class ResultModel_HomesModel extends ResultModel<HomesModel> {
}
