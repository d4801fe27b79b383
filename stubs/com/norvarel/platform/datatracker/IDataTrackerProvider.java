package com.norvarel.platform.datatracker;

/** Stand-in for the maker's platform library: the data-reporting service key. */
public interface IDataTrackerProvider {
}
