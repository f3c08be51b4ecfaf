package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.HospitalsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    HospitalsModel
// ==========================================================================
public class ResultModel_HospitalsModel extends ResultModel<HospitalsModel> {
}
