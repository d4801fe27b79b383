package com.norvarel.open.qbase.upgrade;

/** Stand-in for the maker's qbase library: told when the upgrade check has finished. */
public interface c {
    void onFinished();
}
