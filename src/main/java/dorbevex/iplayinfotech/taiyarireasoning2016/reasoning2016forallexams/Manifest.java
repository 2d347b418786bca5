/*
 * Exposes one custom permission name, prefixed with the app's package, as a string constant in a
 * nested class.
 */
package dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams;

public final class Manifest {
    public static final class permission {
        /**
         *  Used for GCM
         */
        public static final String C2D_MESSAGE = "dorbevex.iplayinfotech.taiyarireasoning2016.reasoning2016forallexams.permission.C2D_MESSAGE";
    }
}
