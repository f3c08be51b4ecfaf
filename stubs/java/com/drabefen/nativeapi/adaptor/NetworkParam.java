// Stand-in for the native meeting engine (not available): network settings kept by ConfConfig and ConfDataContainer.
package com.drabefen.nativeapi.adaptor;

/** Server port override. */
public class NetworkParam {
    public boolean bSetServerPort;
    public int dwServerPort;
}
