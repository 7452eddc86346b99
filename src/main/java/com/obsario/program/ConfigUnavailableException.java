/*
 * A runtime exception, so callers need not declare it; it carries only a message.
 */
package com.obsario.program;

/**
 * The config service has no config for the module.
 */
public class ConfigUnavailableException extends BaseRuntimeException {
	public ConfigUnavailableException(String message) {
		super(message);
	}
}
