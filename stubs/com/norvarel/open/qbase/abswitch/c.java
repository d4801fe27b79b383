package com.norvarel.open.qbase.abswitch;

/** Stand-in for the maker's qbase library: the grouping (AB switch) service key. */
public interface c {
}
