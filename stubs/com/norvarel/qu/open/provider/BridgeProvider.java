package com.norvarel.qu.open.provider;

import com.norvarel.bridge.IBridgeProvider;

/** Stand-in for the maker's Q runtime: the bridge service. */
public class BridgeProvider implements IBridgeProvider {
}
