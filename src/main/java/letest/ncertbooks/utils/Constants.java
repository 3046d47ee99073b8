/*
 * Holds static int constants that name sections of the home list.
 */
package letest.ncertbooks.utils;

public class Constants {

    /**
     * The previous year paper section of the home list.
     */
    public static final int PYP_ANDHRA = 13750;
}
