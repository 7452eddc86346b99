/*
 * Stores Program objects in the Programs SQLite table, where every column is TEXT and stProgramId
 * is the primary key. Writes flatten each program into ContentValues and pass them to the
 * inherited replaceAll or insertAll in batches of 20. Reads go through the shared
 * ProgramCursorMapper. The question list is the one field stored transformed: its JSON array text
 * is XOR-ed with a byte derived from the program identity and then Base64-encoded, and
 * readArrayColumn reverses this for the mapper. The lookup, insert and list methods print failures
 * and return rather than throw.
 */
package com.obsario.program;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.obsario.module.tjl.db.model.Program;
import com.obsario.module.tjl.db.model.Question;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ProgramDao extends DatabaseTable
{

    public ProgramDao(Context context)
    {
        super(context);
    }

    /**
     * Used by ProgramCursorMapper for COL_QUESTIONS: the column text is first decoded with the
     * row's identity and then parsed. A MessageException from parsing yields an empty JsonArray,
     * so unparsable text does not stop the row from mapping.
     */
    public static JsonArray readArrayColumn(Cursor cursor, String columnName, int id)
    {
        JsonArray jsonarray;
        try
        {
            jsonarray = new JsonArray(decodeText(id, cursor.getString(cursor.getColumnIndex(columnName))));
        }
        catch (MessageException messageexception)
        {
            jsonarray = new JsonArray();
        }
        return jsonarray;
    }

    // XORs the UTF-8 bytes with a key derived from the id, then Base64-encodes them
    private static String encodeText(int id, String s)
    {
        try
        {
            byte[] bytes = s.getBytes("utf-8");
            // Only the low 8 bits of 62 + id survive the cast. For example, id 3 gives key 65
            // (0x41), turning 'a' (0x61) into 0x20, while id 200 gives 262, which is truncated to
            // 6.
            byte diff = (byte)(62 + id);
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                int temp = i;
                bytes[temp] = (byte)(bytes[temp] ^ diff);
            }
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks; on any exception the
            // original text is returned as is.
            s = Base64.encodeToString(bytes, 2);
        }
        catch (Exception exception) { }
        return s;
    }

    // Reverses encodeText; returns the input unchanged if it cannot be decoded
    private static String decodeText(int id, String text)
    {
        try
        {
            byte[] bytes = Base64.decode(text, 2);
            // This is the same key as in encodeText, and XOR-ing twice with it restores each byte,
            // so decoding only works with the identity used at write time.
            byte diff = (byte)(id + 62);
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                int temp = i;
                bytes[temp] = (byte)(diff ^ bytes[temp]);
            }

            text = new String(bytes, "utf-8");
        }
        catch (Exception exception)
        {
            // Input that is not valid Base64 comes back unchanged, which lets readArrayColumn
            // still try to parse it as plain JSON.
            return text;
        }
        return text;
    }

    /**
     * Finds the program whose identity equals the argument or whose range (identity, max identity]
     * contains it, with the same value filling all three placeholders. For a row with identity 100
     * and max 120, the argument 110 matches through the range, 100 matches through equality, and
     * 121 does not match. Errors are printed and null is returned.
     */
    public Program findByIdentity(long identity)
    {
        Program program = null;
        try
        {
            String sArg = "" + identity;
            String[] ids = {sArg, sArg, sArg};
            // The columns are TEXT, so without the casts "9" would rank above "10" as a string.
            String sCol = "stProgramIdentity";
            // Builds the same test with both columns cast to INTEGER so they compare as numbers.
            String sSelection = String.format("CAST(%s AS INTEGER)=? OR (CAST(%s AS INTEGER)<? AND ?<=CAST(%s AS INTEGER))", new Object[] {
                sCol, sCol, "nmProgramMaxIdentity"
            });
            // When several rows match, the result is whichever row querySingle returns.
            program = (Program)querySingle(sSelection, ids, mapper);
        }
        catch (Exception enp){
            enp.printStackTrace();
        }
        return program;
    }

    /**
     * Looks up a program by primary key. An id that StringUtils.isNotEmpty rejects skips the query
     * and returns null, and any exception also returns null.
     */
    public Program findById(String s)
    {
        Program program = null;
        if(StringUtils.isNotEmpty(s))
        {
            String[] ids = {s};
            String sCol = "stProgramId=?";
            try
            {
                program = (Program)querySingle(sCol, ids, mapper);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        return program;
    }

    @Override
    public String getTableName()
    {
        return "Programs";
    }

    /**
     * Every column, including numbers and dates, is declared TEXT, in the same order as
     * getColumns. A new column has to be added here, in getColumns, in both insert methods and in
     * ProgramCursorMapper.
     */
    protected void createTable(SQLiteDatabase sqlitedatabase)
    {
        StringBuilder builder = new StringBuilder();
        String createSql =
                builder.append("CREATE TABLE ").append(getTableName()).append(" (")
                    .append("stProgramId").append(" TEXT PRIMARY KEY,\n")
                    .append("nmProgramType").append(" TEXT,\n")
                    .append("stProgramName").append(" TEXT,\n")
                    .append("stProgramDiscription").append(" TEXT,\n")
                    .append("stProgramIdentity").append(" TEXT,\n")
                    .append("nmProgramMaxIdentity").append(" TEXT,\n")
                    .append("dtProgramBroadcastTime").append(" TEXT,\n")
                    .append("nmProgramScoreTop").append(" TEXT,\n")
                    .append("nmProgramScoreFloor").append(" TEXT,\n")
                    .append("nmDailyScoresTotal").append(" TEXT,\n")
                    .append("stProgramLiveUrl").append(" TEXT,\n")
                    .append("stProgramSinaWeiboUrl").append(" TEXT,\n")
                    .append("stProgramTencentweiboUrl").append(" TEXT,\n")
                    .append("stProgramWeixinUrl").append(" TEXT,\n")
                    .append("nmExchangePrizeTimesDaily").append(" TEXT,\n")
                    .append("stThirdPartyUrl").append(" TEXT,\n")
                    .append("stComparePriceUrl").append(" TEXT,\n")
                    .append("stShoppingUrl").append(" TEXT,\n")
                    .append("stThumbnailPicUrl").append(" TEXT,\n")
                    .append("stMiddlePicUrl").append(" TEXT,\n")
                    .append("stOriginalPicUrl").append(" TEXT,\n")
                    .append("stScoreType").append(" TEXT,\n")
                    .append("nmProgramVersion").append(" TEXT,\n")
                    .append("nmProgramDuration").append(" TEXT,\n")
                    .append("COL_PERIODS").append(" TEXT,\n")
                    .append("exchange TEXT,\n")
                    .append("images TEXT,\n")
                    .append("COL_REWARD_IMAGES TEXT,\n")
                    .append("COL_AD_IMAGES TEXT,\n")
                    .append("COL_QUESTIONS TEXT\n")
                 .append(");").toString();
        sqlitedatabase.execSQL(createSql);
    }

    /**
     * Deletes by stProgramId in chunks of 20, writing the ids straight into an IN list instead of
     * binding them as arguments. Each element must be an Integer, or the cast throws. For 45 ids
     * the deletes cover 20, 20 and 5 ids, and an empty collection issues no delete.
     */
    public void deleteByIds(Collection collection)
    {
        StringBuffer stringbuffer;
        int i;
        stringbuffer = new StringBuffer();
        i = 0;
        for (Iterator iterator = collection.iterator(); iterator.hasNext();)
        {
            Integer id = (Integer)iterator.next();
            stringbuffer.append(id).append(",");
            int count = i + 1;
            i = count;
            if (count == 20)
            {
                // Drops the trailing comma so the list reads 1,2,3 rather than 1,2,3,.
                stringbuffer.setLength(-1 + stringbuffer.length());
                delete("stProgramId in(" + stringbuffer + ")", ((String []) (null)));
                stringbuffer.setLength(0);
                i = 0;
            }
        }

        // Flushes the last partial chunk; after an exact multiple of 20 the buffer is empty and
        // nothing more runs.
        if (stringbuffer.length() > 0)
        {
            stringbuffer.setLength(-1 + stringbuffer.length());
            delete("stProgramId in(" + stringbuffer + ")", ((String []) (null)));
        }
    }

    /**
     * Writes each Program through replaceAll in batches of 20 ContentValues, with one final call
     * for any remainder, so 45 programs give batches of 20, 20 and 5. Each element must be a
     * Program. Any exception ends the method after printing its stack trace, and programs after
     * the failing point are not written.
     */
    public void insertAll2(List list)
    {
        try
        {
            java.util.ArrayList<ContentValues> arraylist = new ArrayList<ContentValues>(20);
            ContentValues contentvalues;
            for (Iterator iterator = list.iterator(); iterator.hasNext(); contentvalues = null)
            {
                Program program = (Program)iterator.next();

                contentvalues = new ContentValues();
                contentvalues.put("stProgramId", program.getStProgramId());
                contentvalues.put("nmProgramType", program.getNmProgramType());
                contentvalues.put("stProgramName", program.getStProgramName());
                contentvalues.put("stProgramDiscription", program.getStProgramDiscription());
                contentvalues.put("stProgramIdentity", program.getStProgramIdentity());
                contentvalues.put("nmProgramMaxIdentity", program.getNmProgramMaxIdentity());
                // Stored as milliseconds; ProgramCursorMapper reads the value back with getDate.
                contentvalues.put("dtProgramBroadcastTime", toMillis(program.getDtProgramBroadcastTime()));
                contentvalues.put("nmProgramScoreTop", program.getNmProgramScoreTop());
                contentvalues.put("nmProgramScoreFloor", program.getNmProgramScoreFloor());
                contentvalues.put("nmDailyScoresTotal", program.getNmDailyScoresTotal());
                contentvalues.put("stProgramLiveUrl", program.getStProgramLiveUrl());
                contentvalues.put("stProgramSinaWeiboUrl", program.getStProgramSinaWeiboUrl());
                contentvalues.put("stProgramTencentweiboUrl", program.getStProgramTencentweiboUrl());
                contentvalues.put("stProgramWeixinUrl", program.getStProgramWeixinUrl());
                contentvalues.put("nmExchangePrizeTimesDaily", program.getNmExchangePrizeTimesDaily());
                contentvalues.put("stThirdPartyUrl", program.getStThirdPartyUrl());
                contentvalues.put("stComparePriceUrl", program.getStComparePriceUrl());
                contentvalues.put("stShoppingUrl", program.getStShoppingUrl());
                contentvalues.put("stThumbnailPicUrl", program.getStThumbnailPicUrl());
                contentvalues.put("stMiddlePicUrl", program.getStMiddlePicUrl());
                contentvalues.put("stOriginalPicUrl", program.getStOriginalPicUrl());
                contentvalues.put("stScoreType", program.getStScoreType());
                contentvalues.put("nmProgramVersion", program.getNmProgramVersion());
                contentvalues.put("nmProgramDuration", program.getNmProgramDuration());
                contentvalues.put("COL_PERIODS", program.getNmPeriods());
                contentvalues.put("exchange", program.getExchange());
                // Lists are joined with newlines here and split on newlines when read back, so
                // list entries must not contain a newline.
                contentvalues.put("images", StringJoiner.join(program.getImages(), '\n'));
                contentvalues.put("COL_REWARD_IMAGES", StringJoiner.join(program.getRewardImages(), '\n'));
                contentvalues.put("COL_AD_IMAGES", StringJoiner.join(program.getAdvertiseImages(), '\n'));
                // The questions JSON is keyed with this program's own identity, which the same row
                // stores in stProgramIdentity so the mapper can decode it.
                contentvalues.put("COL_QUESTIONS", encodeText(program.getStProgramIdentity(), "" + Question.toJsonArray(program.getQuestions())));
                arraylist.add(contentvalues);
                if (arraylist.size() == 20)
                {
                    replaceAll(arraylist);
                    arraylist.clear();
                    contentvalues = null;
                }
            }

            if (arraylist.size() != 0)
            {
                replaceAll(arraylist);
            }
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Uses the same mapping and 20-row batching as insertAll2, but sends each batch to insertAll
     * instead of replaceAll and accepts any Collection. Both ContentValues blocks must stay in
     * step with each other and with createTable.
     */
    public void insertAllItems(Collection collection)
    {

        try
        {
            java.util.ArrayList<ContentValues> arraylist = new ArrayList<ContentValues>(20);
            ContentValues contentvalues;
            for (Iterator iterator = collection.iterator(); iterator.hasNext(); contentvalues = null)
            {
                Program program = (Program)iterator.next();

                contentvalues = new ContentValues();
                contentvalues.put("stProgramId", program.getStProgramId());
                contentvalues.put("nmProgramType", program.getNmProgramType());
                contentvalues.put("stProgramName", program.getStProgramName());
                contentvalues.put("stProgramDiscription", program.getStProgramDiscription());
                contentvalues.put("stProgramIdentity", program.getStProgramIdentity());
                contentvalues.put("nmProgramMaxIdentity", program.getNmProgramMaxIdentity());
                contentvalues.put("dtProgramBroadcastTime", toMillis(program.getDtProgramBroadcastTime()));
                contentvalues.put("nmProgramScoreTop", program.getNmProgramScoreTop());
                contentvalues.put("nmProgramScoreFloor", program.getNmProgramScoreFloor());
                contentvalues.put("nmDailyScoresTotal", program.getNmDailyScoresTotal());
                contentvalues.put("stProgramLiveUrl", program.getStProgramLiveUrl());
                contentvalues.put("stProgramSinaWeiboUrl", program.getStProgramSinaWeiboUrl());
                contentvalues.put("stProgramTencentweiboUrl", program.getStProgramTencentweiboUrl());
                contentvalues.put("stProgramWeixinUrl", program.getStProgramWeixinUrl());
                contentvalues.put("nmExchangePrizeTimesDaily", program.getNmExchangePrizeTimesDaily());
                contentvalues.put("stThirdPartyUrl", program.getStThirdPartyUrl());
                contentvalues.put("stComparePriceUrl", program.getStComparePriceUrl());
                contentvalues.put("stShoppingUrl", program.getStShoppingUrl());
                contentvalues.put("stThumbnailPicUrl", program.getStThumbnailPicUrl());
                contentvalues.put("stMiddlePicUrl", program.getStMiddlePicUrl());
                contentvalues.put("stOriginalPicUrl", program.getStOriginalPicUrl());
                contentvalues.put("stScoreType", program.getStScoreType());
                contentvalues.put("nmProgramVersion", program.getNmProgramVersion());
                contentvalues.put("nmProgramDuration", program.getNmProgramDuration());
                contentvalues.put("COL_PERIODS", program.getNmPeriods());
                contentvalues.put("exchange", program.getExchange());
                contentvalues.put("images", StringJoiner.join(program.getImages(), '\n'));
                contentvalues.put("COL_REWARD_IMAGES", StringJoiner.join(program.getRewardImages(), '\n'));
                contentvalues.put("COL_AD_IMAGES", StringJoiner.join(program.getAdvertiseImages(), '\n'));
                contentvalues.put("COL_QUESTIONS", encodeText(program.getStProgramIdentity(), "" + Question.toJsonArray(program.getQuestions())));
                arraylist.add(contentvalues);
                if (arraylist.size() == 20)
                {
                    insertAll(arraylist);
                    arraylist.clear();
                    contentvalues = null;
                }
            }

            if (arraylist.size() != 0)
            {
                insertAll(arraylist);
            }
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Returns all 30 column names in the same order as createTable declares them.
     */
    @Override
    protected String[] getColumns()
    {
        return new String[] {
                "stProgramId",
                "nmProgramType",
                "stProgramName",
                "stProgramDiscription",
                "stProgramIdentity",
                "nmProgramMaxIdentity",
                "dtProgramBroadcastTime",
                "nmProgramScoreTop",
                "nmProgramScoreFloor",
                "nmDailyScoresTotal",
                "stProgramLiveUrl",
                "stProgramSinaWeiboUrl",
                "stProgramTencentweiboUrl",
                "stProgramWeixinUrl",
                "nmExchangePrizeTimesDaily",
                "stThirdPartyUrl",
                "stComparePriceUrl",
                "stShoppingUrl",
                "stThumbnailPicUrl",
                "stMiddlePicUrl",
                "stOriginalPicUrl",
                "stScoreType",
                "nmProgramVersion",
                "nmProgramDuration",
                "COL_PERIODS",
                "exchange",
                "images",
                "COL_REWARD_IMAGES",
                "COL_AD_IMAGES",
                "COL_QUESTIONS"
               };
    }

    public void clear()
    {
        delete((String)null, (String [])null);
    }

    /**
     * Returns every program ordered by broadcast time, newest first, using the shared mapper. On
     * an exception it prints the trace and returns an empty list instead of null.
     */
    public List listByBroadcastTimeDesc()
        {
            List<Program> program = null;
            try
            {
                program = queryListOrdered(null, null, mapper, "dtProgramBroadcastTime DESC");
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                program = new java.util.ArrayList();
            }
            return program;
        }

    public void onUpgrade()
    {
    }

    public static final Object lock = new byte[0];
    /**
     * One ProgramCursorMapper is shared by every query here, and it keeps no state between rows.
     */
    public static RowReader mapper = new ProgramCursorMapper();

}
