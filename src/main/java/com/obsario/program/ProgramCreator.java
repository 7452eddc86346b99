/*
 * Parcelable creator for Program: createFromParcel delegates to readFromParcel, which calls the
 * Program(Parcel) constructor, and newArray delegates to createArray for a Program array of the
 * requested size.
 */
package com.obsario.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsario.module.tjl.db.model.Program;

public final class ProgramCreator
    implements Parcelable.Creator
{

    public ProgramCreator()
    {
    }

    public Program readFromParcel(Parcel parcel)
    {
        return new Program(parcel);
    }

    public Program[] createArray(int i)
    {
        return new Program[i];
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
