package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.DoctorAdvicesModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    DoctorAdvicesModel
// ==========================================================================
public class ResultModel_DoctorAdvicesModel extends ResultModel<DoctorAdvicesModel> {
}
