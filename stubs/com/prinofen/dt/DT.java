// Stand-in for the host's datatype table (com.prinofen.dt): the PLC datatype codes and their ranges.
package com.prinofen.dt;

/**
 * The datatype codes used by the stand-in connection, its variable table and DatatypeEditor.
 */
public class DT {
    public static final short BOOL = 1;
    public static final short INT = 2;
    public static final short UINT = 3;
    public static final short DINT = 4;
    public static final short UDINT = 5;
    public static final short REAL = 8;
    public static final short STRING = 9;
    public static final short LREAL = 13;

    /** Codes and names in the order DatatypeEditor offers them. */
    public static final short[] CODES = { BOOL, INT, UINT, DINT, UDINT, REAL, STRING, LREAL };
    public static final String[] NAMES = { "BOOL", "INT", "UINT", "DINT", "UDINT", "REAL", "STRING", "LREAL" };

    public static double minValue(short datatype) {
        switch (datatype) {
            case BOOL: case UINT: case UDINT: return 0;
            case INT: return Short.MIN_VALUE;
            case DINT: return Integer.MIN_VALUE;
            case REAL: return -Float.MAX_VALUE;
            default: return -Double.MAX_VALUE;
        }
    }

    public static double maxValue(short datatype) {
        switch (datatype) {
            case BOOL: return 1;
            case INT: return Short.MAX_VALUE;
            case UINT: return 0xFFFF;
            case DINT: return Integer.MAX_VALUE;
            case UDINT: return 0xFFFFFFFFL;
            case REAL: return Float.MAX_VALUE;
            default: return Double.MAX_VALUE;
        }
    }

    /** The number as the PLC holds it in this datatype (integers cut and wrapped as in a PLC word). */
    public static Number convert(short datatype, Number n) {
        switch (datatype) {
            case BOOL: return new Short((short) (n.longValue() != 0 ? 1 : 0));
            case INT: return new Short(n.shortValue());
            case UINT: return new Integer(n.intValue() & 0xFFFF);
            case DINT: return new Integer(n.intValue());
            case UDINT: return new Long(n.longValue() & 0xFFFFFFFFL);
            case REAL: return new Float(n.floatValue());
            default: return new Double(n.doubleValue());
        }
    }
}
