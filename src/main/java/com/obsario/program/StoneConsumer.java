/*
 * Sends a GET that consumes one stone for the given user, substituting uid into the path. It
 * returns the response's "reward" field parsed as a MapModel.
 */
package com.obsario.program;

import android.content.Context;

import com.obsario.module.tjl.db.model.MapModel;

public class StoneConsumer {

	public static MapModel consumeStone(Context appContext, String uid) throws MessageException {
		ApiResponse rsp = HttpClient.get(appContext,
				"/user/consumestone/{uid}?stone=1".replace("{uid}", uid));
		MapModel reward = (MapModel) rsp.parseModel(MapModel.class, "reward");
		return reward;
	}

}
