/*
 * A time range [startTime, endTime) on a program timeline, optionally holding a Question, a label
 * and a program id. Slots sort by startTime. compareTime tells whether a time falls before, inside
 * or after the range, and QuestionTimeline's binary search relies on that. Slots are Parcelable,
 * with CREATOR provided by RecordCreator.
 */
package com.obsario.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsario.module.tjl.db.model.Question;

public class QuestionSlot implements Parcelable, Comparable {
    public int startTime;
    public int endTime;
    public String label;
    public Question question;
    public String programId;

    public QuestionSlot() {
        label = "";
    }

    public QuestionSlot(int startPos, int endPos, String name, Question question) {
        label = "";
        startTime = startPos;
        endTime = endPos;
        label = name;
        this.question = question;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other corrupts every later field.
     */
    QuestionSlot(Parcel source) {
        label = "";
        startTime = source.readInt();
        endTime = source.readInt();
        label = source.readString();
        programId = source.readString();
        question = (Question) source.readParcelable(QuestionSlot.class.getClassLoader());
    }

    /**
     * Returns 1 when the time is before the slot, 0 when it is inside, and -1 when it is at or
     * past endTime. For a range 30 to 90: 10 gives 1, 30 gives 0 and 90 gives -1.
     */
    public int compareTime(int progressTime) {
        int result;
        if (progressTime < startTime) {
            result = 1;
        } else {
            result = progressTime < endTime ? 0 : -1;
        }
        return result;
    }

    public int compareStartTo(QuestionSlot another) {
        return compareInts(startTime, another.startTime);
    }

    public boolean containsTime(int progressTime) {
        return compareTime(progressTime) == 0;
    }

    private static int compareInts(int lhs, int rhs) {
        int result;
        if (lhs < rhs) {
            result = -1;
        } else if (lhs == rhs) {
            result = 0;
        } else {
            result = 1;
        }
        return result;
    }

    /**
     * Uses raw Comparable, so any argument other than a QuestionSlot throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        return compareStartTo((QuestionSlot) another);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeString(label);
        dest.writeString(programId);
        dest.writeParcelable(question, 0);
    }

    public static final Parcelable.Creator CREATOR = new RecordCreator();
}
