/*
 * Parcelable creator for Question: createFromParcel delegates to readFromParcel, which calls the
 * Question(Parcel) constructor, and newArray delegates to createArray for a Question array of the
 * given size.
 */
package com.obsario.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsario.module.tjl.db.model.Question;

public final class QuestionCreator
    implements Parcelable.Creator
{

    public QuestionCreator()
    {
    }

    public Question readFromParcel(Parcel parcel)
    {
        return new Question(parcel);
    }

    public Question[] createArray(int i)
    {
        return new Question[i];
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
