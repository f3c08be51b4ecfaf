package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.EmergencysModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    EmergencysModel
// ==========================================================================
public class ResultModel_EmergencysModel extends ResultModel<EmergencysModel> {
}
