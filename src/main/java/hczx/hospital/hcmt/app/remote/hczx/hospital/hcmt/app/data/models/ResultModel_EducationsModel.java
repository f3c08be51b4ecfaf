package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.EducationsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    EducationsModel
// ==========================================================================
public class ResultModel_EducationsModel extends ResultModel<EducationsModel> {
}
