/*
 * Holds integer lookup tables as public static final int arrays, some followed by int constants
 * that give positions inside them; a caller picks an array and reads ATTRS_n[ATTRS_n_INDEX_i] to
 * get one value. No methods are declared, and the arrays are built once, during static
 * initialization, when the class is first initialized. The index constants are compile-time
 * constants, so reading them does not trigger that initialization. Arrays are separate objects
 * even where their contents match, and a position constant fits only the array whose number it
 * carries. The array references cannot be reassigned, but their elements can, and any such write
 * is seen by every reader.
 */
package ui.attrs;

/**
 * 样式属性资源ID数组及其下标常量
 * 每个 ATTRS_n_INDEX_i 为数组 ATTRS_n 中对应属性的下标
 */
public final class ResourceIds {

    /**
     * Twenty-nine values, rising from first to last, with no position constants after it, so
     * readers index it with literals from 0 to 28. 2130968878 sits at 12 here, at 3 in ATTRS_11
     * and at 1 in ATTRS_21, so a position cannot be carried from one array to another.
     */
    public static final int[] ATTRS_1 = { 2130968637, 2130968644, 2130968645, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798,
            2130968799, 2130968837, 2130968853, 2130968854, 2130968878, 2130968966, 2130968973, 2130968979,
            2130968980, 2130968983, 2130968996, 2130969014, 2130969125, 2130969190, 2130969259, 2130969266,
            2130969267, 2130969353, 2130969356, 2130969458, 2130969468, };

    /**
     * The comma after the single value is legal Java and adds no element, so ATTRS_2.length is 1
     * and only index 0 is valid. The same value also opens ATTRS_40 and ATTRS_62, each its own
     * array.
     */
    public static final int[] ATTRS_2 = { 16842931, };

    /**
     * 16843071 is at position 0 here, at 11 in ATTRS_35 and at 3 in ATTRS_121. A one-element array
     * like this accepts only index 0, and index 1 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_3 = { 16843071, };

    /**
     * Empty but not null: ATTRS_4.length is 0, a for-each loop over it runs zero times, and any
     * index, including 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_4 = { };

    /**
     * Six values. Five of them (2130968637, 2130968644, 2130968966, 2130969356, 2130969468) also
     * appear in ATTRS_1, but 2130968755 does not. 2130969468 is last in both arrays, at position 5
     * here and 28 there.
     */
    public static final int[] ATTRS_5 = { 2130968637, 2130968644, 2130968755, 2130968966, 2130969356, 2130969468, };

    public static final int[] ATTRS_6 = { 2130968898, 2130969002, };

    /**
     * Like several arrays here, it mixes two ranges: one value near 16.8 million at position 0,
     * then seven above 2.13 billion, with each range in rising order.
     */
    public static final int[] ATTRS_7 = { 16842994, 2130968691, 2130968692, 2130969114, 2130969115, 2130969186, 2130969317, 2130969319, };

