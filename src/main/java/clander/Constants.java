package clander;

/**
 * 月历中当前选中的日期（年、月、日，月份从1开始）和每行的缩放比例（5行为0.25，6行为0.2）
 */
public class Constants {
    public static String zYear = "";
    public static String zMonth = "";
    public static String zDay = "";
    public static float scale;
}
