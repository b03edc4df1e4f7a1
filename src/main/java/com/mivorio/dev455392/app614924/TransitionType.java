/*
 * Transition kinds that the content-layout set-up accepts; NONE is the only one.
 */
package com.mivorio.dev455392.app614924;

public enum TransitionType {
	NONE
}
