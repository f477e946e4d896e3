// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.request;

/**
 * Declares no methods, unlike the Play services interface.
 */
public interface GameRequest {
}
