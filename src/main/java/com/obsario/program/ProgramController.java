/*
 * Static helpers for program data. They decide from the server clock whether a program is
 * upcoming, live or finished. They cache the question timeline for the most recently requested
 * program version. They sync the local program table with the server: an empty table gets a full
 * download, and otherwise server versions are compared with local ones. Programs the server no
 * longer lists are deleted, new or changed ones are fetched by id, and the DAO's onUpgrade is
 * called when anything changed. The cache is a single static key and value shared by all callers.
 */
package com.obsario.program;

import android.content.Context;
import android.util.SparseIntArray;

import com.obsario.module.tjl.db.model.Program;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class ProgramController {
	
	/**
	 * Key of the last built timeline, in the form "programId|version".
	 */
	private static String cachedKey; 
	private static QuestionTimeline cachedData;
	private static final Random random = new Random();

	
	// 返回值：-1 未开始；0 正在直播；1 已结束
	public static int getBroadcastState(int elapsed, Program program) {
		try {
			if (program == null) {
				return 0;
			}
			Date broadcastTime = program.getDtProgramBroadcastTime();
			if (broadcastTime == null) {
				return 0;
			}
			// 节目开始、停止时间
			long startTime = broadcastTime.getTime();
			// Duration is in seconds. For example, a 3600 s program ends 3,600,000 ms after its
			// start.
			long endTime = program.getNmProgramDuration() * 1000 + startTime;
			// 当前时间
			long currentTime = ServerClock.currentTime();

			// 未开始
			if (currentTime < startTime - 60000L) {				
				// More than a minute before the start, elapsed shifts the start forward, and the
				// program still counts as live if that point is within 5 minutes of now. Example:
				// start 10 min ahead and elapsed 420 s gives a point 3 min ahead, a gap of 180000
				// ms below 300000, so the result is 0.
				long curTime = startTime + elapsed * 1000L;
				long gap = Math.abs(curTime - currentTime);
				if (gap < 300000L) { 
					return 0;
				} else {
					return -1;
				}
			}
			
			// 已结束
			if (currentTime >= endTime) {
				// After the end, an elapsed under 10 s means finished unless now equals the end
				// exactly. Otherwise the program stays live while start plus elapsed is within 15
				// minutes of now. Example: 5 min past the end of a 3600 s program with elapsed
				// 3600 gives a gap of 300000 ms below 900000, so the result is 0.
				if (elapsed < 10) {
					if (currentTime > endTime) {
						return 1;						
					} else {
						return 0;						
					}
				} else {
					long curTime = startTime + elapsed * 1000L;
					long gap = Math.abs(curTime - currentTime);
					if (gap < 900000L) { 
						return 0;
					} else {
						return 1;
					}
				}
			}
			
		} catch (Exception ex) {
		}
		
		// Reached from one minute before the start up to the end, and after any caught exception.
		// Null program or time returns 0 earlier.
		return 0;
	}
	
	public static QuestionTimeline getProgramData(Program program) {
		if (program == null) {
			return null;
		}
		String key = program.getStProgramId() + "|" + program.getNmProgramVersion();
		// The cache is reused only when the key matches and data exists. If buildTimeline returned
		// null, the next call rebuilds it.
		if (StringUtils.isNotEmpty(cachedKey) && cachedKey.equals(key) && cachedData != null) {
			return cachedData; 
		}
		cachedKey = key;
		cachedData = QuestionTimeline.buildTimeline(program, program.getQuestions());
		return cachedData;
	}
	
	/**
	 * Same flow as syncProgramData, but every exception is caught and printed here. On the reload
	 * path it stores only programs whose nameEn is empty or "fkmj".
	 */
	public static void checkDataVersion(Context appContext) {
		try {
			System.out.println("ProgramController.checkDataVersion");
			ProgramDao dao = new ProgramDao(appContext);
			if (!dao.hasData()) {
				ApiResponse rsp = HttpClient.get(appContext, 
						"/program/getallprograms");
				List<Program> list = rsp.parseList(Program.class, 
						"programs");
				// Clear, insert and onUpgrade run together under ProgramDao.lock, so no other
				// block holding that lock runs between them.
				synchronized(ProgramDao.lock) {
					dao.clear();
					dao.insertAllItems(list);
					dao.onUpgrade();
				}
			} else {
				ApiResponse rsp = HttpClient.get(appContext,
						"/program/getallprogramversions");
				HashSet<Integer> needToDel = new HashSet<Integer>();
				HashSet<Integer> needToReload = new HashSet<Integer>();
				compareVersions(dao, rsp, needToDel, needToReload);
				if (needToDel.size() > 0) {
					synchronized(ProgramDao.lock) {
						dao.deleteByIds(needToDel);
					}
				}
				if (needToReload.size() > 0) {
					// The changed ids go out as one comma-separated parameter, for example "3,7".
					// HashSet iteration order is unspecified.
					String ids = StringJoiner.join(needToReload, ',');
	    			rsp = HttpClient.postParams(
	    			        appContext,
	    					"/program/getallprogramsbyids", 
	    					new String[]{"ids", ids});
					
					List<Program> list = rsp.parseList(Program.class, 
							"programs");
					
					List<Program> toInsert = new ArrayList<Program>();
					for (Program p : list) {
						// Only the reload path filters. The full download above inserts every
						// program.
						if (StringUtils.isEmpty(p.getNameEn()) || "fkmj".equals(p.getNameEn())) {
							toInsert.add(p);
						}
					}
					
					synchronized(ProgramDao.lock) {
						dao.insertAll2(toInsert);
					}
				}
				// onUpgrade runs only when at least one program was deleted or reloaded.
				if (needToDel.size() + needToReload.size() > 0) {
					dao.onUpgrade();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 对比服务端与本地的节目版本，找出需要删除和重新加载的节目
	private static void compareVersions(ProgramDao dao, ApiResponse rsp,
			HashSet<Integer> needToDel, HashSet<Integer> needToReload) {
		JsonObject obj = rsp.getJson();
		JsonArray arr = obj.optJsonArray("programversions");
		// array1 maps each server program id to its version; array2, filled below, holds the local
		// pairs.
		SparseIntArray array1 = new SparseIntArray();
		int len = arr.length();
		for (int i = 0; i < len; i++) {
			obj = arr.optJsonObject(i);
			array1.put(obj.optInt("nmProgramId"), obj.optInt("nmProgramVersion")); 
		}
		
		String sql = String.format("select %s,%s from %s", "stProgramId",
				"nmProgramVersion", dao.getTableName());
		SparseIntArray array2 = new SparseIntArray();
		// The reader fills array2 and returns null, so the returned list is empty and unused. If
		// the query fails, array2 stays empty and every server program is marked for reload.
		dao.queryList(sql, null, new ProgramVersionReader(array2));
		len = array2.size();
		for (int i = 0; i < len; i++) {
			int id = array2.keyAt(i);
			int ver = array1.get(id);
			// SparseIntArray.get gives 0 for a missing key, so ver <= 0 means the server does not
			// list the id. Example: local {5:2} and server {5:3, 8:1}: 5 is reloaded because 3
			// differs from 2, and the loop below reloads 8 because it is missing locally.
			if (ver <= 0) {
				needToDel.add(id);
			} else if (ver != array2.valueAt(i)) {
				needToReload.add(id);
			}
		}
		len = array1.size();
		for (int i = 0; i < len; i++) {
			int id = array1.keyAt(i);
			int ver = array2.get(id);
			if (ver <= 0) {
				needToReload.add(id);
			}
		}
	}

	/**
	 * Like checkDataVersion, but errors propagate to the caller and every fetched program is
	 * inserted without filtering.
	 */
	public static void syncProgramData(Context appContext) throws MessageException {
		ProgramDao dao = new ProgramDao(appContext);
		if (!dao.hasData()) {
			ApiResponse rsp = HttpClient.get(appContext, 
					"/program/getallprograms");
			List<Program> list = rsp.parseList(Program.class, 
					"programs");
			synchronized(ProgramDao.lock) {
				dao.clear();
				dao.insertAllItems(list);
				dao.onUpgrade();
			}
		} else {
			ApiResponse rsp = HttpClient.get(appContext, 
					"/program/getallprogramversions");
			HashSet<Integer> needToDel = new HashSet<Integer>();
			HashSet<Integer> needToReload = new HashSet<Integer>();
			compareVersions(dao, rsp, needToDel, needToReload);
			if (needToDel.size() > 0) {
				synchronized(ProgramDao.lock) {
					dao.deleteByIds(needToDel);
				}
			}
			if (needToReload.size() > 0) {
				String ids = StringJoiner.join(needToReload, ',');
    			rsp = HttpClient.postParams(
    			        appContext,
    					"/program/getallprogramsbyids", 
    					new String[]{"ids", ids});
				
				List<Program> list = rsp.parseList(Program.class, 
						"programs");
				
				synchronized(ProgramDao.lock) {
					dao.insertAll2(list);
				}
			}
			if (needToDel.size() + needToReload.size() > 0) {
				dao.onUpgrade();
			}
		}
	}
}
