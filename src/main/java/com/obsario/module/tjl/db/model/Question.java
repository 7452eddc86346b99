/*
 * Holds one question with its text, up to four option strings, an answer, picture strings and type
 * fields. JSON input goes through BaseModel.fromJson, whose reflection fills the fields whose
 * names match the keys, while toJson and toJsonArray write the same names back out. Instances also
 * travel between Android components as a Parcelable, so writeToParcel and the Parcel constructor
 * must agree on field order, and CREATOR supplies the factory. getType and getAllOptions derive
 * their results from the stored fields instead of returning a field as is.
 */
package com.obsario.module.tjl.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsario.program.JsonArray;
import com.obsario.program.JsonObject;
import com.obsario.program.QuestionCreator;
import com.obsario.program.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Question extends BaseModel implements Parcelable {
    /**
     * Android's Parcelable contract looks up this public static field to rebuild Question objects
     * from a Parcel.
     */
    public static final Creator CREATOR = new QuestionCreator();

    /**
     * Field names double as JSON keys: initFromJson fills each field from the key of the same name
     * and toJson writes it back under that name, so renaming a field changes the JSON format.
     */
    private String stQuestionId;
    /**
     * 问题
     */
    private String stQuestionContent;
    private String stQuestionOptionA;
    private String stQuestionOptionB;
    private String stQuestionOptionC;
    private String stQuestionOptionD;
    /**
     * 问题答案
     */
    private String stQuestionAnswer;
    private String stWords;

    /**
     * Raw value from JSON, a Parcel or setType; getType can report 4 when this holds 3.
     */
    private int type;

    /**
     * Has no getter or setter; it is set only from JSON or a Parcel, and getType reads it.
     */
    private int nmProgramType;

    private String programId;

    private String type2Time;

    private String time;

    /**
     * 题目图文详情
     */
    private String stPicContent;

    private String stPicA;

    private String stPicB;

    private String stPicC;

    private String stPicD;


    private int nmQuestionProgramIdentity;


    /**
     * BaseModel.fromJson creates Question instances through this constructor by reflection.
     */
    public Question() {
        super();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, with readInt only where an int
     * was written; a field added to one method must go at the same position in the other.
     */
    public Question(final Parcel in) {
        super();
        stQuestionId = in.readString();
        stQuestionContent = in.readString();
        stQuestionOptionA = in.readString();
        stQuestionOptionB = in.readString();
        stQuestionOptionC = in.readString();
        stQuestionOptionD = in.readString();
        stQuestionAnswer = in.readString();
        stWords = in.readString();
        type = in.readInt();
        nmProgramType = in.readInt();
        programId = in.readString();
        type2Time = in.readString();
        time = in.readString();
        stPicContent = in.readString();
        stPicA = in.readString();
        stPicB = in.readString();
        stPicC = in.readString();
        stPicD = in.readString();
        nmQuestionProgramIdentity = in.readInt();
    }

    /**
     * @param array the JsonArray
     * @return the ArrayList
     */
    public static ArrayList<Question> fromJsonArray(final JsonArray array) {
        // Builds a fresh list and fills it through the two-argument overload.
        final ArrayList<Question> list = new ArrayList<Question>();
        fromJsonArray(list, array);
        return list;
    }

    /**
     * 题目转换
     */
    public static void fromJsonArray(final ArrayList dest, final JsonArray array) {
        // Appends to dest without clearing it. A null array or any exception prints the stack
        // trace and ends the loop, and questions converted before that stay in dest.
        try {
            final int cnt = array.length();
            for (int i = 0; i < cnt; ++i) {
                final Question questions = (Question) fromJson(Question.class,
                        array.optJsonObject(i));
                dest.add(questions);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private JsonObject toJson() {
        // Keys use the same names initFromJson looks up. Any exception is printed, and the object
        // built so far is returned.
        final JsonObject ret = new JsonObject();
        try {
            ret.put("stQuestionId", (Object) stQuestionId);
            ret.put("stQuestionContent", (Object) stQuestionContent);
            ret.put("stQuestionOptionA", (Object) stQuestionOptionA);
            ret.put("stQuestionOptionB", (Object) stQuestionOptionB);
            ret.put("stQuestionOptionC", (Object) stQuestionOptionC);
            ret.put("stQuestionOptionD", (Object) stQuestionOptionD);
            ret.put("stQuestionAnswer", (Object) stQuestionAnswer);
            ret.put("stWords", (Object) stWords);
            ret.put("type", type);
            ret.put("nmProgramType", nmProgramType);
            ret.put("programId", (Object) programId);
            ret.put("type2Time", (Object) type2Time);
            ret.put("time", (Object) time);
            ret.put("stPicContent", (Object) stPicContent);
            ret.put("stPicA", (Object) stPicA);
            ret.put("stPicB", (Object) stPicB);
            ret.put("stPicC", (Object) stPicC);
            ret.put("stPicD", (Object) stPicD);
            ret.put("nmQuestionProgramIdentity", nmQuestionProgramIdentity);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * @param list the ArrayList
     * @return the JsonArray
     */
    public static JsonArray toJsonArray(final ArrayList<Question> list) {
        // A null list throws inside the try, so the result is an empty array; a failure partway
        // returns the questions already added.
        final JsonArray ret = new JsonArray();
        try {
            final int cnt = list.size();
            for (int i = 0; i < cnt; ++i) {
                ret.put(list.get(i).toJson());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Options A to D, stopping at the first empty one after A.
     */
    public List getAllOptions() {
        // Option A is always included, even when empty or null; after that the first empty option
        // ends the list. With A="1", B="2", C="" and D="4" the result is ["1", "2"], and D is
        // dropped.
        final List list = new ArrayList();
        list.add(stQuestionOptionA);
        if (StringUtils.isEmpty(stQuestionOptionB)) {
            return list;
        }
        list.add(stQuestionOptionB);
        if (StringUtils.isEmpty(stQuestionOptionC)) {
            return list;
        }
        list.add(stQuestionOptionC);
        if (StringUtils.isEmpty(stQuestionOptionD)) {
            return list;
        }
        list.add(stQuestionOptionD);
        return list;
    }

    public int getNmQuestionProgramIdentity() {
        return nmQuestionProgramIdentity;
    }

    public String getProgramId() {
        return programId;
    }

    public String getStPicA() {
        return stPicA;
    }

    public String getStPicB() {
        return stPicB;
    }

    public String getStPicC() {
        return stPicC;
    }

    public String getStPicContent() {
        return stPicContent;
    }

    public String getStPicD() {
        return stPicD;
    }

    public String getStQuestionAnswer() {
        return stQuestionAnswer;
    }

    public String getStQuestionContent() {
        return stQuestionContent;
    }

    public String getStQuestionId() {
        return stQuestionId;
    }

    public String getStQuestionOptionA() {
        return stQuestionOptionA;
    }

    public String getStQuestionOptionB() {
        return stQuestionOptionB;
    }

    public String getStQuestionOptionC() {
        return stQuestionOptionC;
    }

    public String getStQuestionOptionD() {
        return stQuestionOptionD;
    }

    public String getStWords() {
        return stWords;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        // type 3 with nmProgramType 999999 reads as 4; any other pair, such as type 3 with
        // nmProgramType 1, returns type unchanged. So getType can return 4 right after setType(3).
        if (type == 3 && nmProgramType == 999999) {
            return 4;
        }
        return type;
    }

    public String getType2Time() {
        return type2Time;
    }

    public void setNmQuestionProgramIdentity(final int nmQuestionProgramIdentity) {
        this.nmQuestionProgramIdentity = nmQuestionProgramIdentity;
    }

    public void setProgramId(final String programId) {
        this.programId = programId;
    }

    public void setStPicA(final String stPicA) {
        this.stPicA = stPicA;
    }

    public void setStPicB(final String stPicB) {
        this.stPicB = stPicB;
    }

    public void setStPicC(final String stPicC) {
        this.stPicC = stPicC;
    }

    public void setStPicContent(final String stPicContent) {
        this.stPicContent = stPicContent;
    }

    public void setStPicD(final String stPicD) {
        this.stPicD = stPicD;
    }

    public void setStQuestionAnswer(final String stQuestionAnswer) {
        this.stQuestionAnswer = stQuestionAnswer;
    }

    public void setStQuestionContent(final String stQuestionContent) {
        this.stQuestionContent = stQuestionContent;
    }

    public void setStQuestionId(final String stQuestionId) {
        this.stQuestionId = stQuestionId;
    }

    public void setStQuestionOptionA(final String stQuestionOptionA) {
        this.stQuestionOptionA = stQuestionOptionA;
    }

    public void setStQuestionOptionB(final String stQuestionOptionB) {
        this.stQuestionOptionB = stQuestionOptionB;
    }

    public void setStQuestionOptionC(final String stQuestionOptionC) {
        this.stQuestionOptionC = stQuestionOptionC;
    }

    public void setStQuestionOptionD(final String stQuestionOptionD) {
        this.stQuestionOptionD = stQuestionOptionD;
    }

    public void setStWords(final String stWords) {
        this.stWords = stWords;
    }

    public void setTime(final String time) {
        this.time = time;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setType2Time(final String type2Time) {
        this.type2Time = type2Time;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This write order is the format the Parcel constructor reads back; flags is not
        // consulted.
        dest.writeString(stQuestionId);
        dest.writeString(stQuestionContent);
        dest.writeString(stQuestionOptionA);
        dest.writeString(stQuestionOptionB);
        dest.writeString(stQuestionOptionC);
        dest.writeString(stQuestionOptionD);
        dest.writeString(stQuestionAnswer);
        dest.writeString(stWords);
        dest.writeInt(type);
        dest.writeInt(nmProgramType);
        dest.writeString(programId);
        dest.writeString(type2Time);
        dest.writeString(time);
        dest.writeString(stPicContent);
        dest.writeString(stPicA);
        dest.writeString(stPicB);
        dest.writeString(stPicC);
        dest.writeString(stPicD);
        dest.writeInt(nmQuestionProgramIdentity);
    }
}
