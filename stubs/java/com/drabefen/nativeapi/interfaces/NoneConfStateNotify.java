// Stand-in for the native meeting engine (not available): callback type taken by NoneConfState.SetUICallBack.
package com.drabefen.nativeapi.interfaces;

/** Callback set of NoneConfState; no project class implements it. */
public interface NoneConfStateNotify {
}
