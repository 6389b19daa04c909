/*
 * Builds a two-level list of Chinese province labels, each followed by short codes such as 京A,
 * then sorts it by the pinyin initial of each label and hands the sorted labels to a caller.
 * addList rebuilds the shared static lists provinces and childs from scratch on every call, so
 * whatever a caller read before is replaced. Entry i of provinces is the label that heads
 * childs.get(i), and both lists are sorted with the same key, so that pairing survives the sort.
 * The pinyin lookup uses pinyin4j with uppercase output, and the Chongqing label is given a fixed
 * initial of C. The sorted labels are then appended to the list the caller passed in.
 */
package com.melnefen.kqservicecar.view.slideview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;

/**
 * Holds its data only in static fields, so there is one copy per class loader, and every caller of
 * addList shares and overwrites the same two lists.
 */
public class Data {
    /**
     * Province labels in display order once addList has sorted them; each entry equals the first
     * element of the child list at the same index in childs.
     */
    public static List<String> provinces = new ArrayList<String>();
    /**
     * One list per province, each starting with the province label and followed by that province's
     * codes in the order they were added; only the outer list is reordered, never the codes inside
     * each list.
     */
    public static List<List<String>> childs = new ArrayList<List<String>>();

    /**
     * Rebuilds both static lists, sorts them by pinyin initial and appends the sorted labels to
     * data. data must be a non-null, mutable list; it is not cleared, so passing the same list
     * twice leaves each label in it twice.
     */
    public static void addList(List<String> data) {
        // Clearing first stops a second call from stacking a second copy of every province onto
        // the lists left by the first call.
        provinces.clear();
        childs.clear();

        // The trailing space becomes part of the label stored in both lists, so any code that
        // finds a label by its text must include it.
        provinces.add("北京市（京）"+" ");
        // Each child list starts with the same label string as the matching provinces entry; the
        // comparator on childs reads that first element, so it must stay at index 0.
        List<String> child = new ArrayList<String>();
        child.add("北京市（京）"+" ");
        child.add("京A");
        child.add("京B");
        child.add("京C");

        child.add("京E");
        child.add("京F");
        child.add("京G");
        child.add("京H");
        child.add("京J");
        child.add("京K");

        child.add("京L");
        child.add("京M");
        child.add("京N");
        child.add("京P");
        child.add("京Y");

        // Adding to childs right after the matching provinces entry keeps the two lists the same
        // length and index-aligned before sorting.
        childs.add(child);

        provinces.add("天津市（津）" +" ");
        // A new list is created rather than clearing the old one, because childs still holds the
        // previous province's list and clearing it would empty that entry.
        child = new ArrayList<String>();
        child.add("天津市（津）" +" ");
        child.add("津A");
        child.add("津B");
        child.add("津C");
        child.add("津D");
        child.add("津E");
        child.add("津F");
        child.add("津G");
        child.add("津H");
        child.add("津J");
        child.add("津K");
        child.add("津L");
        childs.add(child);

        // This label has no trailing space, unlike Beijing's; ordering is unaffected because only
        // the first character is used as the sort key.
        provinces.add("上海市（沪）");
        child = new ArrayList<String>();
        child.add("上海市（沪）");
        child.add("沪A");
        child.add("沪B");
        child.add("沪C");
        child.add("沪D");
        child.add("沪E");
        child.add("沪F");
        child.add("沪G");
        child.add("沪H");
        child.add("沪J");
        child.add("沪K");
        child.add("沪R");
        childs.add(child);

        // This label, trailing space included, must match the literal in both comparators exactly;
        // without the space the comparators would skip the fixed C and use the library's reading
        // of the first character instead.
        provinces.add("重庆市（渝）"+" ");
        child = new ArrayList<String>();
        child.add("重庆市（渝）"+" ");
        child.add("渝A");
        child.add("渝B");
        child.add("渝C");

        child.add("渝F");
        child.add("渝G");
        child.add("渝H");
        childs.add(child);

        provinces.add("河北省（冀）"+" ");
        child = new ArrayList<String>();
        child.add("河北省（冀）"+" ");
        child.add("冀A");
        child.add("冀B");
        child.add("冀C");
        child.add("冀D");
        child.add("冀E");
        child.add("冀F");
        child.add("冀G");
        child.add("冀H");
        child.add("冀J");
        child.add("冀R");
        child.add("冀T");
        childs.add(child);

        provinces.add("河南省（豫）"+" ");
        child = new ArrayList<String>();
        child.add("河南省（豫）"+" ");
        child.add("豫A");
        child.add("豫B");
        child.add("豫C");
        child.add("豫D");
        child.add("豫E");
        child.add("豫F");
        child.add("豫G");
        child.add("豫H");
        child.add("豫J");
        child.add("豫K");
        child.add("豫L");
        child.add("豫M");
        child.add("豫N");
        child.add("豫P");
        child.add("豫Q");
        child.add("豫R");
        child.add("豫S");
        child.add("豫U");
        childs.add(child);

        provinces.add("云南省（云）"+" ");
        child = new ArrayList<String>();
        child.add("云南省（云）"+" ");
        child.add("云A");
        child.add("云B");
        child.add("云C");
        child.add("云D");
        child.add("云E");
        child.add("云F");
        child.add("云G");
        child.add("云H");
        child.add("云J");
        child.add("云K");
        child.add("云L");

        child.add("云M");
        child.add("云N");
        child.add("云P");
        child.add("云Q");
        child.add("云R");
        child.add("云S");
        childs.add(child);

        provinces.add("辽宁省（辽）");
        child = new ArrayList<String>();
        child.add("辽宁省（辽）");
        child.add("辽A");
        child.add("辽B");
        child.add("辽C");
        child.add("辽D");
        child.add("辽E");
        child.add("辽F");
        child.add("辽G");
        child.add("辽H");
        child.add("辽J");
        child.add("辽K");
        child.add("辽L");

        child.add("辽M");
        child.add("辽N");
        child.add("辽P");
        child.add("辽V");
        childs.add(child);

        provinces.add("黑龙江省（黑）");
        child = new ArrayList<String>();
        child.add("黑龙江省（黑）");
        child.add("黑A");
        child.add("黑B");
        child.add("黑C");
        child.add("黑D");
        child.add("黑E");
        child.add("黑F");
        child.add("黑G");
        child.add("黑H");
        child.add("黑J");
        child.add("黑K");
        child.add("黑L");

        child.add("黑M");
        child.add("黑N");
        child.add("黑P");
        child.add("黑R");
        childs.add(child);

        provinces.add("湖南省（湘）");
        child = new ArrayList<String>();
        child.add("湖南省（湘）");
        child.add("湘A");
        child.add("湘B");
        child.add("湘C");
        child.add("湘D");
        child.add("湘E");
        child.add("湘F");
        child.add("湘G");
        child.add("湘H");
        child.add("湘J");
        child.add("湘K");
        child.add("湘L");

        child.add("湘M");
        child.add("湘N");
        child.add("湘P");
        childs.add(child);

        provinces.add("安徽省（皖）"+" ");
        child = new ArrayList<String>();
        child.add("安徽省（皖）"+" ");
        child.add("皖A");
        child.add("皖B");
        child.add("皖C");
        child.add("皖D");
        child.add("皖E");
        child.add("皖F");
        child.add("皖G");
        child.add("皖H");
        child.add("皖J");
        child.add("皖K");
        child.add("皖L");

        child.add("皖M");
        child.add("皖N");
        child.add("皖P");
        child.add("皖Q");
        child.add("皖R");
        child.add("皖S");
        childs.add(child);
        provinces.add("山东省（鲁）");
        child = new ArrayList<String>();
        child.add("山东省（鲁）");
        child.add("鲁A");
        child.add("鲁B");
        child.add("鲁C");
        child.add("鲁D");
        child.add("鲁E");
        child.add("鲁F");
        child.add("鲁G");
        child.add("鲁H");
        child.add("鲁J");
        child.add("鲁K");
        child.add("鲁L");

        child.add("鲁M");
        child.add("鲁N");
        child.add("鲁P");
        child.add("鲁Q");
        child.add("鲁R");
        child.add("鲁S");
        child.add("鲁U");
        child.add("鲁Y");
        child.add("鲁W");
        childs.add(child);
        provinces.add("新疆维吾尔（新）"+" ");
        child = new ArrayList<String>();
        child.add("新疆维吾尔（新）"+" ");
        child.add("新A");
        child.add("新B");
        child.add("新C");
        child.add("新D");
        child.add("新E");
        child.add("新F");
        child.add("新G");
        child.add("新H");
        child.add("新J");
        child.add("新K");
        child.add("新L");
        child.add("新M");
        child.add("新N");
        child.add("新P");
        child.add("新Q");
        child.add("新R");
        childs.add(child);

        provinces.add("江苏省（苏）"+" ");

        child = new ArrayList<String>();

        child.add("江苏省（苏）"+" ");
        child.add("苏A");
        child.add("苏B");
        child.add("苏C");
        child.add("苏D");
        child.add("苏E");
        child.add("苏F");
        child.add("苏G");
        child.add("苏H");
        child.add("苏J");
        child.add("苏K");
        child.add("苏L");

        child.add("苏M");
        child.add("苏N");
        childs.add(child);
        provinces.add("浙江省（浙）");
        child = new ArrayList<String>();
        child.add("浙江省（浙）");
        child.add("浙A");
        child.add("浙B");
        child.add("浙C");
        child.add("浙D");
        child.add("浙E");
        child.add("浙F");
        child.add("浙G");
        child.add("浙H");
        child.add("浙J");
        child.add("浙K");
        child.add("浙L");
        child.add("浙N");
        childs.add(child);
        provinces.add("江西省（赣）");
        child = new ArrayList<String>();
        child.add("江西省（赣）");
        child.add("赣A");
        child.add("赣B");
        child.add("赣C");
        child.add("赣D");
        child.add("赣E");
        child.add("赣F");
        child.add("赣G");
        child.add("赣H");
        child.add("赣J");
        child.add("赣K");
        child.add("赣L");
        childs.add(child);

        provinces.add("湖北省（鄂）");
        child = new ArrayList<String>();
        child.add("湖北省（鄂）");
        child.add("鄂A");
        child.add("鄂B");
        child.add("鄂C");
        child.add("鄂D");
        child.add("鄂E");
        child.add("鄂F");
        child.add("鄂G");
        child.add("鄂H");
        child.add("鄂J");
        child.add("鄂K");
        child.add("鄂L");

        child.add("鄂M");
        child.add("鄂N");
        child.add("鄂P");
        child.add("鄂Q");
        child.add("鄂R");
        child.add("鄂S");
        childs.add(child);

        provinces.add("广西壮族（桂）");
        child = new ArrayList<String>();
        child.add("广西壮族（桂）");
        child.add("桂A");
        child.add("桂B");
        child.add("桂C");
        child.add("桂D");
        child.add("桂E");
        child.add("桂F");
        child.add("桂G");
        child.add("桂H");
        child.add("桂J");
        child.add("桂K");
        child.add("桂M");

        child.add("桂L");
        child.add("桂N");
        child.add("桂P");
        child.add("桂Q");
        childs.add(child);

        provinces.add("甘肃省（甘）");
        child = new ArrayList<String>();
        child.add("甘肃省（甘）");
        child.add("甘A");
        child.add("甘B");
        child.add("甘C");
        child.add("甘D");
        child.add("甘E");
        child.add("甘F");
        child.add("甘G");
        child.add("甘H");
        child.add("甘J");
        child.add("甘K");
        child.add("甘L");

        child.add("甘M");
        child.add("甘N");
        child.add("甘P");
        childs.add(child);

        provinces.add("山西省（晋）");
        child = new ArrayList<String>();
        child.add("山西省（晋）");
        child.add("晋A");
        child.add("晋B");
        child.add("晋C");
        child.add("晋D");
        child.add("晋E");
        child.add("晋F");
        child.add("晋H");
        child.add("晋J");
        child.add("晋K");
        child.add("晋L");

        child.add("晋M");
        childs.add(child);

        provinces.add("内蒙古（蒙）");
        child = new ArrayList<String>();
        child.add("内蒙古（蒙）");
        child.add("蒙A");
        child.add("蒙B");
        child.add("蒙C");
        child.add("蒙D");
        child.add("蒙E");
        child.add("蒙F");
        child.add("蒙G");
        child.add("蒙H");
        child.add("蒙J");
        child.add("蒙K");
        child.add("蒙L");

        child.add("蒙M");
        childs.add(child);

        provinces.add("陕西省（陕）"+" ");
        child = new ArrayList<String>();
        child.add("陕西省（陕）"+" ");
        child.add("陕A");
        child.add("陕B");
        child.add("陕C");
        child.add("陕D");
        child.add("陕E");
        child.add("陕F");
        child.add("陕G");
        child.add("陕H");
        child.add("陕J");
        child.add("陕K");
        child.add("陕V");
        childs.add(child);

        provinces.add("吉林省（吉）");
        child = new ArrayList<String>();
        child.add("吉林省（吉）");
        child.add("吉A");
        child.add("吉B");
        child.add("吉C");
        child.add("吉D");
        child.add("吉E");
        child.add("吉F");
        child.add("吉G");
        child.add("吉H");
        child.add("吉J");


        childs.add(child);

        provinces.add("福建省（闽）");
        child = new ArrayList<String>();
        child.add("福建省（闽）");
        child.add("闽A");
        child.add("闽B");
        child.add("闽C");
        child.add("闽D");
        child.add("闽E");
        child.add("闽F");
        child.add("闽G");
        child.add("闽H");
        child.add("闽J");
        child.add("闽K");


        childs.add(child);

        provinces.add("贵州省（贵）");
        child = new ArrayList<String>();
        child.add("贵州省（贵）");
        child.add("贵A");
        child.add("贵B");
        child.add("贵C");
        child.add("贵D");
        child.add("贵E");
        child.add("贵F");
        child.add("贵G");
        child.add("贵H");
        child.add("贵J");



        childs.add(child);

        provinces.add("广东省（粤）");
        child = new ArrayList<String>();
        child.add("广东省（粤）");
        child.add("粤A");
        child.add("粤B");
        child.add("粤C");
        child.add("粤D");
        child.add("粤E");
        child.add("粤F");
        child.add("粤G");
        child.add("粤H");
        child.add("粤J");
        child.add("粤K");
        child.add("粤L");

        child.add("粤M");
        child.add("粤N");
        child.add("粤P");
        child.add("粤Q");

        child.add("粤R");
        child.add("粤S");
        child.add("粤T");
        child.add("粤U");
        child.add("粤V");

        child.add("粤W");
        child.add("粤X");
        child.add("粤Y");
        child.add("粤Z");
        childs.add(child);
        provinces.add("青海省（青）");
        child = new ArrayList<String>();
        child.add("青海省（青）");
        child.add("青A");
        child.add("青B");
        child.add("青C");
        child.add("青D");
        child.add("青E");
        child.add("青F");
        child.add("青G");
        child.add("青H");

        childs.add(child);
        provinces.add("西藏（藏）");
        child = new ArrayList<String>();
        child.add("西藏（藏）");
        child.add("藏A");
        child.add("藏B");
        child.add("藏C");
        child.add("藏D");
        child.add("藏E");
        child.add("藏F");
        child.add("藏G");
        child.add("藏H");
        child.add("藏J");

        childs.add(child);
        provinces.add("四川省（川）");
        child = new ArrayList<String>();
        child.add("四川省（川）");
        child.add("川A");
        child.add("川B");
        child.add("川C");
        child.add("川D");
        child.add("川E");
        child.add("川F");

        child.add("川H");
        child.add("川J");
        child.add("川K");
        child.add("川L");
        child.add("川M");
        child.add("川Q");
        child.add("川R");
        child.add("川S");
        child.add("川T");
        child.add("川U");
        child.add("川V");
        child.add("川W");
        child.add("川X");
        child.add("川Y");
        child.add("川Z");


        childs.add(child);
        provinces.add("宁夏回族（宁）");
        child = new ArrayList<String>();
        child.add("宁夏回族（宁）");
        child.add("宁A");
        child.add("宁B");
        child.add("宁C");
        child.add("宁D");
        child.add("宁E");


        childs.add(child);
        provinces.add("海南省（琼）");
        child = new ArrayList<String>();
        child.add("海南省（琼）");
        child.add("琼A");
        child.add("琼B");
        child.add("琼C");
        child.add("琼D");
        child.add("琼E");


        childs.add(child);

        // One format object is shared by both comparators; because it is a local captured by
        // anonymous classes, it must stay effectively final.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // Uppercase output keeps every initial in the range A to Z, so subtracting two initials
        // orders them alphabetically without mixing cases.
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        // Orders labels only by the first letter of the pinyin of their first character.
        // Collections.sort is stable, so labels with the same initial, such as Hebei and Henan,
        // keep the order in which they were added above.
        Collections.sort(provinces, new Comparator<String>() {

            @Override
            public int compare(String arg0, String arg1) {
                // Any exception thrown while looking up a reading or indexing its result lands in
                // the empty catch, and the pair is then treated as equal.
                try {
                    // The Chongqing label gets the fixed initial C instead of the first reading
                    // the library returns for its first character, which has more than one
                    // pronunciation. For every other label, [0] takes the first of possibly
                    // several readings.
                    String str01 = "重庆市（渝） ".equals(arg0)?"C":PinyinHelper
                            .toHanyuPinyinStringArray(arg0.charAt(0), format)[0];
                    String str02 = "重庆市（渝） ".equals(arg1)?"C":PinyinHelper
                            .toHanyuPinyinStringArray(arg1.charAt(0), format)[0];
                    // Subtracting the two uppercase initials gives the order. For example, Anhui's
                    // A (65) against Beijing's B (66) yields -1, so Anhui sorts first; two labels
                    // with the same initial yield 0 and keep their order.
                    return str01.charAt(0) - str02.charAt(0);
                } catch (Exception e) {
                }
                // Reached only after an exception; returning 0 leaves that pair in its current
                // relative order.
                return 0;
            }
        });

        // Uses the same key as the provinces sort, read from each child list's first element. Both
        // lists started in the same order and the sort is stable, so both are permuted identically
        // and stay index-aligned.
        Collections.sort(childs, new Comparator<List<String>>() {
            @Override
            public int compare(List<String> arg0, List<String> arg1) {
                try {
                    // get(0) needs a non-empty child list. Every list built above starts with its
                    // label; an empty list would throw, be caught and compare as equal.
                    String str01 = "重庆市（渝） ".equals(arg0.get(0))?"C":PinyinHelper
                            .toHanyuPinyinStringArray(arg0.get(0).charAt(0), format)[0];
                    String str02 = "重庆市（渝） ".equals(arg1.get(0))?"C":PinyinHelper
                            .toHanyuPinyinStringArray(arg1.get(0).charAt(0), format)[0];
                    return str01.charAt(0) - str02.charAt(0);
                } catch (Exception e) {
                }
                return 0;
            }
        });
        // Only the sorted labels reach the caller; the matching codes stay in childs at the same
        // index as each label.
        data.addAll(provinces);
    }
}
