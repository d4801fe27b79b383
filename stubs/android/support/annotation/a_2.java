package android.support.annotation;

/** Stand-in for an Android Support Library annotation (a nullness mark); it carries nothing. */
public @interface a_2 {
}
