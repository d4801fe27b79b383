package com.norvarel.open.qbase.abswitch;

/** Stand-in for the maker's qbase library: the grouping service, which has no groups here. */
public class SwitchManagerImpl implements c {
}
