package hczx.hospital.hcmt.app.view.pedometer;

/**
 * One day's step count as stored by DbUtils: the day as yyyy-MM-dd and the count as decimal text.
 */
public class StepData {

    private String today;
    private String step;

    public StepData(String today, String step) {
        this.today = today;
        this.step = step;
    }

    public String getToday() {
        return today;
    }

    public String getStep() {
        return step;
    }
}
