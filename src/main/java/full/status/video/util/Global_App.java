/*
 * Holds app-wide messages and status codes as mutable static fields.
 */
package full.status.video.util;

public class Global_App {

    public static String msgINTERNET = "We can not detect any internet connectivity.Please check your internet connection and try again.";
    /**
     * Holds the same value as STATUS_ERROR.
     */
    public static String msg_Service_Error = "0";
    public static String STATUS_SUCCESS = "1";
    public static String STATUS_ERROR = "0";

    public static String APPNAME = "4Status";

}
