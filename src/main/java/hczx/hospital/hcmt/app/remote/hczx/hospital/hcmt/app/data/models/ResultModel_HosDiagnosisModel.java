package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.HosDiagnosisModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    HosDiagnosisModel
// ==========================================================================
public class ResultModel_HosDiagnosisModel extends ResultModel<HosDiagnosisModel> {
}
