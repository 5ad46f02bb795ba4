/*
 * Splash plug-in type, with no methods to implement.
 */
package com.jh.game.sdk.plugin;

public interface ISplash {
}
