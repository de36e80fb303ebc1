/*
 * Stand-in for libmegjb.so, the native library of China Mobile's billing SDK
 * (CmgameApplication loads it with System.loadLibrary("megjb")).
 * The SDK itself is stood in for by cn.cmgame.billing.api.GameInterface, which
 * needs nothing native, so this library is empty.
 */
