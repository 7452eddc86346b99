/*
 * Parcelable creator for QuestionTimeline: createFromParcel rebuilds one object through its Parcel
 * constructor, and newArray allocates a typed array of the requested length, each through its
 * typed helper.
 */
package com.obsario.program;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemCreator
    implements Parcelable.Creator
{

    ItemCreator()
    {
    }

    public QuestionTimeline readFromParcel(Parcel parcel)
    {
        return new QuestionTimeline(parcel);
    }

    public QuestionTimeline[] createArray(int i)
    {
        return new QuestionTimeline[i];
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
