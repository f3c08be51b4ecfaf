package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.HosLaboratorysModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    HosLaboratorysModel
// ==========================================================================
public class ResultModel_HosLaboratorysModel extends ResultModel<HosLaboratorysModel> {
}
