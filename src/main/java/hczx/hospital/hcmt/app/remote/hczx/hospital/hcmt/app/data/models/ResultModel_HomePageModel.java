package hczx.hospital.hcmt.app.remote.hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.data.models.HomePageModel;
import hczx.hospital.hcmt.app.data.models.ResultModel;

// ==========================================================================
//                    HomePageModel
// ==========================================================================
public class ResultModel_HomePageModel extends ResultModel<HomePageModel> {
}
