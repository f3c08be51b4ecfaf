package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.LaboratorysModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    LaboratorysModel
// ==========================================================================
public class ResultModel_LaboratorysModel extends ResultModel<LaboratorysModel> {
}
