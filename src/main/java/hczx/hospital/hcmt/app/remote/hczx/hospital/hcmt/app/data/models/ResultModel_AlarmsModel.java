package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    AlarmsModel
// ==========================================================================
public class ResultModel_AlarmsModel extends ResultModel<AlarmsModel> {
}
