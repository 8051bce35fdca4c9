/*
 * Holds constant int arrays, each a fixed list of numeric ids, with no methods or logic. Every
 * array is in ascending order, and many ids recur across arrays, so each array is a separate list
 * rather than a slice of one shared table. The fields are public static final arrays, so only the
 * references are fixed. Any caller can still overwrite an element, and every other reader of that
 * array then sees the change.
 */
package unnamed;

public abstract class StyleableIds {
    /* AppCompatTextView's attributes in ascending order, with emojiCompatEnabled at index 14. */
    public static final int[] textViewAttrs = java.util.Arrays.copyOf(com.example.hxhapp.R.styleable.AppCompatTextView, 15);

    static {
        textViewAttrs[14] = com.example.hxhapp.R.attr.emojiCompatEnabled;
    }

    /**
     * Contains every id of attrsD except 2130968851, and also shares 2130968973 through 2130968978
     * and several later ids with attrsUpper. Editing a value here does not update those other
     * copies.
     */
    public static final int[] themeAttrs = {
            2130968656, 2130968663, 2130968664, 2130968973, 2130968974, 2130968975, 2130968976,
            2130968977, 2130968978, 2130969021, 2130969049, 2130969050, 2130969089, 2130969261, 2130969269, 2130969276,
            2130969277, 2130969284, 2130969308, 2130969338, 2130969483, 2130969638, 2130969699, 2130969719, 2130969720,
            2130969902, 2130969907, 2130970070, 2130970085
    };

    public static final int[] attrsB = {
            16842931
    };

    public static final int[] attrsC = {
            16843071
    };

    public static final int[] attrsD = {
            2130968656, 2130968663, 2130968851, 2130969261, 2130969907, 2130970085
    };

    public static final int[] attrsE = {
            2130969125, 2130969316
    };

    /**
     * Its first id, 16842994, also appears in attrsUpperD. Because the order is ascending, the
     * smaller ids always come before the 2130968735-and-up run.
     */
    public static final int[] attrsF = {
            16842994, 2130968735, 2130968738, 2130969461, 2130969472, 2130969634, 2130969827,
            2130969835
    };

    public static final int[] attrsG = {
            16843033, 2130969865, 2130970067, 2130970068
    };

    /**
     * 16843074 here is also the third id of attrsY.
     */
    public static final int[] attrsH = {
            16843074, 2130970060, 2130970061, 2130970062
    };

    /**
     * Starts with 16842804, the same first id as attrsJ and attrsW.
     */
    public static final int[] attrsI = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Ends with the same four ids as attrsZ, in the same order: 2130969225, 2130969235,
     * 2130969959, 2130970030.
     */
    public static final int[] attrsJ = {
            16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969067,
            2130969068, 2130969069, 2130969070, 2130969072, 2130969073, 2130969074, 2130969075, 2130969096, 2130969177,
            2130969225, 2130969235, 2130969371, 2130969452, 2130969959, 2130970030
    };

    /**
     * This is the longest array: two lower ids followed by a long ascending run. The run has gaps,
     * for example from 2130968610 straight to 2130968616, so an element's position cannot be
     * worked out from its value.
     */
    public static final int[] attrsK = {
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
            2130968616, 2130968621, 2130968622, 2130968623, 2130968624, 2130968647, 2130968708, 2130968727, 2130968728,
            2130968729, 2130968730, 2130968731, 2130968741, 2130968742, 2130968797, 2130968808, 2130968868, 2130968869,
            2130968870, 2130968874, 2130968875, 2130968876, 2130968877, 2130968903, 2130968905, 2130968927, 2130968990,
            2130969040, 2130969045, 2130969046, 2130969052, 2130969057, 2130969080, 2130969081, 2130969085, 2130969086,
            2130969088, 2130969276, 2130969299, 2130969455, 2130969456, 2130969457, 2130969458, 2130969473, 2130969474,
            2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969674, 2130969675,
            2130969676, 2130969698, 2130969700, 2130969727, 2130969729, 2130969730, 2130969731, 2130969777, 2130969786,
            2130969788, 2130969789, 2130969847, 2130969848, 2130969921, 2130969994, 2130969996, 2130969997, 2130969998,
            2130970000, 2130970001, 2130970002, 2130970003, 2130970018, 2130970019, 2130970090, 2130970091, 2130970093,
            2130970094, 2130970144, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970173,
            2130970174, 2130970175, 2130970176
    };

    public static final int[] attrsL = {
            2130968628
    };

    public static final int[] attrsM = {
            16843016, 2130968794, 2130968795, 2130968796
    };

    public static final int[] attrsN = {
            16843015, 2130968732, 2130968743, 2130968744
    };

    public static final int[] attrsO = {
            2130968642, 2130968643, 2130968685, 2130968867, 2130969071, 2130969242, 2130969846,
            2130970041
    };

    public static final int[] attrsP = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969050, 2130969055, 2130969564,
            2130969821
    };

    public static final int[] attrsQ = {
            16843436, 16843437
    };

    /**
     * Every id here except 16843232 also appears in attrsS, but at different positions because
     * attrsS has extra ids between them. For example, 16842766 is at index 0 here and at index 1
     * in attrsS.
     */
    public static final int[] attrsR = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] attrsS = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968630,
            2130968972, 2130969292, 2130969293, 2130969646, 2130969819, 2130970096
    };

    public static final int[] attrsT = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969715,
            2130969895
    };

    /**
     * 16843126 is shared with attrsX, where it is at index 1 instead of index 0.
     */
    public static final int[] attrsU = {
            16843126, 16843465, 2130969663
    };

    public static final int[] attrsV = {
            2130969665, 2130969672
    };

    public static final int[] attrsW = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634,
            2130968635, 2130968648, 2130968655, 2130968665, 2130968844, 2130968944, 2130968953, 2130969032, 2130969058,
            2130969244, 2130969259, 2130969268, 2130969294, 2130969373, 2130969724, 2130969725, 2130969774, 2130969775,
            2130969776, 2130969901, 2130969911, 2130970138, 2130970150
    };

    public static final int[] attrsX = {
            16842930, 16843126, 16843131, 16843362, 2130969699
    };

    public static final int[] attrsY = {
            16843044, 16843045, 16843074, 2130969826, 2130969859, 2130969917, 2130969918,
            2130969922, 2130970052, 2130970053, 2130970054, 2130970101, 2130970123, 2130970124
    };

    public static final int[] attrsZ = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969225, 2130969235, 2130969959, 2130970030
    };

    /**
     * Overlaps heavily with themeAttrs, for example 2130968973 to 2130968978, 2130969483,
     * 2130969699, 2130969902 and 2130970070. It also adds its own ids, such as 2130970074 to
     * 2130970079.
     */
    public static final int[] attrsUpper = {
            16842927, 16843072, 2130968733, 2130968852, 2130968853, 2130968973, 2130968974,
            2130968975, 2130968976, 2130968977, 2130968978, 2130969483, 2130969485, 2130969555, 2130969565, 2130969635,
            2130969636, 2130969699, 2130969902, 2130969905, 2130969906, 2130970070, 2130970074, 2130970075, 2130970076,
            2130970077, 2130970078, 2130970079, 2130970082, 2130970083
    };

    public static final int[] attrsUpperB = {
            16842752, 16842970, 2130969667, 2130969670, 2130970040
    };

    public static final int[] attrsUpperC = {
            16842964, 2130968665, 2130968666
    };

    /**
     * 16842960 also appears in attrsR and attrsS, and 16842994 is the first id of attrsF.
     */
    public static final int[] attrsUpperD = {
            16842960, 16842994, 16842995
    };
}
