package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.LabListsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    LabListsModel
// ==========================================================================
public class ResultModel_LabListsModel extends ResultModel<LabListsModel> {
}
