// For the xUtils 2 stand-ins HttpUtils and BitmapUtils: their pools' threads, daemons named after the pool's owner.
package com.lidroid.xutils;

import java.util.concurrent.ThreadFactory;

class DaemonThreadFactory implements ThreadFactory {

	private final String name;

	DaemonThreadFactory(String name) {
		this.name = name;
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r, name);
		thread.setDaemon(true);
		return thread;
	}
}
