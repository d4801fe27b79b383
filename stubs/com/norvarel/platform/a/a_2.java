package com.norvarel.platform.a;

/** Stand-in for the maker's platform library: its debug switch. */
public class a_2 {

    public static void a(boolean isDebug) {
    }
}
