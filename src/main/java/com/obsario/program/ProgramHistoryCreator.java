/*
 * Parcelable creator for ProgramHistory: createFromParcel routes through readFromParcel, which
 * calls the ProgramHistory(Parcel) constructor, and newArray routes through createArray to
 * allocate a ProgramHistory array of the requested length.
 */
package com.obsario.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsario.module.tjl.db.model.ProgramHistory;

public final class ProgramHistoryCreator
    implements Parcelable.Creator
{

    public ProgramHistoryCreator()
    {
    }

    public ProgramHistory readFromParcel(Parcel parcel)
    {
        return new ProgramHistory(parcel);
    }

    public ProgramHistory[] createArray(int i)
    {
        return new ProgramHistory[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return createArray(i);
    }
}
