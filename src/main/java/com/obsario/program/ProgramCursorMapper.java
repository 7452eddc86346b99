/*
 * Turns the current cursor row of the Programs table into a Program, reading each column by name
 * through DatabaseTable helpers. readRow is the RowReader entry point and only delegates to
 * buildProgram, and ProgramDao keeps one shared instance as its mapper. Newline-joined image
 * columns are split back into lists, and the encoded question column is decoded with the row's
 * identity before postInit runs.
 */
package com.obsario.program;

import android.database.Cursor;

import com.obsario.module.tjl.db.model.Program;
import com.obsario.module.tjl.db.model.Question;

final class ProgramCursorMapper
    implements RowReader
{

    ProgramCursorMapper()
    {
    }

    public Program buildProgram(Cursor cursor, int i)
    {
        Program question = new Program();
        question.setStProgramId(DatabaseTable.getString(cursor, "stProgramId"));
        question.setNmProgramType(DatabaseTable.getString(cursor, "nmProgramType"));
        question.setStProgramName(DatabaseTable.getString(cursor, "stProgramName"));
        // The broadcast time is written as milliseconds through toMillis, and getDate turns it
        // back into a date.
        question.setDtProgramBroadcastTime(DatabaseTable.getDate(cursor, "dtProgramBroadcastTime"));
        question.setStProgramDiscription(DatabaseTable.getString(cursor, "stProgramDiscription"));
        // The identity must be set before the question column is decoded below, because it serves
        // as the decode key.
        question.setStProgramIdentity(DatabaseTable.getInt(cursor, "stProgramIdentity"));
        question.setNmProgramMaxIdentity(DatabaseTable.getInt(cursor, "nmProgramMaxIdentity"));
        question.setNmProgramScoreTop(DatabaseTable.getInt(cursor, "nmProgramScoreTop"));
        question.setNmProgramScoreFloor(DatabaseTable.getInt(cursor, "nmProgramScoreFloor"));
        question.setNmDailyScoresTotal(DatabaseTable.getInt(cursor, "nmDailyScoresTotal"));
        question.setStProgramLiveUrl(DatabaseTable.getString(cursor, "stProgramLiveUrl"));
        question.setStProgramSinaWeiboUrl(DatabaseTable.getString(cursor, "stProgramSinaWeiboUrl"));
        question.setStProgramTencentweiboUrl(DatabaseTable.getString(cursor, "stProgramTencentweiboUrl"));
        question.setStProgramWeixinUrl(DatabaseTable.getString(cursor, "stProgramWeixinUrl"));
        question.setNmExchangePrizeTimesDaily(DatabaseTable.getString(cursor, "nmExchangePrizeTimesDaily"));
        question.setStThirdPartyUrl(DatabaseTable.getString(cursor, "stThirdPartyUrl"));
        question.setStComparePriceUrl(DatabaseTable.getString(cursor, "stComparePriceUrl"));
        question.setStShoppingUrl(DatabaseTable.getString(cursor, "stShoppingUrl"));
        question.setStThumbnailPicUrl(DatabaseTable.getString(cursor, "stThumbnailPicUrl"));
        question.setStMiddlePicUrl(DatabaseTable.getString(cursor, "stMiddlePicUrl"));
        question.setStOriginalPicUrl(DatabaseTable.getString(cursor, "stOriginalPicUrl"));
        question.setStScoreType(DatabaseTable.getString(cursor, "stScoreType"));
        question.setNmProgramVersion(DatabaseTable.getInt(cursor, "nmProgramVersion"));
        question.setNmProgramDuration(DatabaseTable.getInt(cursor, "nmProgramDuration"));
        question.setNmPeriods(DatabaseTable.getInt(cursor, "COL_PERIODS"));

         question.setExchange(DatabaseTable.getInt(cursor, "exchange"));
        // Reverses the StringJoiner.join calls in ProgramDao's inserts, where each image list is
        // stored as one string with its entries separated by newlines.
        question.getImages().addAll(StringUtils.splitByChar(DatabaseTable.getString(cursor, "images"), '\n', true));
        question.getRewardImages().addAll(StringUtils.splitByChar(DatabaseTable.getString(cursor, "COL_REWARD_IMAGES"), '\n', true));
        question.getAdvertiseImages().addAll(StringUtils.splitByChar(DatabaseTable.getString(cursor, "COL_AD_IMAGES"), '\n', true));

        // Decodes COL_QUESTIONS with the same identity that encodeText used on write. If parsing
        // fails, readArrayColumn supplies an empty array instead of throwing.
        Question.fromJsonArray(question.getQuestions(), ProgramDao.readArrayColumn(cursor, "COL_QUESTIONS", question.getStProgramIdentity()));
        // postInit runs last so that it sees every field and list already filled in.
        question.postInit();
        return question;
    }

    @Override
    public Object readRow(Cursor cursor, int i)
    {
        return buildProgram(cursor, i);
    }
}
