/*
 * Builds Chinese licence-plate prefixes grouped by province-level region, as region labels plus
 * the prefixes under each label. collectProvinces rebuilds two shared static lists on every call.
 * provinceNames holds one label per region. plateGroups holds one list per region, whose element 0
 * is that same label followed by its prefixes. Both lists are sorted by the uppercase pinyin
 * initial of each label, with Chongqing pinned to C, and the sorted labels are appended to the
 * caller's list. Both lists are filled in the same order and sorted by the same key, so index i in
 * one matches index i in the other.
 */
package com.melnefen.kqservicecar.view.slideview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**车牌省市*/
public class PlateProvinces {

    /**
     * One label per region. After collectProvinces it is sorted by pinyin initial and has the same
     * length and order as plateGroups, so a position chosen here can index plateGroups directly.
     */
    public static List<String> provinceNames = new ArrayList<>();
    /**
     * One list per region, parallel to provinceNames. Element 0 repeats the region label exactly
     * as stored there, and elements 1 onward are the plate prefixes in the order they were added.
     * Only the outer list is sorted; the prefixes inside a group keep their insertion order.
     */
    public static List<List<String>> plateGroups = new ArrayList<>();

    // 按照字母顺序进行排序
    public static void collectProvinces(List<String> list) {
        // Clearing first makes each call rebuild the data instead of adding a second copy. clear()
        // keeps the same list objects, so code already holding a reference to these static lists
        // sees them emptied and refilled in place.
        provinceNames.clear();
        plateGroups.clear();
        // 将众多汉字按照不同的省市进行分组
        provinceNames.add("北京市（京） ");
        List<String> bjGroup = new ArrayList<>();
        bjGroup.add("北京市（京） ");
        bjGroup.add("京A");
        bjGroup.add("京B");
        bjGroup.add("京C");
        bjGroup.add("京E");
        bjGroup.add("京F");
        bjGroup.add("京G");
        bjGroup.add("京H");
        bjGroup.add("京J");
        bjGroup.add("京K");
        bjGroup.add("京L");
        bjGroup.add("京M");
        bjGroup.add("京N");
        bjGroup.add("京P");
        bjGroup.add("京Y");
        // Beijing's group ends up with 15 entries: the label at index 0 and 14 prefixes at indexes
        // 1 to 14, so prefix positions in every group start at 1.
        plateGroups.add(bjGroup);

        provinceNames.add("天津市（津） ");
        List<String> tjGroup = new ArrayList<>();
        tjGroup.add("天津市（津） ");
        tjGroup.add("津A");
        tjGroup.add("津B");
        tjGroup.add("津C");
        tjGroup.add("津D");
        tjGroup.add("津E");
        tjGroup.add("津F");
        tjGroup.add("津G");
        tjGroup.add("津H");
        tjGroup.add("津J");
        tjGroup.add("津K");
        tjGroup.add("津L");
        plateGroups.add(tjGroup);

        // Some labels carry a trailing space and some, like this one, do not. The spacing is part
        // of the stored string, so any equality check against these labels has to use it exactly.
        provinceNames.add("上海市（沪）");
        List<String> shGroup = new ArrayList<>();
        shGroup.add("上海市（沪）");
        shGroup.add("沪A");
        shGroup.add("沪B");
        shGroup.add("沪C");
        shGroup.add("沪D");
        shGroup.add("沪E");
        shGroup.add("沪F");
        shGroup.add("沪G");
        shGroup.add("沪H");
        shGroup.add("沪J");
        shGroup.add("沪K");
        shGroup.add("沪R");
        plateGroups.add(shGroup);

        // This exact string, with its trailing space, is what both comparators test for to force
        // Chongqing under C. Editing the label here without editing the comparators would drop
        // that override and leave the initial to the pinyin lookup of 重.
        provinceNames.add("重庆市（渝） ");
        List<String> yuGroup = new ArrayList<>();
        yuGroup.add("重庆市（渝） ");
        yuGroup.add("渝A");
        yuGroup.add("渝B");
        yuGroup.add("渝C");
        yuGroup.add("渝F");
        yuGroup.add("渝G");
        yuGroup.add("渝H");
        plateGroups.add(yuGroup);


        // Six labels share the initial H: 河北, 河南, 黑龙江, 湖南, 湖北 and 海南. They compare equal in the
        // sort, and because Collections.sort is stable they keep this insertion order relative to
        // one another.
        provinceNames.add("河北省（冀） ");
        List<String> jiGroup = new ArrayList<>();
        jiGroup.add("河北省（冀） ");
        jiGroup.add("冀A");
        jiGroup.add("冀B");
        jiGroup.add("冀C");
        jiGroup.add("冀D");
        jiGroup.add("冀E");
        jiGroup.add("冀F");
        jiGroup.add("冀G");
        jiGroup.add("冀H");
        jiGroup.add("冀J");
        jiGroup.add("冀R");
        jiGroup.add("冀T");
        plateGroups.add(jiGroup);

        provinceNames.add("河南省（豫） ");
        List<String> yuGroup2 = new ArrayList<>();
        yuGroup2.add("河南省（豫） ");
        yuGroup2.add("豫A");
        yuGroup2.add("豫B");
        yuGroup2.add("豫C");
        yuGroup2.add("豫D");
        yuGroup2.add("豫E");
        yuGroup2.add("豫F");
        yuGroup2.add("豫G");
        yuGroup2.add("豫H");
        yuGroup2.add("豫J");
        yuGroup2.add("豫K");
        yuGroup2.add("豫L");
        yuGroup2.add("豫M");
        yuGroup2.add("豫N");
        yuGroup2.add("豫P");
        yuGroup2.add("豫Q");
        yuGroup2.add("豫R");
        yuGroup2.add("豫S");
        yuGroup2.add("豫U");
        plateGroups.add(yuGroup2);

        provinceNames.add("云南省（云） ");
        List<String> yuGroup3 = new ArrayList<>();
        yuGroup3.add("云南省（云） ");
        yuGroup3.add("云A");
        yuGroup3.add("云B");
        yuGroup3.add("云C");
        yuGroup3.add("云D");
        yuGroup3.add("云E");
        yuGroup3.add("云F");
        yuGroup3.add("云G");
        yuGroup3.add("云H");
        yuGroup3.add("云J");
        yuGroup3.add("云K");
        yuGroup3.add("云L");
        yuGroup3.add("云M");
        yuGroup3.add("云N");
        yuGroup3.add("云P");
        yuGroup3.add("云Q");
        yuGroup3.add("云R");
        yuGroup3.add("云S");
        plateGroups.add(yuGroup3);

        provinceNames.add("辽宁省（辽）");
        List<String> liaoGroup = new ArrayList<>();
        liaoGroup.add("辽宁省（辽）");
        liaoGroup.add("辽A");
        liaoGroup.add("辽B");
        liaoGroup.add("辽C");
        liaoGroup.add("辽D");
        liaoGroup.add("辽E");
        liaoGroup.add("辽F");
        liaoGroup.add("辽G");
        liaoGroup.add("辽H");
        liaoGroup.add("辽J");
        liaoGroup.add("辽K");
        liaoGroup.add("辽L");
        liaoGroup.add("辽M");
        liaoGroup.add("辽N");
        liaoGroup.add("辽P");
        liaoGroup.add("辽V");
        plateGroups.add(liaoGroup);

        provinceNames.add("黑龙江省（黑）");
        List<String> heiGroup = new ArrayList<>();
        heiGroup.add("黑龙江省（黑）");
        heiGroup.add("黑A");
        heiGroup.add("黑B");
        heiGroup.add("黑C");
        heiGroup.add("黑D");
        heiGroup.add("黑E");
        heiGroup.add("黑F");
        heiGroup.add("黑G");
        heiGroup.add("黑H");
        heiGroup.add("黑J");
        heiGroup.add("黑K");
        heiGroup.add("黑L");
        heiGroup.add("黑M");
        heiGroup.add("黑N");
        heiGroup.add("黑P");
        heiGroup.add("黑R");
        plateGroups.add(heiGroup);

        provinceNames.add("湖南省（湘）");
        List<String> xiangGroup = new ArrayList<>();
        xiangGroup.add("湖南省（湘）");
        xiangGroup.add("湘A");
        xiangGroup.add("湘B");
        xiangGroup.add("湘C");
        xiangGroup.add("湘D");
        xiangGroup.add("湘E");
        xiangGroup.add("湘F");
        xiangGroup.add("湘G");
        xiangGroup.add("湘H");
        xiangGroup.add("湘J");
        xiangGroup.add("湘K");
        xiangGroup.add("湘L");
        xiangGroup.add("湘M");
        xiangGroup.add("湘N");
        xiangGroup.add("湘P");
        xiangGroup.add("湘U");
        plateGroups.add(xiangGroup);

        provinceNames.add("安徽省（皖） ");
        List<String> anGroup = new ArrayList<>();
        anGroup.add("安徽省（皖） ");
        anGroup.add("皖A");
        anGroup.add("皖B");
        anGroup.add("皖C");
        anGroup.add("皖D");
        anGroup.add("皖E");
        anGroup.add("皖F");
        anGroup.add("皖G");
        anGroup.add("皖H");
        anGroup.add("皖J");
        anGroup.add("皖K");
        anGroup.add("皖L");
        anGroup.add("皖M");
        anGroup.add("皖N");
        anGroup.add("皖P");
        anGroup.add("皖Q");
        anGroup.add("皖R");
        anGroup.add("皖S");
        plateGroups.add(anGroup);

        provinceNames.add("山东省（鲁）");
        List<String> luGroup = new ArrayList<>();
        luGroup.add("山东省（鲁）");
        luGroup.add("鲁A");
        luGroup.add("鲁B");
        luGroup.add("鲁C");
        luGroup.add("鲁D");
        luGroup.add("鲁E");
        luGroup.add("鲁F");
        luGroup.add("鲁G");
        luGroup.add("鲁H");
        luGroup.add("鲁J");
        luGroup.add("鲁K");
        luGroup.add("鲁L");
        luGroup.add("鲁M");
        luGroup.add("鲁N");
        luGroup.add("鲁P");
        luGroup.add("鲁Q");
        luGroup.add("鲁R");
        luGroup.add("鲁S");
        luGroup.add("鲁U");
        luGroup.add("鲁Y");
        luGroup.add("鲁W");
        plateGroups.add(luGroup);


        provinceNames.add("新疆维吾尔（新） ");
        List<String> xinGroup = new ArrayList<>();
        xinGroup.add("新疆维吾尔（新） ");
        xinGroup.add("新A");
        xinGroup.add("新B");
        xinGroup.add("新C");
        xinGroup.add("新D");
        xinGroup.add("新E");
        xinGroup.add("新F");
        xinGroup.add("新G");
        xinGroup.add("新H");
        xinGroup.add("新J");
        xinGroup.add("新K");
        xinGroup.add("新L");
        xinGroup.add("新M");
        xinGroup.add("新N");
        xinGroup.add("新P");
        xinGroup.add("新Q");
        xinGroup.add("新R");
        plateGroups.add(xinGroup);


        provinceNames.add("江苏省（苏） ");
        List<String> suGroup = new ArrayList<>();
        suGroup.add("江苏省（苏） ");
        suGroup.add("苏A");
        suGroup.add("苏B");
        suGroup.add("苏C");
        suGroup.add("苏D");
        suGroup.add("苏E");
        suGroup.add("苏F");
        suGroup.add("苏G");
        suGroup.add("苏H");
        suGroup.add("苏J");
        suGroup.add("苏K");
        suGroup.add("苏L");
        suGroup.add("苏M");
        suGroup.add("苏N");
        plateGroups.add(suGroup);

        provinceNames.add("浙江省（浙）");
        List<String> zheGroup = new ArrayList<>();
        zheGroup.add("浙江省（浙）");
        zheGroup.add("浙A");
        zheGroup.add("浙B");
        zheGroup.add("浙C");
        zheGroup.add("浙D");
        zheGroup.add("浙E");
        zheGroup.add("浙F");
        zheGroup.add("浙G");
        zheGroup.add("浙H");
        zheGroup.add("浙J");
        zheGroup.add("浙K");
        zheGroup.add("浙L");
        zheGroup.add("浙N");
        plateGroups.add(zheGroup);

        provinceNames.add("江西省（赣）");
        List<String> ganGroup = new ArrayList<>();
        ganGroup.add("江西省（赣）");
        ganGroup.add("赣A");
        ganGroup.add("赣B");
        ganGroup.add("赣C");
        ganGroup.add("赣D");
        ganGroup.add("赣E");
        ganGroup.add("赣F");
        ganGroup.add("赣G");
        ganGroup.add("赣H");
        ganGroup.add("赣J");
        ganGroup.add("赣K");
        ganGroup.add("赣L");
        plateGroups.add(ganGroup);

        provinceNames.add("湖北省（鄂）");
        List<String> eGroup = new ArrayList<>();
        eGroup.add("湖北省（鄂）");
        eGroup.add("鄂A");
        eGroup.add("鄂B");
        eGroup.add("鄂C");
        eGroup.add("鄂D");
        eGroup.add("鄂E");
        eGroup.add("鄂F");
        eGroup.add("鄂G");
        eGroup.add("鄂H");
        eGroup.add("鄂J");
        eGroup.add("鄂K");
        eGroup.add("鄂L");
        eGroup.add("鄂M");
        eGroup.add("鄂N");
        eGroup.add("鄂P");
        eGroup.add("鄂Q");
        eGroup.add("鄂R");
        eGroup.add("鄂S");
        plateGroups.add(eGroup);

        provinceNames.add("广西壮族（桂）");
        List<String> guiGroup = new ArrayList<>();
        guiGroup.add("广西壮族（桂）");
        guiGroup.add("桂A");
        guiGroup.add("桂B");
        guiGroup.add("桂C");
        guiGroup.add("桂D");
        guiGroup.add("桂E");
        guiGroup.add("桂F");
        guiGroup.add("桂G");
        guiGroup.add("桂H");
        guiGroup.add("桂J");
        guiGroup.add("桂K");
        guiGroup.add("桂M");
        guiGroup.add("桂L");
        guiGroup.add("桂N");
        guiGroup.add("桂P");
        guiGroup.add("桂Q");
        plateGroups.add(guiGroup);

        provinceNames.add("甘肃省（甘）");
        List<String> ganGroup2 = new ArrayList<>();
        ganGroup2.add("甘肃省（甘）");
        ganGroup2.add("甘A");
        ganGroup2.add("甘B");
        ganGroup2.add("甘C");
        ganGroup2.add("甘D");
        ganGroup2.add("甘E");
        ganGroup2.add("甘F");
        ganGroup2.add("甘G");
        ganGroup2.add("甘H");
        ganGroup2.add("甘J");
        ganGroup2.add("甘K");
        ganGroup2.add("甘L");
        ganGroup2.add("甘M");
        ganGroup2.add("甘N");
        ganGroup2.add("甘P");
        plateGroups.add(ganGroup2);

        provinceNames.add("山西省（晋）");
        List<String> jinGroup = new ArrayList<>();
        jinGroup.add("山西省（晋）");
        jinGroup.add("晋A");
        jinGroup.add("晋B");
        jinGroup.add("晋C");
        jinGroup.add("晋D");
        jinGroup.add("晋E");
        jinGroup.add("晋F");
        jinGroup.add("晋H");
        jinGroup.add("晋J");
        jinGroup.add("晋K");
        jinGroup.add("晋L");
        jinGroup.add("晋M");
        plateGroups.add(jinGroup);

        // Only the first character of a label is looked up, so 内蒙古 sorts under N from 内, not under
        // the abbreviation 蒙 in the parentheses. Likewise 西藏 sorts by 西.
        provinceNames.add("内蒙古（蒙）");
        List<String> mengGroup = new ArrayList<>();
        mengGroup.add("内蒙古（蒙）");
        mengGroup.add("蒙A");
        mengGroup.add("蒙B");
        mengGroup.add("蒙C");
        mengGroup.add("蒙D");
        mengGroup.add("蒙E");
        mengGroup.add("蒙F");
        mengGroup.add("蒙G");
        mengGroup.add("蒙H");
        mengGroup.add("蒙J");
        mengGroup.add("蒙K");
        mengGroup.add("蒙L");
        mengGroup.add("蒙M");
        plateGroups.add(mengGroup);

        provinceNames.add("陕西省（陕） ");
        List<String> shaanGroup = new ArrayList<>();
        shaanGroup.add("陕西省（陕） ");
        shaanGroup.add("陕A");
        shaanGroup.add("陕B");
        shaanGroup.add("陕C");
        shaanGroup.add("陕D");
        shaanGroup.add("陕E");
        shaanGroup.add("陕F");
        shaanGroup.add("陕G");
        shaanGroup.add("陕H");
        shaanGroup.add("陕J");
        shaanGroup.add("陕K");
        shaanGroup.add("陕V");
        plateGroups.add(shaanGroup);

        provinceNames.add("吉林省（吉）");
        List<String> jilinGroup = new ArrayList<>();
        jilinGroup.add("吉林省（吉）");
        jilinGroup.add("吉A");
        jilinGroup.add("吉B");
        jilinGroup.add("吉C");
        jilinGroup.add("吉D");
        jilinGroup.add("吉E");
        jilinGroup.add("吉F");
        jilinGroup.add("吉G");
        jilinGroup.add("吉H");
        jilinGroup.add("吉J");
        plateGroups.add(jilinGroup);

        provinceNames.add("福建省（闽）");
        List<String> minGroup = new ArrayList<>();
        minGroup.add("福建省（闽）");
        minGroup.add("闽A");
        minGroup.add("闽B");
        minGroup.add("闽C");
        minGroup.add("闽D");
        minGroup.add("闽E");
        minGroup.add("闽F");
        minGroup.add("闽G");
        minGroup.add("闽H");
        minGroup.add("闽J");
        minGroup.add("闽K");
        plateGroups.add(minGroup);

        provinceNames.add("贵州省（贵）");
        List<String> guiGroup2 = new ArrayList<>();
        guiGroup2.add("贵州省（贵）");
        guiGroup2.add("贵A");
        guiGroup2.add("贵B");
        guiGroup2.add("贵C");
        guiGroup2.add("贵D");
        guiGroup2.add("贵E");
        guiGroup2.add("贵F");
        guiGroup2.add("贵G");
        guiGroup2.add("贵H");
        guiGroup2.add("贵J");
        plateGroups.add(guiGroup2);

        // Guangdong has 24 prefixes after the label, 25 entries in all, more than any other group
        // here.
        provinceNames.add("广东省（粤）");
        List<String> yueGroup = new ArrayList<>();
        yueGroup.add("广东省（粤）");
        yueGroup.add("粤A");
        yueGroup.add("粤B");
        yueGroup.add("粤C");
        yueGroup.add("粤D");
        yueGroup.add("粤E");
        yueGroup.add("粤F");
        yueGroup.add("粤G");
        yueGroup.add("粤H");
        yueGroup.add("粤J");
        yueGroup.add("粤K");
        yueGroup.add("粤L");
        yueGroup.add("粤M");
        yueGroup.add("粤N");
        yueGroup.add("粤P");
        yueGroup.add("粤Q");
        yueGroup.add("粤R");
        yueGroup.add("粤S");
        yueGroup.add("粤T");
        yueGroup.add("粤U");
        yueGroup.add("粤V");
        yueGroup.add("粤W");
        yueGroup.add("粤X");
        yueGroup.add("粤Y");
        yueGroup.add("粤Z");
        plateGroups.add(yueGroup);

        provinceNames.add("青海省（青）");
        List<String> qinghaiGroup = new ArrayList<>();
        qinghaiGroup.add("青海省（青）");
        qinghaiGroup.add("青A");
        qinghaiGroup.add("青B");
        qinghaiGroup.add("青C");
        qinghaiGroup.add("青D");
        qinghaiGroup.add("青E");
        qinghaiGroup.add("青F");
        qinghaiGroup.add("青G");
        qinghaiGroup.add("青H");
        plateGroups.add(qinghaiGroup);

        provinceNames.add("西藏（藏）");
        List<String> zhanggagnGroup = new ArrayList<>();
        zhanggagnGroup.add("西藏（藏）");
        zhanggagnGroup.add("藏A");
        zhanggagnGroup.add("藏B");
        zhanggagnGroup.add("藏C");
        zhanggagnGroup.add("藏D");
        zhanggagnGroup.add("藏E");
        zhanggagnGroup.add("藏F");
        zhanggagnGroup.add("藏G");
        zhanggagnGroup.add("藏H");
        zhanggagnGroup.add("藏J");
        plateGroups.add(zhanggagnGroup);

        provinceNames.add("四川省（川）");
        List<String> chuangGroup = new ArrayList<>();
        chuangGroup.add("四川省（川）");
        chuangGroup.add("川A");
        chuangGroup.add("川B");
        chuangGroup.add("川C");
        chuangGroup.add("川D");
        chuangGroup.add("川E");
        chuangGroup.add("川F");
        chuangGroup.add("川H");
        chuangGroup.add("川J");
        chuangGroup.add("川K");
        chuangGroup.add("川L");
        chuangGroup.add("川M");
        chuangGroup.add("川Q");
        chuangGroup.add("川R");
        chuangGroup.add("川S");
        chuangGroup.add("川T");
        chuangGroup.add("川U");
        chuangGroup.add("川V");
        chuangGroup.add("川W");
        chuangGroup.add("川X");
        chuangGroup.add("川Y");
        chuangGroup.add("川Z");
        plateGroups.add(chuangGroup);

        provinceNames.add("宁夏回族（宁）");
        List<String> ningGroup = new ArrayList<>();
        ningGroup.add("宁夏回族（宁）");
        ningGroup.add("宁A");
        ningGroup.add("宁B");
        ningGroup.add("宁C");
        ningGroup.add("宁D");
        ningGroup.add("宁E");
        plateGroups.add(ningGroup);

        // Added last, at index 30 of the 31 entries in each list. As the last of the H labels, it
        // stays after the other five once the stable sort runs.
        provinceNames.add("海南省（琼）");
        List<String> qiongGroup = new ArrayList<>();
        qiongGroup.add("海南省（琼）");
        qiongGroup.add("琼A");
        qiongGroup.add("琼B");
        qiongGroup.add("琼C");
        qiongGroup.add("琼D");
        qiongGroup.add("琼E");
        plateGroups.add(qiongGroup);

        // 中文排序
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // Uppercase output makes each initial a letter from 'A' to 'Z', so subtracting two
        // initials orders them alphabetically. The same format object is used by both comparators.
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        // A raw Comparator over Object, so the casts in compare are unchecked. provinceNames holds
        // only Strings at this point.
        Collections.sort(provinceNames, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareNames((String) o1, (String) o2);
            }

            // Orders two labels by the first letter of the first pinyin reading of their first
            // character. Example: 安徽省 gives 'A' and 北京市 gives 'B', so the result is 'A' - 'B' = -1
            // and 安徽 sorts first. 河南 and 湖北 both give 'H' and return 0. toHanyuPinyinStringArray
            // can return several readings for one character and only index 0 is used, so Chongqing
            // is pinned to C instead of depending on which reading comes first.
            public int compareNames(String str1, String str2) {
                char letter1; // 两个首字母
                char letter2;
                try {
                    // 重庆按 C 排序
                    letter1 = ("重庆市（渝） ".equals(str1) ? "C" : PinyinHelper.toHanyuPinyinStringArray(str1.charAt(0), format)[0]).charAt(0);
                    // The check needs the trailing space to match the Chongqing label. Any other
                    // string falls through to the pinyin lookup.
                    letter2 = ("重庆市（渝） ".equals(str2) ? "C" : PinyinHelper.toHanyuPinyinStringArray(str2.charAt(0), format)[0]).charAt(0);
                } catch (Exception e) {
                    // Any exception during the lookup or indexing, such as a null or empty
                    // readings array, makes the pair compare equal instead of escaping from
                    // Collections.sort.
                    return 0;
                }
                // Both values are chars, so the difference fits in an int without overflow. Only
                // its sign matters to the sort.
                return letter1 - letter2;
            }
        });

        // Sorts the groups by the same key as the names, read from element 0 of each group. Both
        // lists were filled in the same order and Collections.sort is stable, so tied groups land
        // in the same order as tied names and the two lists stay index-aligned.
        Collections.sort(plateGroups, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareGroups((List<String>) o1, (List<String>) o2);
            }

            // Mirrors compareNames but takes each group's label from get(0). An empty group would
            // throw inside the try and compare equal to its partner.
            public int compareGroups(List<String> list1, List<String> list2) {
                char letter1; // 两个首字母
                char letter2;
                try {
                    letter1 = ("重庆市（渝） ".equals(list1.get(0)) ? "C" : PinyinHelper.toHanyuPinyinStringArray(list1.get(0).charAt(0), format)[0]).charAt(0);
                    letter2 = ("重庆市（渝） ".equals(list2.get(0)) ? "C" : PinyinHelper.toHanyuPinyinStringArray(list2.get(0).charAt(0), format)[0]).charAt(0);
                } catch (Exception e) {
                    return 0;
                }
                return letter1 - letter2;
            }
        });

        // Appends rather than replaces. The caller's list is not cleared, so passing the same list
        // twice yields each label twice. Only the sorted labels are copied out; the prefix groups
        // stay in the static plateGroups field.
        list.addAll(provinceNames);
    }
}
