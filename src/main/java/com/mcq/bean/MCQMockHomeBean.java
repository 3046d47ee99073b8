/*
 * Holds the rules that one MCQPlayActivity session reads from its "bean" extra; being Serializable
 * lets it travel in that Intent, where McqApplication.openMcqWithQuery puts it.
 */
package com.mcq.bean;

import java.io.Serializable;

/**
 * The rules of one MCQ session: title, time in minutes, marks and whether answers are shown.
 */
public class MCQMockHomeBean implements Serializable {

    private int id;
    private String title;
    /**
     * Minutes; the play screen counts down this value times 60000 ms, so 15 gives 900000 ms.
     */
    private int testTime;
    private int testMarks;
    /**
     * Marks for each right answer; the maximum score is this times the question count.
     */
    private int questMarks;
    /**
     * Deducted for each wrong answer; unanswered questions cost nothing.
     */
    private double negativeMarking;
    private boolean seeAnswer;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTestTime() {
        return testTime;
    }

    public void setTestTime(int testTime) {
        this.testTime = testTime;
    }

    public void setTestMarks(int testMarks) {
        this.testMarks = testMarks;
    }

    public int getQuestMarks() {
        return questMarks;
    }

    public void setQuestMarks(int questMarks) {
        this.questMarks = questMarks;
    }

    public double getNegativeMarking() {
        return negativeMarking;
    }

    public void setNegativeMarking(double negativeMarking) {
        this.negativeMarking = negativeMarking;
    }

    public boolean isSeeAnswer() {
        return seeAnswer;
    }

    public void setSeeAnswer(boolean seeAnswer) {
        this.seeAnswer = seeAnswer;
    }
}
