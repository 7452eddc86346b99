/*
 * Records that a programme, named by its id, was seen at a given time, and can carry the full
 * Program with it. Parceling writes the id, the time as a long and the embedded Program, and the
 * Parcel constructor reads them back in that order.
 */
package com.obsario.module.tjl.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsario.program.ProgramHistoryCreator;

import java.util.Date;

public class ProgramHistory extends BaseModel implements Parcelable {
	private String stProgramId;
	private Date dtTime;
	private Program _program;
	
	public final static String COL_PROGRAM_ID = "stProgramId";
	public final static String COL_TIME = "dtTime";
	public final static Parcelable.Creator CREATOR = new ProgramHistoryCreator();
	
	public ProgramHistory(Parcel parcel) {
		this.stProgramId = parcel.readString();
		this.dtTime = this.millisecondsToDate(parcel.readLong());
		// This class's loader is used to find Program's creator when rebuilding the nested object.
		this._program = (Program) parcel.readParcelable(ProgramHistory.class.getClassLoader());
		this.postInit();
	}
	
	public ProgramHistory() {
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Date getDtTime() {
		return dtTime;
	}

	public Program getProgram() {
		return _program;
	}

	public String getStProgramId() {
		return stProgramId;
	}

	@Override
	public void postInit() {
	}

	public void setDtTime(Date dtTime) {
		this.dtTime = dtTime;
	}

	public void setProgram(Program _program) {
		this._program = _program;
	}

	public void setStProgramId(String stProgramId) {
		this.stProgramId = stProgramId;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(stProgramId);
		parcel.writeLong(this.dateToMilliseconds(dtTime));
		// Writes the nested Program with its class information so readParcelable can rebuild it.
		parcel.writeParcelable(_program, 0);
	}

}
