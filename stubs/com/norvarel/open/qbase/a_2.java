package com.norvarel.open.qbase;

/** Stand-in for the maker's qbase library: the "allspark" service key. */
public interface a_2 {
}
