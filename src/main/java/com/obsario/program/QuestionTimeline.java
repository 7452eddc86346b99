/*
 * Ordered list of QuestionSlots covering a program's whole time axis, built from its questions.
 * Gap slots with no question fill the spaces before and between them. buildTimeline creates the
 * list, findSlot maps a playback position to the slot that contains it, and findLastQuestionSlot
 * returns the final slot that carries a question. Because the built list is sorted and contiguous,
 * findSlot can binary search it. It is Parcelable through ItemCreator, written as a typed list of
 * slots.
 */
package com.obsario.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsario.module.tjl.db.model.Program;
import com.obsario.module.tjl.db.model.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionTimeline implements Parcelable {
    private List<QuestionSlot> items;

    public QuestionTimeline() {
        items = new ArrayList<QuestionSlot>();
    }

    /**
     * Reads the typed list that writeToParcel writes.
     */
    public QuestionTimeline(Parcel source) {
        items = new ArrayList<QuestionSlot>();
        source.readTypedList(items, QuestionSlot.CREATOR);
    }

    /**
     * Parses each question's time as hours:minutes:seconds into seconds; for example, "00:01:30"
     * gives 90. It skips starts under 10 seconds and questions that fail isValidQuestion, sorts
     * the rest, then links them. Each question slot ends where the next begins, a gap slot runs
     * from Integer.MIN_VALUE to the first start, and the last slot ends at Integer.MAX_VALUE.
     * Every slot gets the program's id.
     */
    public static QuestionTimeline buildTimeline(Program program, ArrayList<Question> questions) {
        QuestionTimeline timeline = new QuestionTimeline();
        QuestionSlot prevSlot = null;
        // Any exception, such as a malformed time, is swallowed, and the timeline built so far is
        // returned, possibly empty or partial.
        try {
            List<QuestionSlot> temp = new ArrayList<QuestionSlot>();
            int max = questions.size();
            for (int counter = 0; counter < max; counter++) {
                Question question = questions.get(counter);
                String[] parts = StringUtils.splitIntoThreeByChar(question.getTime(), ':');
                int startSecs = NumberParser.parseInt(parts[0]) * 60 * 60 +
                        NumberParser.parseInt(parts[1]) * 60 +
                        NumberParser.parseInt(parts[2]);
                // Questions in the first 10 seconds are dropped, so every kept start is at least
                // 10 and the leading gap slot is always added.
                if (startSecs < 10) {
                    continue;
                }
                if (isValidQuestion(question)) {
                    // An end of 0 marks the end as not yet known; the linking loop below fills it
                    // in.
                    QuestionSlot slot = new QuestionSlot(startSecs, 0, "", question);
                    temp.add(slot);
                }
            }
            // Sorts by startTime through QuestionSlot.compareTo. Equal starts keep their input
            // order because Collections.sort is stable.
            Collections.sort(temp);
            List<QuestionSlot> snapTimeline = timeline.items;
            max = temp.size();
            for (int counter = 0; counter < max; counter++) {
                QuestionSlot cur = temp.get(counter);
                cur.programId = program.getStProgramId();
                if (prevSlot == null) {
                    if (cur.startTime > 0) {
                        // For example, questions at 90 and 300 seconds give a gap [MIN_VALUE, 90),
                        // the first question [90, 300) and the second question [300, MAX_VALUE).
                        QuestionSlot slot = new QuestionSlot(Integer.MIN_VALUE, cur.startTime, "", null);
                        slot.programId = program.getStProgramId();
                        snapTimeline.add(slot);
                    }
                } else {
                    // Closes the previous question slot at this start. With equal starts, the
                    // previous slot becomes the empty range [s, s) and never matches a time.
                    if (prevSlot.endTime == 0 || prevSlot.endTime > cur.startTime) {
                        prevSlot.endTime = cur.startTime;
                    }
                    if (prevSlot.endTime != cur.startTime) {
                        QuestionSlot slot = new QuestionSlot(prevSlot.endTime, cur.startTime, "", null);
                        slot.programId = program.getStProgramId();
                        snapTimeline.add(slot);
                    }
                }
                snapTimeline.add(cur);
                prevSlot = cur;
            }
            // The last question slot stays open up to Integer.MAX_VALUE.
            if (prevSlot != null) {
                if (prevSlot.endTime == 0) {
                    prevSlot.endTime = Integer.MAX_VALUE;
                } else {
                    QuestionSlot slot = new QuestionSlot(prevSlot.endTime, Integer.MAX_VALUE, "", null);
                    slot.programId = program.getStProgramId();
                    snapTimeline.add(slot);
                }
            }
        } catch (Exception ignored) {
        }
        return timeline;
    }

    /**
     * Checks that the fields each type needs are non-empty per StringUtils.isEmpty. Types 3 and 4
     * need content, an answer and words exactly 18 characters long; type 2 needs content, an
     * answer and two pictures; types 0 and 1 need content, an answer and options A and B. Any
     * other type is rejected.
     */
    private static boolean isValidQuestion(Question question) {
        boolean result;
        switch (question.getType()) {
            case 3:
            case 4: // Word
                result = !StringUtils.isEmpty(question.getStQuestionContent()) &&
                        !StringUtils.isEmpty(question.getStQuestionAnswer()) &&
                        !StringUtils.isEmpty(question.getStWords()) &&
                        question.getStWords().length() == 18;
                break;
            case 2: // Image MCQ
                result = !StringUtils.isEmpty(question.getStQuestionContent()) &&
                        !StringUtils.isEmpty(question.getStQuestionAnswer()) &&
                        !StringUtils.isEmpty(question.getStPicA()) &&
                        !StringUtils.isEmpty(question.getStPicB());
                break;
            case 0:
            case 1: // Text MCQ
                result = !StringUtils.isEmpty(question.getStQuestionContent()) &&
                        !StringUtils.isEmpty(question.getStQuestionAnswer()) &&
                        !StringUtils.isEmpty(question.getStQuestionOptionA()) &&
                        !StringUtils.isEmpty(question.getStQuestionOptionB());
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * Scans backwards so the gap slots, whose question is null, are skipped; returns null when no
     * slot has a question.
     */
    public QuestionSlot findLastQuestionSlot() {
        List<QuestionSlot> slots = items;
        for (int i = slots.size() - 1; i >= 0; i--) {
            QuestionSlot slot = slots.get(i);
            if (slot.question != null) {
                return slot;
            }
        }
        return null;
    }

    /**
     * The given prevSlot is checked first, so repeated positions inside the same slot skip the
     * search. Otherwise the sorted slots are binary searched. With slots [MIN, 90), [90, 300),
     * [300, MAX) and position 120, the first mid is 1, compareTime gives 0 and that slot is
     * returned. An empty timeline returns null.
     */
    public QuestionSlot findSlot(int currentPosition, QuestionSlot prevSlot) {
        if (prevSlot != null && prevSlot.containsTime(currentPosition)) {
            return prevSlot;
        }
        List<QuestionSlot> slots = items;
        QuestionSlot finding = null;
        int low = 0;
        int high = slots.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            QuestionSlot midSlot = slots.get(mid);
            int state = midSlot.compareTime(currentPosition);
            // A negative result means the position is at or past this slot's end, so the search
            // moves right.
            if (state < 0) {
                low = mid + 1;
            } else if (state > 0) {
                high = mid - 1;
            } else {
                finding = midSlot; // key found
                break;
            }
        }
        return finding;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }

    public static final Parcelable.Creator CREATOR = new ItemCreator();
}
