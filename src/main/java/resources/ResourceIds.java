/*
 * Holds integer resource ids grouped by kind in nested classes with private constructors; the
 * fields are static but not final, so code can reassign them.
 */
package resources;

/**
 * Generated resource ids.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class Attr {
        public static int value = 2130771997;

        private Attr() {
        }
    }

    public static final class Layout {
        public static int first = 2130968994;
        public static int second = 2130968992;

        private Layout() {
        }
    }

    public static final class Id {
        public static int idA = 2131231364;
        public static int idB = 2131231365;
        public static int idC = 2131231366;
        public static int idD = 2131231363;
        public static int idE = 2131231362;

        private Id() {
        }
    }

    public static final class Style {
        public static int value = 2131886340;

        private Style() {
        }
    }

    public static final class Styleable {
        public static int version = 1;
        public static int flags = 0;
        /**
         * Holds the values of Layout.second and Layout.first, in that order.
         */
        public static int[] indices = {2130968992, 2130968994};

        private Styleable() {
        }
    }
}
