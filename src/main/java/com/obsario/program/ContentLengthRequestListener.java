/*
 * Wraps another RequestListener so that streams opened for http or https URLs come back inside a
 * ContentLengthInputStream. Other schemes get the inner stream as is.
 */
package com.obsario.program;

import java.io.InputStream;

/** Decorator. Wraps streams loaded from network in a {@link ContentLengthInputStream}. */
class ContentLengthRequestListener implements RequestListener {
	private final RequestListener listener;

	public ContentLengthRequestListener(final RequestListener listener) {
		this.listener = listener;
	}

	@Override
	public InputStream open(final String url, final Object extra) {
		// The inner listener opens the stream before the scheme is checked, so its exceptions pass
		// straight through.
		InputStream raw = this.listener.open(url, extra);
		switch (Scheme.ofUri(url)) {
		case HTTP:
		case HTTPS:
			return new ContentLengthInputStream(raw);
		default:
			return raw;
		}
	}
}
