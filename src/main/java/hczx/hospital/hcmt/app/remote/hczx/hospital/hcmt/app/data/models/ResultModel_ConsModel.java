package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.ConsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    ConsModel
// ==========================================================================
public class ResultModel_ConsModel extends ResultModel<ConsModel> {
}
