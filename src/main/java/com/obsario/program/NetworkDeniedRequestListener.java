/*
 * Wraps another RequestListener and refuses http and https URLs with IllegalStateException before
 * the inner listener sees them. Every other scheme is passed through.
 */
package com.obsario.program;

import java.io.InputStream;

/** Decorator. Prevents downloads from network. */
class NetworkDeniedRequestListener implements RequestListener {
	private final RequestListener listener;

	public NetworkDeniedRequestListener(final RequestListener listener) {
		this.listener = listener;
	}

	@Override
	public InputStream open(final String url, final Object extra) {
		switch (Scheme.ofUri(url)) {
		case HTTP:
		case HTTPS:
			throw new IllegalStateException();
		default:
			return this.listener.open(url, extra);
		}
	}
}
