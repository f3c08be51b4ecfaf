/*
 * A mutable holder for one question. Each of its four String fields has a getter and a setter that
 * store values without validation, so any field may be null or empty.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * A questionnaire question (问卷) with its two options.
 */
public class AnSwerInfo implements Serializable {
    private String questionId;
    private String questionName;
    /**
     * The class has exactly two option fields, so a question with more choices needs more fields.
     */
    private String optionA;
    private String optionB;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }
}
