/*
 * Groups enumerations used across the alignment code: spiral definition kinds, station point
 * types, a turning direction that carries a signed value, and an IP option that chooses between
 * parameter and length.
 */
package UserObject;

public class Constants {
    public enum CSpiralDefnType
    {
        Clothoid,
        Cubic,
        Bloss,
        KoreanCubicParabola,
    }

    public enum StationType {
        Start,
        Line,
        Curve,
        In_Clo,
        Out_Clo,
        IP,
        BTC,
        BC,
        EC,
        ETC,
        End,
        Plus,
        LineEnd
    }

    public static enum DirectionType {
        /**
         * Right carries 1 and Left carries -1, so multiplying a quantity by getValue keeps its
         * sign for Right and flips it for Left.
         */
        Right(1), Left(-1);
        private int value;

        private DirectionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum IPOption
    {
        Parameter,
        Length,
    }
}
