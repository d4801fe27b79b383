package com.norvarel.qu.open.web.qruntime;

/** Stand-in for the maker's Q runtime: the QWeb service key. */
public interface IQWebProvider {
}
