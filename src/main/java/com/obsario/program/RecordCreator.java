/*
 * Parcelable creator for QuestionSlot: createFromParcel rebuilds one slot through its Parcel
 * constructor, and newArray allocates a typed array of the requested length, each through its
 * typed helper.
 */
package com.obsario.program;

import android.os.Parcel;
import android.os.Parcelable;

final class RecordCreator
    implements Parcelable.Creator
{

    RecordCreator()
    {
    }

    public QuestionSlot readFromParcel(Parcel parcel)
    {
        return new QuestionSlot(parcel);
    }

    public QuestionSlot[] createArray(int i)
    {
        return new QuestionSlot[i];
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
