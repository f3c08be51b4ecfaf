package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.DetailsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    DetailsModel
// ==========================================================================
public class ResultModel_DetailsModel extends ResultModel<DetailsModel> {
}
