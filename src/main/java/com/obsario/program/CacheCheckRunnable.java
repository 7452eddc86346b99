/*
 * Routes an image load task to one of the engine's two executors. If the disk cache already holds
 * an existing file for the task's URI, the task goes to the cached-image executor; otherwise it
 * goes to the general one.
 */
package com.obsario.program;

import java.io.File;

class CacheCheckRunnable implements Runnable {
	final ImageLoaderEngine engine;
	final LoadAndDisplayTask task;

	CacheCheckRunnable(final ImageLoaderEngine engine, final LoadAndDisplayTask task) {
		this.engine = engine;
		this.task = task;
	}

	@Override
	public void run() {
		boolean inCache = false;
		File img = this.engine.configuration.diskCache.get(this.task.getUri());
		if (img != null) {
			inCache = img.exists();
		}
		// The registration is released before the hand-off, on both paths.
		this.engine.unregisterTask();
		if (inCache) {
			this.engine.taskExecutorForCachedImages.execute(this.task);
		} else {
			this.engine.taskExecutor.execute(this.task);
		}
	}

}
