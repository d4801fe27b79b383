package com.norvarel.bridge;

/** Stand-in for the maker's bridge library: the bridge service key. */
public interface IBridgeProvider {
}
