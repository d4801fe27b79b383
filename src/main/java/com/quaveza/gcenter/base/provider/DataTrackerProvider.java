package com.quaveza.gcenter.base.provider;

import com.norvarel.platform.datatracker.IDataTrackerProvider;

/**
 * The game center's data-reporting service, registered in the service registry.
 */
public class DataTrackerProvider implements IDataTrackerProvider {
}
