package com.norvarel.qu.open.provider;

import com.norvarel.qu.open.web.qruntime.IQWebProvider;

/** Stand-in for the maker's Q runtime: the QWeb service. */
public class QWebViewProvider implements IQWebProvider {
}
