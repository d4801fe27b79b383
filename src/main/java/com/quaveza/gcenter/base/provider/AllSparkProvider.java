package com.quaveza.gcenter.base.provider;

import com.norvarel.open.qbase.a_2;

/**
 * The game center's "allspark" service, registered in the service registry.
 */
public class AllSparkProvider implements a_2 {
}
