package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.InfosModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    InfosModel
// ==========================================================================
public class ResultModel_InfosModel extends ResultModel<InfosModel> {
}
