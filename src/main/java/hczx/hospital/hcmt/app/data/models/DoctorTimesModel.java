/*
 * Extends a doctor record with a list of visiting times, and can be built from an existing
 * DoctorModel by copying the fields they share.
 */
package hczx.hospital.hcmt.app.data.models;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

public class DoctorTimesModel extends DoctorModel implements Serializable {
    //出诊信息
    private List<TimeModel> times;

    public DoctorTimesModel() {
    }

    /**
     * Copies id, name, photo, level, intro, officeId, officeName and evalScore. isMy, canReg,
     * hosId, hosName, evaType and times stay null, and a null source gives an empty object.
     */
    public DoctorTimesModel(DoctorModel doctorModel) {
        if (doctorModel != null) {
            id = doctorModel.id;
            name = doctorModel.name;
            photo = doctorModel.photo;
            level = doctorModel.level;
            intro = doctorModel.intro;
            officeId = doctorModel.officeId;
            officeName = doctorModel.officeName;
            evalScore = doctorModel.evalScore;
            if (doctorModel.evals != null) {
                // Creates a new ArrayList so that adding or removing evaluations on one object
                // leaves the other unchanged, though both still share the EvealModel elements.
                evals = Lists.newArrayList(doctorModel.evals);
            }
        }
    }

    public List<TimeModel> getTimes() {
        return times;
    }

    public void setTimes(List<TimeModel> times) {
        this.times = times;
    }

    @Override
    public String toString() {
        return "DoctorTimesModel{" +
                super.toString() +
                ", times=" + times +
                '}';
    }
}
