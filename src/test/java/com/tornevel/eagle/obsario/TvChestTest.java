/*
 * Runs the chest request directly: StoneConsumer.consumeStone spends a stone for the item "1001"
 * and returns the prize as a MapModel. The test checks the returned prize name and that the server
 * recorded the same prize under "1001" in its Tv part. The server is stopped in finally, because
 * ModuleHost does not stop it.
 */
package com.tornevel.eagle.obsario;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.obsario.module.tjl.db.model.MapModel;
import com.obsario.program.StoneConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.Tv;

/**
 * Job 3, the treasure chest: its screen sets a layout whose name is hidden and can't open, so this runs the request
 * its ChestOpenTask makes (a stone for a prize) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TvChestTest {

	@Test
	public void aStoneOpensAChestAndThePrizeIsKeptForTheUser() throws Exception {
		BackendServer server = ModuleHost.startServer();
		try {
			Application app = RuntimeEnvironment.getApplication();
			MapModel reward = StoneConsumer.consumeStone(app, "1001");
			assertEquals("Story book", reward.value("stRewardName"));
			assertEquals("Story book", server.store.part(Tv.class).won.get("1001").get(0).get("stRewardName"));
		} finally {
			server.stop();
		}
	}
}
