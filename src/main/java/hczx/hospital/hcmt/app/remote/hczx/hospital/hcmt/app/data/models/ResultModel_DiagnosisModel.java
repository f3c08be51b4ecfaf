package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.DiagnosisModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    DiagnosisModel
// ==========================================================================
public class ResultModel_DiagnosisModel extends ResultModel<DiagnosisModel> {
}
