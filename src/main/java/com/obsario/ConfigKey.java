/*
 * Holds one setting's name, fixed when the key is made.
 */
package com.obsario;

/**
 * One named setting of {@link Config}.
 */
public class ConfigKey {
    public final String name;

    public ConfigKey(String name) {
        this.name = name;
    }
}
