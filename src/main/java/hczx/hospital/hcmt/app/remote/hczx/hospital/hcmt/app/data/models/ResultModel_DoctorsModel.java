package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.DoctorsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    DoctorsModel
// ==========================================================================
public class ResultModel_DoctorsModel extends ResultModel<DoctorsModel> {
}
