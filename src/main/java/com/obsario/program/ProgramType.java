package com.obsario.program;

import com.obsario.module.tjl.db.model.Program;

public enum ProgramType
{

    AD(0, "广告"),
    SHOPPING(1, "电视购物"),
    TV(2, "电视剧"),
    SPORT(3, "体育"),
    VARIETY(4, "综艺"),
    FILM(5, "电影"),
    TYPE_NEWS(7, "新闻"),
    EDUCATION(8, "教育"),
    OTHER(-1, "其他");

    private ProgramType(int code, String label)
    {
        this.code = code;
        this.label = label;
    }

    /**
     * Shifts by AppConstants.identifierBits - 4 (subtraction binds first). Codes with no matching
     * constant, such as 6, map to OTHER.
     */
    public static ProgramType fromProgram(Program program)
    {
        // The type code is carried in the high bits of the program identity
        int type = program.getStProgramIdentity() >>> AppConstants.identifierBits - 4;
        ProgramType aprogramtype[] = values();
        int length = aprogramtype.length;

        for (int i = 0; i < length; i++)
        {
            ProgramType programtype = aprogramtype[i];
            if (type == programtype.getCode())
            {
                return programtype;
            }
        }

        return OTHER;
    }

    public int getCode()
    {
        return code;
    }

    private int code;
    private String label;
}
