package com.obtebex.cuae.plugin;

/**
 * Contract for a screen entry: the class to open and the tag that identifies it.
 */
public interface Plugin {
    Class<?> getTargetClass();

    String getTag();
}
