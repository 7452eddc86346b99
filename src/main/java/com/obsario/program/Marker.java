package com.obsario.program;

/**
 * What {@link AppBootstrap#init} answers (it answers none).
 */
public class Marker {
}
