/*
 * Ad networks that AdController can initialise, show or place as banners.
 */
package com.garroria.signalbooster3g4g;

public enum AdNetwork {
	AIRPUSH, APPBRAIN, MMEDIA, STARTAPP, AMAZON
}