    /**
     * ATTRS_109 holds the same six values in the same order, yet the two are distinct objects.
     * ATTRS_8 == ATTRS_109 is false, java.util.Arrays.equals on them is true, and a write to one
     * leaves the other unchanged.
     */
    public static final int[] ATTRS_8 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533, };

    /**
     * 16843161 is at position 1 here, but it opens ATTRS_10 and is the only value in ATTRS_110.
     */
    public static final int[] ATTRS_9 = { 16842960, 16843161, };

    public static final int[] ATTRS_10 = { 16843161, 16843849, 16843850, 16843851, };

    /**
     * Eight values, with one constant for each position from 0 to 7. For example,
     * ATTRS_11[ATTRS_11_INDEX_3] reads 2130968878 and ATTRS_11[ATTRS_11_INDEX_7] reads 2130969347,
     * the last entry.
     */
    public static final int[] ATTRS_11 = { 16842964, 16843919, 16844096, 2130968878, 2130968899, 2130969104, 2130969105, 2130969347, };

    /**
     * These are compile-time constants: javac copies the number into each caller. Changing one
     * here has no effect on a caller until that caller is recompiled, and reading one neither
     * starts class initialization nor builds the arrays.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_11_INDEX_7 = 7;

    /**
     * The four values skip 2130969343, which would fall between 2130969342 and 2130969344; that
     * value appears instead at position 9 of ATTRS_72.
     */
    public static final int[] ATTRS_12 = { 2130969341, 2130969342, 2130969344, 2130969345, };

    /**
     * Both positions have constants. ATTRS_13[ATTRS_13_INDEX_1] reads 2130969102, and because the
     * length is 2, the highest constant plus one equals ATTRS_13.length.
     */
    public static final int[] ATTRS_13 = { 2130969101, 2130969102, };

    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_1 = 1;

    public static final int[] ATTRS_14 = { 16843033, 2130969332, 2130969456, 2130969457, };

    /**
     * 16843074 is at position 0 here and at position 2 in ATTRS_112.
     */
    public static final int[] ATTRS_15 = { 16843074, 2130969452, 2130969453, 2130969454, };

    /**
     * All seven values are in the lower range. 16842804 at 0 also opens ATTRS_17, ATTRS_26,
     * ATTRS_77, ATTRS_119 and ATTRS_121.
     */
    public static final int[] ATTRS_16 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667, };

    /**
     * Twenty-two values with no constants. Its last two, 2130969396 and 2130969436, are also the
     * last two of ATTRS_116, where they sit at 14 and 15 rather than 20 and 21.
     */
    public static final int[] ATTRS_17 = { 16842804, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968862, 2130968863,
            2130968864, 2130968865, 2130968867, 2130968868, 2130968869, 2130968870, 2130968881, 2130968922,
            2130968944, 2130968953, 2130969037, 2130969107, 2130969396, 2130969436, };

    /**
     * 127 values, so valid indices run from 0 to 126. Two lower-range values open it, and no
     * constants follow, which leaves callers to count positions by hand. Its entry 2130968979 is
     * also at position 15 of ATTRS_1.
     */
    public static final int[] ATTRS_18 = { 16842839, 16842926, 2130968576, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
            2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968630,
            2130968667, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968694, 2130968695,
            2130968710, 2130968719, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768,
            2130968769, 2130968776, 2130968777, 2130968784, 2130968809, 2130968850, 2130968851, 2130968852,
            2130968855, 2130968857, 2130968872, 2130968873, 2130968875, 2130968876, 2130968877, 2130968979,
            2130968994, 2130969110, 2130969111, 2130969112, 2130969113, 2130969116, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969237, 2130969238,
            2130969239, 2130969258, 2130969260, 2130969273, 2130969275, 2130969276, 2130969277, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969329, 2130969330, 2130969363, 2130969407, 2130969409,
            2130969410, 2130969411, 2130969413, 2130969414, 2130969415, 2130969416, 2130969431, 2130969432,
            2130969470, 2130969471, 2130969472, 2130969473, 2130969503, 2130969512, 2130969513, 2130969514,
            2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, };

    /**
     * Seven values, with constants 0 to 6 covering every position, so ATTRS_19_INDEX_6 names the
     * last entry, 2130969501.
     */
    public static final int[] ATTRS_19 = { 2130968638, 2130968648, 2130968650, 2130968981, 2130969158, 2130969220, 2130969501, };

    public static final int ATTRS_19_INDEX_0 = 0;
    public static final int ATTRS_19_INDEX_1 = 1;
    public static final int ATTRS_19_INDEX_2 = 2;
    public static final int ATTRS_19_INDEX_3 = 3;
    public static final int ATTRS_19_INDEX_4 = 4;
    public static final int ATTRS_19_INDEX_5 = 5;
    public static final int ATTRS_19_INDEX_6 = 6;

    /**
     * Nine values and no constants; 16843065 at 0 is the only lower-range entry.
     */
    public static final int[] ATTRS_20 = { 16843065, 2130968971, 2130968997, 2130969167, 2130969310, 2130969312, 2130969480, 2130969483,
            2130969485, };

    /**
     * Eleven values with constants 0 to 10. Its last three, at positions 8, 9 and 10, are exactly
     * the contents of ATTRS_54, where the same values sit at 0, 1 and 2. So ATTRS_21_INDEX_8 and
     * ATTRS_54_INDEX_0 reach the same number through different arrays.
     */
    public static final int[] ATTRS_21 = { 2130968646, 2130968878, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968974,
            2130969231, 2130969233, 2130969234, };

    public static final int ATTRS_21_INDEX_0 = 0;
    public static final int ATTRS_21_INDEX_1 = 1;
    public static final int ATTRS_21_INDEX_2 = 2;
    public static final int ATTRS_21_INDEX_3 = 3;
    public static final int ATTRS_21_INDEX_4 = 4;
    public static final int ATTRS_21_INDEX_5 = 5;
    public static final int ATTRS_21_INDEX_6 = 6;
    public static final int ATTRS_21_INDEX_7 = 7;
    public static final int ATTRS_21_INDEX_8 = 8;
    public static final int ATTRS_21_INDEX_9 = 9;
    public static final int ATTRS_21_INDEX_10 = 10;

    /**
     * Twelve values. Its first two, 2130968646 and 2130968878, match the first two of ATTRS_21, so
     * indices 0 and 1 give equal values in both arrays; from position 2 on, they differ.
     */
    public static final int[] ATTRS_22 = { 2130968646, 2130968878, 2130969006, 2130969009, 2130969011, 2130969012, 2130969015, 2130969027,
            2130969028, 2130969029, 2130969036, 2130969165, };

    /**
     * Thirteen values, while the constants below stop at 11. Position 11 holds 2130969304 and
     * position 12 holds 2130969307, the pair that makes up ATTRS_75.
     */
    public static final int[] ATTRS_23 = { 16843840, 2130968646, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968663,
            2130968664, 2130968665, 2130968961, 2130969304, 2130969307, };

    public static final int ATTRS_23_INDEX_0 = 0;
    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_2 = 2;
    public static final int ATTRS_23_INDEX_3 = 3;
    public static final int ATTRS_23_INDEX_4 = 4;
    public static final int ATTRS_23_INDEX_5 = 5;
    public static final int ATTRS_23_INDEX_6 = 6;
    public static final int ATTRS_23_INDEX_7 = 7;
    public static final int ATTRS_23_INDEX_8 = 8;
    public static final int ATTRS_23_INDEX_9 = 9;
    public static final int ATTRS_23_INDEX_10 = 10;
    public static final int ATTRS_23_INDEX_11 = 11;

    public static final int[] ATTRS_24 = { 2130968618, };

    /**
     * Thirteen values, of which only position 3 has a constant below; ATTRS_25[ATTRS_25_INDEX_3]
     * reads 2130968699.
     */
    public static final int[] ATTRS_25 = { 16843071, 16843072, 2130968698, 2130968699, 2130968700, 2130968702, 2130968703, 2130968704,
            2130968800, 2130968801, 2130968803, 2130968804, 2130968806, };

    /**
     * The constant is just the number 3, so using it on ATTRS_26 instead gives 16842923, not
     * 2130968699.
     */
    public static final int ATTRS_25_INDEX_3 = 3;

    /**
     * Forty-two values, indices 0 to 41. The constants below cover 0, 1, 3 through 37 and 39
     * through 41. Position 2 holds 16842904 and position 38 holds 2130969307, and those two are
     * reached only with literal indices.
     */
    public static final int[] ATTRS_26 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968713, 2130968714,
            2130968717, 2130968718, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726,
            2130968727, 2130968728, 2130968729, 2130968730, 2130968735, 2130968736, 2130968737, 2130968739,
            2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968890,
            2130968972, 2130968984, 2130968988, 2130969284, 2130969304, 2130969307, 2130969314, 2130969433,
            2130969437, };

    public static final int ATTRS_26_INDEX_0 = 0;
    public static final int ATTRS_26_INDEX_1 = 1;
    public static final int ATTRS_26_INDEX_3 = 3;
    public static final int ATTRS_26_INDEX_4 = 4;
    public static final int ATTRS_26_INDEX_5 = 5;
    public static final int ATTRS_26_INDEX_6 = 6;
    public static final int ATTRS_26_INDEX_7 = 7;
    public static final int ATTRS_26_INDEX_8 = 8;
    public static final int ATTRS_26_INDEX_9 = 9;
    public static final int ATTRS_26_INDEX_10 = 10;
    public static final int ATTRS_26_INDEX_11 = 11;
    public static final int ATTRS_26_INDEX_12 = 12;
    public static final int ATTRS_26_INDEX_13 = 13;
    public static final int ATTRS_26_INDEX_14 = 14;
    public static final int ATTRS_26_INDEX_15 = 15;
    public static final int ATTRS_26_INDEX_16 = 16;
    public static final int ATTRS_26_INDEX_17 = 17;
    public static final int ATTRS_26_INDEX_18 = 18;
    public static final int ATTRS_26_INDEX_19 = 19;
    public static final int ATTRS_26_INDEX_20 = 20;
    public static final int ATTRS_26_INDEX_21 = 21;
    public static final int ATTRS_26_INDEX_22 = 22;
    public static final int ATTRS_26_INDEX_23 = 23;
    public static final int ATTRS_26_INDEX_24 = 24;
    public static final int ATTRS_26_INDEX_25 = 25;
    public static final int ATTRS_26_INDEX_26 = 26;
    public static final int ATTRS_26_INDEX_27 = 27;
    public static final int ATTRS_26_INDEX_28 = 28;
    public static final int ATTRS_26_INDEX_29 = 29;
    public static final int ATTRS_26_INDEX_30 = 30;
    public static final int ATTRS_26_INDEX_31 = 31;
    public static final int ATTRS_26_INDEX_32 = 32;
    public static final int ATTRS_26_INDEX_33 = 33;
    public static final int ATTRS_26_INDEX_34 = 34;
    public static final int ATTRS_26_INDEX_35 = 35;
    public static final int ATTRS_26_INDEX_36 = 36;
    public static final int ATTRS_26_INDEX_37 = 37;
    public static final int ATTRS_26_INDEX_39 = 39;
    public static final int ATTRS_26_INDEX_40 = 40;
    public static final int ATTRS_26_INDEX_41 = 41;

    /**
     * Seven values, constants 0 to 6. 2130969302 and 2130969321 sit at 4 and 6 here but at 1 and 2
     * in ATTRS_69, so ATTRS_27_INDEX_4 and ATTRS_69_INDEX_1 point at the same number.
     */
    public static final int[] ATTRS_27 = { 2130968712, 2130968731, 2130968732, 2130968733, 2130969302, 2130969320, 2130969321, };

    public static final int ATTRS_27_INDEX_0 = 0;
    public static final int ATTRS_27_INDEX_1 = 1;
    public static final int ATTRS_27_INDEX_2 = 2;
    public static final int ATTRS_27_INDEX_3 = 3;
    public static final int ATTRS_27_INDEX_4 = 4;
    public static final int ATTRS_27_INDEX_5 = 5;
    public static final int ATTRS_27_INDEX_6 = 6;

    public static final int[] ATTRS_28 = { 2130968998, 2130969000, 2130969001, };

    public static final int[] ATTRS_29 = { 2130968744, 2130968747, };

    public static final int ATTRS_29_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_1 = 1;

    /**
     * 2130969150 sits at position 1 here and is the only value of ATTRS_95, so
     * ATTRS_30[ATTRS_30_INDEX_1] equals ATTRS_95[ATTRS_95_INDEX_0].
     */
    public static final int[] ATTRS_30 = { 2130968745, 2130969150, 2130969303, };

    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_2 = 2;

    /**
     * Seventeen values and no constants. 2130969458 at position 14 is also in ATTRS_1 and
     * ATTRS_120.
     */
    public static final int[] ATTRS_31 = { 2130968759, 2130968760, 2130968807, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905,
            2130968906, 2130968907, 2130969161, 2130969293, 2130969295, 2130969348, 2130969458, 2130969459,
            2130969469, };

    public static final int[] ATTRS_32 = { 2130969045, 2130969046, };

    /**
     * 16843173 at position 0 also opens ATTRS_52, a two-entry array.
     */
    public static final int[] ATTRS_33 = { 16843173, 16843551, 16844359, 2130968619, 2130969033, };

    public static final int[] ATTRS_34 = { 16843015, 2130968689, 2130968696, 2130968697, };

    /**
     * Shares most of its values with ATTRS_38. It ends with 2130969504, which ATTRS_38 lacks,
     * while ATTRS_38 adds 16843189, 16843190 and 2130968849. Equal indices in the two arrays
     * therefore drift apart from position 13 on: 16843551 here, 16843189 there.
     */
    public static final int[] ATTRS_35 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968622, 2130968652,
            2130968653, 2130968654, 2130968706, 2130968789, 2130968790, 2130968861, 2130968924, 2130968925,
            2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933,
            2130968934, 2130968935, 2130968936, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942,
            2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054,
            2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062,
            2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070,
            2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
            2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
            2130969087, 2130969088, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
            2130969096, 2130969097, 2130969180, 2130969181, 2130969245, 2130969252, 2130969489, 2130969491,
            2130969504, };

    /**
     * Overlaps ATTRS_35, but it puts 16842965 through 16842969 right after its first value. It
     * ends with 2130969100, which neither ATTRS_35 nor ATTRS_38 contains.
     */
    public static final int[] ATTRS_36 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968652, 2130968653, 2130968654, 2130968706,
            2130968786, 2130968789, 2130968790, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928,
            2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936,
            2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969039, 2130969047, 2130969048,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
            2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
            2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
            2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
            2130969100, };

    public static final int[] ATTRS_37 = { 2130968792, 2130969256, };

    /**
     * Values rise from first to last here, as in ATTRS_35. The extra 2130968849 falls between
     * 2130968790 and 2130968861, so every later position is one higher than it would be without
     * it.
     */
    public static final int[] ATTRS_38 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968622, 2130968652, 2130968653, 2130968654, 2130968706, 2130968789, 2130968790, 2130968849,
            2130968861, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930,
            2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968938, 2130968939,
            2130968940, 2130968941, 2130968942, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051,
            2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
            2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
            2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
            2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
            2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969090, 2130969091, 2130969092,
            2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969180, 2130969181, 2130969245,
            2130969252, 2130969489, 2130969491, };

    public static final int[] ATTRS_39 = { 2130969032, 2130969346, };

    /**
     * Seven values, opening with 16842931, the sole entry of ATTRS_2.
     */
    public static final int[] ATTRS_40 = { 16842931, 2130969042, 2130969043, 2130969044, 2130969089, 2130969098, 2130969099, };

    public static final int[] ATTRS_41 = { 2130968629, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968838,
            2130968839, };

    public static final int[] ATTRS_42 = { 2130968627, 2130968628, 2130968651, 2130968762, 2130968866, 2130968960, 2130969328, 2130969440, };

    /**
     * Six values. The constants below name positions 0 and 2 through 5; position 1, holding
     * 2130968878, has none.
     */
    public static final int[] ATTRS_43 = { 2130968758, 2130968878, 2130968908, 2130968972, 2130969314, 2130969318, };

    public static final int ATTRS_43_INDEX_0 = 0;
    public static final int ATTRS_43_INDEX_2 = 2;
    public static final int ATTRS_43_INDEX_3 = 3;
    public static final int ATTRS_43_INDEX_4 = 4;
    public static final int ATTRS_43_INDEX_5 = 5;

    /**
     * 2130968655 is first here and is the only entry of ATTRS_46, so ATTRS_44_INDEX_0 and
     * ATTRS_46_INDEX_0 give the same number. Applying ATTRS_44_INDEX_1 to ATTRS_46 throws
     * ArrayIndexOutOfBoundsException because that array has length 1.
     */
    public static final int[] ATTRS_44 = { 2130968655, 2130968656, };

    public static final int ATTRS_44_INDEX_0 = 0;
    public static final int ATTRS_44_INDEX_1 = 1;

    /**
     * Seventeen values. The constants cover 0 to 12, 15 and 16, while positions 13 and 14 hold
     * 2130969304 and 2130969307. Position 4 holds 2130968878.
     */
    public static final int[] ATTRS_45 = { 16842766, 2130968646, 2130968647, 2130968666, 2130968878, 2130968890, 2130968915, 2130968916,
            2130968972, 2130968982, 2130969160, 2130969265, 2130969284, 2130969304, 2130969307, 2130969314,
            2130969498, };

    public static final int ATTRS_45_INDEX_0 = 0;
    public static final int ATTRS_45_INDEX_1 = 1;
    public static final int ATTRS_45_INDEX_2 = 2;
    public static final int ATTRS_45_INDEX_3 = 3;
    public static final int ATTRS_45_INDEX_4 = 4;
    public static final int ATTRS_45_INDEX_5 = 5;
    public static final int ATTRS_45_INDEX_6 = 6;
    public static final int ATTRS_45_INDEX_7 = 7;
    public static final int ATTRS_45_INDEX_8 = 8;
    public static final int ATTRS_45_INDEX_9 = 9;
    public static final int ATTRS_45_INDEX_10 = 10;
    public static final int ATTRS_45_INDEX_11 = 11;
    public static final int ATTRS_45_INDEX_12 = 12;
    public static final int ATTRS_45_INDEX_15 = 15;
    public static final int ATTRS_45_INDEX_16 = 16;

    public static final int[] ATTRS_46 = { 2130968655, };

    public static final int ATTRS_46_INDEX_0 = 0;

    public static final int[] ATTRS_47 = { 2130969023, 2130969108, };

    public static final int ATTRS_47_INDEX_0 = 0;
    public static final int ATTRS_47_INDEX_1 = 1;

    /**
     * Seven consecutive numbers, 2130968945 to 2130968951, so here each value equals 2130968945
     * plus its index; no constants go with it.
     */
    public static final int[] ATTRS_48 = { 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, };

    /**
     * Ten values. 2130968953 at position 7 is also in ATTRS_17 and ATTRS_116.
     */
    public static final int[] ATTRS_49 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968943, 2130968952, 2130968953, 2130968954,
            2130969496, };

    /**
     * Three values with constants 0, 1 and 2: two lower-range entries, then 2130968957.
     */
    public static final int[] ATTRS_50 = { 16843017, 16843264, 2130968957, };

    public static final int ATTRS_50_INDEX_0 = 0;
    public static final int ATTRS_50_INDEX_1 = 1;
    public static final int ATTRS_50_INDEX_2 = 2;

    public static final int[] ATTRS_51 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051, };

    public static final int[] ATTRS_52 = { 16843173, 16844052, };

    public static final int[] ATTRS_53 = { 2130968621, 2130968683, 2130968808, 2130968828, 2130969229, 2130969285, 2130969287, 2130969291,
            2130969506, };

    /**
     * The same three values as positions 8 to 10 of ATTRS_21, but here their constants are 0 to 2.
     */
    public static final int[] ATTRS_54 = { 2130969231, 2130969233, 2130969234, };

    public static final int ATTRS_54_INDEX_0 = 0;
    public static final int ATTRS_54_INDEX_1 = 1;
    public static final int ATTRS_54_INDEX_2 = 2;

    /**
     * Eighteen values. Entries 1 through 11, from 16843552 to 16843840, are also the whole of
     * ATTRS_122, so ATTRS_55[i + 1] equals ATTRS_122[i] for i from 0 to 10.
     */
    public static final int[] ATTRS_55 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968830, 2130968959, 2130969180, 2130969182, 2130969489, 2130969491, };

    /**
     * Twenty values. Its first sixteen match ATTRS_58 position for position. It lacks 16843552 and
     * 16843553 from ATTRS_55, so its positions differ from that array from index 1 on.
     */
    public static final int[] ATTRS_56 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968830, 2130968959, 2130969180, 2130969182, 2130969489, 2130969491, 2130969508,
            2130969509, 2130969510, 2130969511, };

    public static final int[] ATTRS_57 = { 2130968830, 2130968861, 2130968959, 2130969030, 2130969182, 2130969245, 2130969247, 2130969248,
            2130969249, 2130969250, 2130969322, 2130969489, };

    /**
     * Twenty values. The last four are shifted by one against ATTRS_56: 2130969508 is at 16 in
     * ATTRS_56 but at 17 here, and 2130969507 at 16 here does not occur in ATTRS_56.
     */
    public static final int[] ATTRS_58 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968830, 2130968959, 2130969180, 2130969182, 2130969489, 2130969491, 2130969507,
            2130969508, 2130969509, 2130969510, };

    /**
     * Ten values. It opens with 2130968959 and 2130969182, which sit at positions 11 and 13 in
     * both ATTRS_56 and ATTRS_58.
     */
    public static final int[] ATTRS_59 = { 2130968959, 2130969182, 2130969183, 2130969184, 2130969222, 2130969224, 2130969225, 2130969493,
            2130969494, 2130969495, };

    /**
     * Lower-range values occupy positions 0 to 8, and the rest are above two billion; no constants
     * follow.
     */
    public static final int[] ATTRS_60 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968652, 2130968653, 2130968654, 2130968706, 2130968789, 2130968790, 2130969047, 2130969048,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
            2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
            2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
            2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969079, 2130969080, 2130969081,
            2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969090,
            2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969159,
            2130969163, 2130969166, 2130969170, };

    /**
     * Nine values. 16842948 at position 1 is the first value of ATTRS_35, ATTRS_36, ATTRS_38 and
     * ATTRS_60.
     */
    public static final int[] ATTRS_61 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968854, 2130968856, 2130969164, 2130969313, };

    public static final int[] ATTRS_62 = { 16842931, 16842996, 16842997, 16843137, };

    public static final int[] ATTRS_63 = { 2130968995, 2130968999, };

    public static final int[] ATTRS_64 = { 16843436, 16843437, };

    /**
     * Four consecutive values, 2130968639 to 2130968642, so each value is 2130968639 plus its
     * index.
     */
    public static final int[] ATTRS_65 = { 2130968639, 2130968640, 2130968641, 2130968642, };

    /**
     * Five consecutive values, 2130969127 to 2130969131. ATTRS_120 holds 2130969125 and
     * 2130969126, just below this run.
     */
    public static final int[] ATTRS_66 = { 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, };

    /**
     * A single value with a single constant, so ATTRS_67_INDEX_0 is the only valid index. 16843296
     * also sits at position 2 of ATTRS_101.
     */
    public static final int[] ATTRS_67 = { 16843296, };

    public static final int ATTRS_67_INDEX_0 = 0;

    /**
     * Twenty-one values. The constants cover 0 to 16, 19 and 20. Positions 17 and 18 hold
     * 2130969304 and 2130969307, and position 8 holds 2130968816, the number ATTRS_102 steps over.
     */
    public static final int[] ATTRS_68 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968646, 2130968647, 2130968816,
            2130968878, 2130968983, 2130968985, 2130968986, 2130968987, 2130968989, 2130968990, 2130969284,
            2130969304, 2130969307, 2130969349, 2130969350, };

    public static final int ATTRS_68_INDEX_0 = 0;
    public static final int ATTRS_68_INDEX_1 = 1;
    public static final int ATTRS_68_INDEX_2 = 2;
    public static final int ATTRS_68_INDEX_3 = 3;
    public static final int ATTRS_68_INDEX_4 = 4;
    public static final int ATTRS_68_INDEX_5 = 5;
    public static final int ATTRS_68_INDEX_6 = 6;
    public static final int ATTRS_68_INDEX_7 = 7;
    public static final int ATTRS_68_INDEX_8 = 8;
    public static final int ATTRS_68_INDEX_9 = 9;
    public static final int ATTRS_68_INDEX_10 = 10;
    public static final int ATTRS_68_INDEX_11 = 11;
    public static final int ATTRS_68_INDEX_12 = 12;
    public static final int ATTRS_68_INDEX_13 = 13;
    public static final int ATTRS_68_INDEX_14 = 14;
    public static final int ATTRS_68_INDEX_15 = 15;
    public static final int ATTRS_68_INDEX_16 = 16;
    public static final int ATTRS_68_INDEX_19 = 19;
    public static final int ATTRS_68_INDEX_20 = 20;

    /**
     * Its first value, 2130968711, is one below the first value of ATTRS_27, 2130968712, so the
     * two arrays differ at index 0 even though they share their later numbers.
     */
    public static final int[] ATTRS_69 = { 2130968711, 2130969302, 2130969321, };

    public static final int ATTRS_69_INDEX_0 = 0;
    public static final int ATTRS_69_INDEX_1 = 1;
    public static final int ATTRS_69_INDEX_2 = 2;

    /**
     * Ten values. Constants name positions 1 to 4 and 6 to 9, which leaves 16843277 at 0 and
     * 2130969209 at 5. Its last value, 2130969524, is still below Integer.MAX_VALUE (2147483647)
     * by 16514123, so these literals fit in int.
     */
    public static final int[] ATTRS_70 = { 16843277, 2130968840, 2130968841, 2130968842, 2130968843, 2130969209, 2130969274, 2130969522,
            2130969523, 2130969524, };

    public static final int ATTRS_70_INDEX_1 = 1;
    public static final int ATTRS_70_INDEX_2 = 2;
    public static final int ATTRS_70_INDEX_3 = 3;
    public static final int ATTRS_70_INDEX_4 = 4;
    public static final int ATTRS_70_INDEX_6 = 6;
    public static final int ATTRS_70_INDEX_7 = 7;
    public static final int ATTRS_70_INDEX_8 = 8;
    public static final int ATTRS_70_INDEX_9 = 9;

    /**
     * Ten values. Its first four, 16843191 to 16843194, are positions 1 to 4 of ATTRS_68, so
     * ATTRS_71_INDEX_0 and ATTRS_68_INDEX_1 reach the same number.
     */
    public static final int[] ATTRS_71 = { 16843191, 16843192, 16843193, 16843194, 2130969007, 2130969016, 2130969017, 2130969024,
            2130969025, 2130969029, };

    public static final int ATTRS_71_INDEX_0 = 0;
    public static final int ATTRS_71_INDEX_1 = 1;
    public static final int ATTRS_71_INDEX_2 = 2;
    public static final int ATTRS_71_INDEX_3 = 3;
    public static final int ATTRS_71_INDEX_4 = 4;
    public static final int ATTRS_71_INDEX_5 = 5;
    public static final int ATTRS_71_INDEX_6 = 6;
    public static final int ATTRS_71_INDEX_7 = 7;
    public static final int ATTRS_71_INDEX_8 = 8;
    public static final int ATTRS_71_INDEX_9 = 9;

    /**
     * Twelve values. The constants cover 0 to 6, 10 and 11. Positions 7 and 8 hold 2130969304 and
     * 2130969307, and position 9 holds 2130969343.
     */
    public static final int[] ATTRS_72 = { 16843237, 2130968701, 2130968713, 2130968715, 2130968716, 2130968717, 2130969284, 2130969304,
            2130969307, 2130969343, 2130969349, 2130969350, };

    public static final int ATTRS_72_INDEX_0 = 0;
    public static final int ATTRS_72_INDEX_1 = 1;
    public static final int ATTRS_72_INDEX_2 = 2;
    public static final int ATTRS_72_INDEX_3 = 3;
    public static final int ATTRS_72_INDEX_4 = 4;
    public static final int ATTRS_72_INDEX_5 = 5;
    public static final int ATTRS_72_INDEX_6 = 6;
    public static final int ATTRS_72_INDEX_10 = 10;
    public static final int ATTRS_72_INDEX_11 = 11;

    /**
     * ATTRS_74 below has the same two values and the same constants, yet it is a separate object;
     * a write through one leaves the other as it was.
     */
    public static final int[] ATTRS_73 = { 2130968696, 2130969499, };

    public static final int ATTRS_73_INDEX_0 = 0;
    public static final int ATTRS_73_INDEX_1 = 1;

    public static final int[] ATTRS_74 = { 2130968696, 2130969499, };

    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;

    /**
     * This pair recurs, adjacent and in this order, inside ATTRS_23, ATTRS_26, ATTRS_45, ATTRS_68,
     * ATTRS_72, ATTRS_89, ATTRS_103 and ATTRS_118. Its starting position varies: 7 in ATTRS_72 and
     * ATTRS_103, 11 in ATTRS_23, 37 in ATTRS_26 and 53 in ATTRS_118.
     */
    public static final int[] ATTRS_75 = { 2130969304, 2130969307, };

    public static final int ATTRS_75_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_1 = 1;

    /**
     * Differs from ATTRS_77 only at position 0, with 16843958 here and 16842804 there. Indices 1
     * and 2 give 16844159 and 2130969107 in both.
     */
    public static final int[] ATTRS_76 = { 16843958, 16844159, 2130969107, };

    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_76_INDEX_2 = 2;

    public static final int[] ATTRS_77 = { 16842804, 16844159, 2130969107, };

    public static final int ATTRS_77_INDEX_0 = 0;
    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_2 = 2;

    public static final int[] ATTRS_78 = { 2130968746, 2130969031, };

    public static final int[] ATTRS_79 = { 2130969189, };

    public static final int ATTRS_79_INDEX_0 = 0;

    /**
     * Six lower-range values. 16842766 and 16842960 at 0 and 1 are also at positions 1 and 2 of
     * ATTRS_81.
     */
    public static final int[] ATTRS_80 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232, };

    /**
     * Twenty-three values with no constants; lower-range values run through position 12.
     */
    public static final int[] ATTRS_81 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968620, 2130968793,
            2130968989, 2130968990, 2130969221, 2130969311, 2130969475, };

    public static final int[] ATTRS_82 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969264, 2130969351, };

    /**
     * Six consecutive values, 2130969171 to 2130969176, so each value is 2130969171 plus its
     * index.
     */
    public static final int[] ATTRS_83 = { 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, };

    public static final int[] ATTRS_84 = { 2130968622, 2130968861, 2130969179, 2130969181, 2130969245, 2130969489, };

    public static final int[] ATTRS_85 = { 2130969223, 2130969226, };

    public static final int[] ATTRS_86 = { 2130968625, 2130968829, 2130969039, 2130969177, 2130969180, 2130969315, };

    public static final int[] ATTRS_87 = { 2130968844, 2130969040, };

    public static final int[] ATTRS_88 = { 2130969393, 2130969394, 2130969395, };

    /**
     * Twenty-three values, ending with the 2130969304, 2130969307 pair at positions 21 and 22; no
     * constants.
     */
    public static final int[] ATTRS_89 = { 16842964, 16842973, 16843039, 2130968878, 2130968965, 2130969006, 2130969008, 2130969010,
            2130969011, 2130969012, 2130969013, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020,
            2130969021, 2130969022, 2130969026, 2130969029, 2130969165, 2130969304, 2130969307, };

    public static final int[] ATTRS_90 = { 2130968743, 2130969392, };

    /**
     * Twelve values. The first three, 2130968858 to 2130968860, are consecutive, and so are the
     * last three, 2130969476 to 2130969478.
     */
    public static final int[] ATTRS_91 = { 2130968858, 2130968859, 2130968860, 2130969106, 2130969155, 2130969162, 2130969185, 2130969207,
            2130969227, 2130969476, 2130969477, 2130969478, };

    public static final int[] ATTRS_92 = { 16843126, 16843465, 2130969228, };

    public static final int[] ATTRS_93 = { 2130969340, };

    public static final int[] ATTRS_94 = { 16842972, 16843551, 2130969078, 2130969180, 2130969504, };

    public static final int[] ATTRS_95 = { 2130969150, };

    public static final int ATTRS_95_INDEX_0 = 0;

    public static final int[] ATTRS_96 = { 2130969168, 2130969500, };

    public static final int[] ATTRS_97 = { 2130969230, 2130969236, };

    public static final int[] ATTRS_98 = { 16842948, 16842987, 16842993, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921,
            2130969041, 2130969283, 2130969327, 2130969333, };

    public static final int[] ATTRS_99 = { 2130969003, };

    public static final int[] ATTRS_100 = { 2130968662, };

    public static final int ATTRS_100_INDEX_0 = 0;

    /**
     * Seventeen values. 2130968748 at position 4 is also at position 25 of ATTRS_26.
     */
    public static final int[] ATTRS_101 = { 16842970, 16843039, 16843296, 16843364, 2130968748, 2130968785, 2130968845, 2130968962,
            2130968991, 2130969038, 2130969270, 2130969271, 2130969296, 2130969297, 2130969352, 2130969360,
            2130969505, };

    /**
     * Ten values with constants 0 to 9. They run from 2130968811 to 2130968821 but step over
     * 2130968816, so the value minus 2130968811 equals the index only for positions 0 to 4;
     * ATTRS_102[ATTRS_102_INDEX_5] reads 2130968817.
     */
    public static final int[] ATTRS_102 = { 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819,
            2130968820, 2130968821, };

    public static final int ATTRS_102_INDEX_0 = 0;
    public static final int ATTRS_102_INDEX_1 = 1;
    public static final int ATTRS_102_INDEX_2 = 2;
    public static final int ATTRS_102_INDEX_3 = 3;
    public static final int ATTRS_102_INDEX_4 = 4;
    public static final int ATTRS_102_INDEX_5 = 5;
    public static final int ATTRS_102_INDEX_6 = 6;
    public static final int ATTRS_102_INDEX_7 = 7;
    public static final int ATTRS_102_INDEX_8 = 8;
    public static final int ATTRS_102_INDEX_9 = 9;

    /**
     * Eleven values and no constants. 2130968800 to 2130968806 fill positions 0 to 6 without a
     * gap, while ATTRS_25 holds only 2130968800, 2130968801, 2130968803, 2130968804 and 2130968806
     * from that run.
     */
    public static final int[] ATTRS_103 = { 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130969304,
            2130969307, 2130969349, 2130969350, };

    /**
     * Twenty-two values, the first five in the lower range, with no constants.
     */
    public static final int[] ATTRS_104 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130968963, 2130968964, 2130969034, 2130969035,
            2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969449, 2130969450, 2130969451,
            2130969455, 2130969480, 2130969481, 2130969482, 2130969484, };

    public static final int[] ATTRS_105 = { 2130969324, 2130969325, 2130969326, };

    /**
     * Eight values with constants 0 to 7. 2130968646 and 2130968647 sit at 4 and 5 here, at 1 and
     * 2 in ATTRS_45 and ATTRS_126, and at 6 and 7 in ATTRS_68.
     */
    public static final int[] ATTRS_106 = { 16843039, 2130968611, 2130968623, 2130968643, 2130968646, 2130968647, 2130968878, 2130969156, };

    public static final int ATTRS_106_INDEX_0 = 0;
    public static final int ATTRS_106_INDEX_1 = 1;
    public static final int ATTRS_106_INDEX_2 = 2;
    public static final int ATTRS_106_INDEX_3 = 3;
    public static final int ATTRS_106_INDEX_4 = 4;
    public static final int ATTRS_106_INDEX_5 = 5;
    public static final int ATTRS_106_INDEX_6 = 6;
    public static final int ATTRS_106_INDEX_7 = 7;

    public static final int[] ATTRS_107 = { 16842930, 16843126, 16843131, 16843362, 2130969259, };

    /**
     * 2130968791 at position 1 is the first value of ATTRS_124.
     */
    public static final int[] ATTRS_108 = { 16842960, 2130968791, };

    /**
     * Holds the same elements as ATTRS_8 but is its own array, so editing either one in place does
     * not carry over to the other.
     */
    public static final int[] ATTRS_109 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533, };

    public static final int[] ATTRS_110 = { 16843161, };

    public static final int[] ATTRS_111 = { 2130968846, };

    /**
     * Fourteen values and no constants. 16843074 at position 2 is the first entry of ATTRS_15.
     */
    public static final int[] ATTRS_112 = { 16843044, 16843045, 16843074, 2130969316, 2130969331, 2130969361, 2130969362, 2130969364,
            2130969446, 2130969447, 2130969448, 2130969479, 2130969486, 2130969487, };

    public static final int[] ATTRS_113 = { 2130969499, };

    /**
     * Three lower-range values with constants 0 to 2. 16842994 at 1 is also first in ATTRS_7 and
     * second in ATTRS_128.
     */
    public static final int[] ATTRS_114 = { 16842754, 16842994, 16843087, };

    public static final int ATTRS_114_INDEX_0 = 0;
    public static final int ATTRS_114_INDEX_1 = 1;
    public static final int ATTRS_114_INDEX_2 = 2;

    /**
     * Twenty-six values with constants 0 to 25. Positions 0 to 22 hold 2130969365 to 2130969387 in
     * steps of one, so there the value equals 2130969365 plus the index. Position 23 holds
     * 2130969389, not 2130969388, so that shortcut gives the wrong number from 23 up.
     */
    public static final int[] ATTRS_115 = { 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
            2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
            2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969389,
            2130969390, 2130969391, };

    public static final int ATTRS_115_INDEX_0 = 0;
    public static final int ATTRS_115_INDEX_1 = 1;
    public static final int ATTRS_115_INDEX_2 = 2;
    public static final int ATTRS_115_INDEX_3 = 3;
    public static final int ATTRS_115_INDEX_4 = 4;
    public static final int ATTRS_115_INDEX_5 = 5;
    public static final int ATTRS_115_INDEX_6 = 6;
    public static final int ATTRS_115_INDEX_7 = 7;
    public static final int ATTRS_115_INDEX_8 = 8;
    public static final int ATTRS_115_INDEX_9 = 9;
    public static final int ATTRS_115_INDEX_10 = 10;
    public static final int ATTRS_115_INDEX_11 = 11;
    public static final int ATTRS_115_INDEX_12 = 12;
    public static final int ATTRS_115_INDEX_13 = 13;
    public static final int ATTRS_115_INDEX_14 = 14;
    public static final int ATTRS_115_INDEX_15 = 15;
    public static final int ATTRS_115_INDEX_16 = 16;
    public static final int ATTRS_115_INDEX_17 = 17;
    public static final int ATTRS_115_INDEX_18 = 18;
    public static final int ATTRS_115_INDEX_19 = 19;
    public static final int ATTRS_115_INDEX_20 = 20;
    public static final int ATTRS_115_INDEX_21 = 21;
    public static final int ATTRS_115_INDEX_22 = 22;
    public static final int ATTRS_115_INDEX_23 = 23;
    public static final int ATTRS_115_INDEX_24 = 24;
    public static final int ATTRS_115_INDEX_25 = 25;

    /**
     * Sixteen values. The constants cover 0 to 10, 12 and 14, so 16844165 at 11, 2130968953 at 13
     * and 2130969436 at 15 are reached only by literal index.
     */
    public static final int[] ATTRS_116 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968944, 2130968953, 2130969396, 2130969436, };

    public static final int ATTRS_116_INDEX_0 = 0;
    public static final int ATTRS_116_INDEX_1 = 1;
    public static final int ATTRS_116_INDEX_2 = 2;
    public static final int ATTRS_116_INDEX_3 = 3;
    public static final int ATTRS_116_INDEX_4 = 4;
    public static final int ATTRS_116_INDEX_5 = 5;
    public static final int ATTRS_116_INDEX_6 = 6;
    public static final int ATTRS_116_INDEX_7 = 7;
    public static final int ATTRS_116_INDEX_8 = 8;
    public static final int ATTRS_116_INDEX_9 = 9;
    public static final int ATTRS_116_INDEX_10 = 10;
    public static final int ATTRS_116_INDEX_12 = 12;
    public static final int ATTRS_116_INDEX_14 = 14;

    public static final int[] ATTRS_117 = { 2130969434, };

    public static final int ATTRS_117_INDEX_0 = 0;

    /**
     * Sixty-three values, indices 0 to 62. The constants cover every position except 53 and 54,
     * which hold 2130969304 and 2130969307.
     */
    public static final int[] ATTRS_118 = { 16842766, 16842906, 16843088, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676,
            2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968822, 2130968823,
            2130968824, 2130968825, 2130968826, 2130968827, 2130968882, 2130968883, 2130968884, 2130968885,
            2130968886, 2130968887, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896,
            2130968897, 2130968900, 2130968967, 2130968968, 2130968969, 2130968970, 2130968975, 2130968976,
            2130968977, 2130968978, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969253,
            2130969254, 2130969255, 2130969261, 2130969262, 2130969263, 2130969304, 2130969307, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969357, 2130969358, 2130969359, };

    public static final int ATTRS_118_INDEX_0 = 0;
    public static final int ATTRS_118_INDEX_1 = 1;
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_118_INDEX_5 = 5;
    public static final int ATTRS_118_INDEX_6 = 6;
    public static final int ATTRS_118_INDEX_7 = 7;
    public static final int ATTRS_118_INDEX_8 = 8;
    public static final int ATTRS_118_INDEX_9 = 9;
    public static final int ATTRS_118_INDEX_10 = 10;
    public static final int ATTRS_118_INDEX_11 = 11;
    public static final int ATTRS_118_INDEX_12 = 12;
    public static final int ATTRS_118_INDEX_13 = 13;
    public static final int ATTRS_118_INDEX_14 = 14;
    public static final int ATTRS_118_INDEX_15 = 15;
    public static final int ATTRS_118_INDEX_16 = 16;
    public static final int ATTRS_118_INDEX_17 = 17;
    public static final int ATTRS_118_INDEX_18 = 18;
    public static final int ATTRS_118_INDEX_19 = 19;
    public static final int ATTRS_118_INDEX_20 = 20;
    public static final int ATTRS_118_INDEX_21 = 21;
    public static final int ATTRS_118_INDEX_22 = 22;
    public static final int ATTRS_118_INDEX_23 = 23;
    public static final int ATTRS_118_INDEX_24 = 24;
    public static final int ATTRS_118_INDEX_25 = 25;
    public static final int ATTRS_118_INDEX_26 = 26;
    public static final int ATTRS_118_INDEX_27 = 27;
    public static final int ATTRS_118_INDEX_28 = 28;
    public static final int ATTRS_118_INDEX_29 = 29;
    public static final int ATTRS_118_INDEX_30 = 30;
    public static final int ATTRS_118_INDEX_31 = 31;
    public static final int ATTRS_118_INDEX_32 = 32;
    public static final int ATTRS_118_INDEX_33 = 33;
    public static final int ATTRS_118_INDEX_34 = 34;
    public static final int ATTRS_118_INDEX_35 = 35;
    public static final int ATTRS_118_INDEX_36 = 36;
    public static final int ATTRS_118_INDEX_37 = 37;
    public static final int ATTRS_118_INDEX_38 = 38;
    public static final int ATTRS_118_INDEX_39 = 39;
    public static final int ATTRS_118_INDEX_40 = 40;
    public static final int ATTRS_118_INDEX_41 = 41;
    public static final int ATTRS_118_INDEX_42 = 42;
    public static final int ATTRS_118_INDEX_43 = 43;
    public static final int ATTRS_118_INDEX_44 = 44;
    public static final int ATTRS_118_INDEX_45 = 45;
    public static final int ATTRS_118_INDEX_46 = 46;
    public static final int ATTRS_118_INDEX_47 = 47;
    public static final int ATTRS_118_INDEX_48 = 48;
    public static final int ATTRS_118_INDEX_49 = 49;
    public static final int ATTRS_118_INDEX_50 = 50;
    public static final int ATTRS_118_INDEX_51 = 51;
    public static final int ATTRS_118_INDEX_52 = 52;
    public static final int ATTRS_118_INDEX_55 = 55;
    public static final int ATTRS_118_INDEX_56 = 56;
    public static final int ATTRS_118_INDEX_57 = 57;
    public static final int ATTRS_118_INDEX_58 = 58;
    public static final int ATTRS_118_INDEX_59 = 59;
    public static final int ATTRS_118_INDEX_60 = 60;
    public static final int ATTRS_118_INDEX_61 = 61;
    public static final int ATTRS_118_INDEX_62 = 62;

    /**
     * Three values with constants 0 to 2. 16842804 at 0 is also the first value of ATTRS_16 and
     * ATTRS_77.
     */
    public static final int[] ATTRS_119 = { 16842804, 2130968888, 2130968889, };

    public static final int ATTRS_119_INDEX_0 = 0;
    public static final int ATTRS_119_INDEX_1 = 1;
    public static final int ATTRS_119_INDEX_2 = 2;

    /**
     * Thirty values and no constants. 2130968794 to 2130968799 fill positions 5 to 10 here and 3
     * to 8 in ATTRS_1, a shift of two.
     */
    public static final int[] ATTRS_120 = { 16842927, 16843072, 2130968690, 2130968756, 2130968757, 2130968794, 2130968795, 2130968796,
            2130968797, 2130968798, 2130968799, 2130969125, 2130969126, 2130969157, 2130969165, 2130969187,
            2130969188, 2130969259, 2130969353, 2130969354, 2130969355, 2130969458, 2130969460, 2130969461,
            2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, };

    public static final int[] ATTRS_121 = { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968646, };

    /**
     * Each position here is one lower than the same value's position in ATTRS_55; for example,
     * 16843840 is last here at 10 and sits at 11 there.
     */
    public static final int[] ATTRS_122 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, };

    /**
     * Eleven values. 2130969040 at position 5 is also the last entry of ATTRS_87.
     */
    public static final int[] ATTRS_123 = { 16842960, 2130968636, 2130968787, 2130968788, 2130968874, 2130969040, 2130969178, 2130969245,
            2130969334, 2130969488, 2130969490, };

    /**
     * 2130968791 at 0 is also the second value of ATTRS_108. The other four, 2130969279 to
     * 2130969282, are consecutive.
     */
    public static final int[] ATTRS_124 = { 2130968791, 2130969279, 2130969280, 2130969281, 2130969282, };

    public static final int[] ATTRS_125 = { 16842752, 16842970, 2130969232, 2130969235, 2130969438, };

    /**
     * Three values. The last two are the consecutive pair that ATTRS_106 holds at positions 4 and
     * 5.
     */
    public static final int[] ATTRS_126 = { 16842964, 2130968646, 2130968647, };

    public static final int[] ATTRS_127 = { 16842948, };

    /**
     * Three lower-range values, the last two consecutive; 16842960 at 0 also starts ATTRS_108 and
     * is second in ATTRS_9.
     */
    public static final int[] ATTRS_128 = { 16842960, 16842994, 16842995, };

}
