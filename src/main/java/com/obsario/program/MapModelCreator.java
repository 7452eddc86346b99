/*
 * Parcelable creator for MapModel: createFromParcel hands the parcel to readFromParcel, which
 * calls the MapModel(Parcel) constructor, and newArray delegates to createArray for a MapModel
 * array of that size.
 */
package com.obsario.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsario.module.tjl.db.model.MapModel;

public final class MapModelCreator
    implements Parcelable.Creator
{

    public MapModelCreator()
    {
    }

    public MapModel readFromParcel(Parcel parcel)
    {
        return new MapModel(parcel);
    }

    public MapModel[] createArray(int i)
    {
        return new MapModel[i];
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
