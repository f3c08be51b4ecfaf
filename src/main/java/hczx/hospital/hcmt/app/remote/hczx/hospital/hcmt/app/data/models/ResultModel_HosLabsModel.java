package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.HosLabsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    HosLabsModel
// ==========================================================================
public class ResultModel_HosLabsModel extends ResultModel<HosLabsModel> {
}
