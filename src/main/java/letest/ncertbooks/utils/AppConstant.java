/*
 * Holds static string constants; the array lists package names.
 */
package letest.ncertbooks.utils;

public class AppConstant {

    /**
     * Packages that use the new mobile login.
     */
    public static final String[] isNewMobileLoginApply = {"letest.ncertbooks"};
}
