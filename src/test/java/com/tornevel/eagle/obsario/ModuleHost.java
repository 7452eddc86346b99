// What the TV module's tests share: the backend stand-in, with the module pointed at it through its own setting.
package com.tornevel.eagle.obsario;

import com.obsario.program.AppConstants;
import com.obsario.program.HttpClient;
import com.tornevel.eagle.Host;
import com.tornevel.eagle.common.Prefs;

import java.io.IOException;

import server.BackendServer;

/**
 * Package-private; the obsario tests call startServer and must stop the returned server
 * themselves.
 */
class ModuleHost {

	/** Starts the backend stand-in and points the module at it: its base setting, and no root from a config. */
	static BackendServer startServer() throws IOException {
		BackendServer server = Host.startServer();
		// The port is only known once the server runs, so this has to follow the start.
		Prefs.putString(HttpClient.BASE_KEY, "http://127.0.0.1:" + server.port());
		AppConstants.appRootUrl = "";
		return server;
	}
}
