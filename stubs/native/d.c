/*
 * Stand-in for the native library "d" (libd.so) that com.quarino.youp2p.activity.shops.QrCodeFragment loads in its
 * static initializer; the real library can't be had here. The app calls no native method of it, so it is empty.
 */
