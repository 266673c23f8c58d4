/*
 * Builds a table of packed key codes during class initialisation. Each integer code goes either
 * through UiHelpers.packIntToLong one at a time or through HashUtils.registerCodes in batches of
 * five. The packed results for a chosen subset are stored in final long fields named after their
 * input code, and sameCode compares two such packed values. All of this work happens once, when
 * the class is first initialised, and the class is abstract, so it cannot be instantiated
 * directly.
 */
package unnamed;

public abstract class KeyCodes {

    /**
     * Always 0; assigned in the static block like the other finals.
     */
    public static final int FLAG_NONE;

    /**
     * Each KEY_n holds UiHelpers.packIntToLong(n) for the n in its name; for example, KEY_260
     * holds the packed form of 260. Java requires each of these static finals to be assigned
     * exactly once in the static block, so removing a field's assignment line stops the class from
     * compiling.
     */
    public static final long KEY_4;
    public static final long KEY_260;
    public static final long KEY_261;
    public static final long KEY_19;
    public static final long KEY_20;
    public static final long KEY_21;
    public static final long KEY_22;
    public static final long KEY_23;
    public static final long KEY_29;
    public static final long KEY_31;
    public static final long KEY_36;
    public static final long KEY_50;
    public static final long KEY_52;
    public static final long KEY_53;
    public static final long KEY_54;
    public static final long KEY_61;
    public static final long KEY_62;
    public static final long KEY_66;
    public static final long KEY_67;
    public static final long KEY_112;
    public static final long KEY_111;
    public static final long KEY_122;
    public static final long KEY_123;
    public static final long KEY_124;
    public static final long KEY_277;
    public static final long KEY_278;
    public static final long KEY_279;
    public static final long KEY_73;
    public static final long KEY_92;
    public static final long KEY_93;
    public static final long KEY_160;

    // Every key code is packed; only some of the results are kept as fields.
    static {
        FLAG_NONE = 0;

        // Calls whose result is not assigned still run during class initialisation. Their return
        // values are dropped, and no field here depends on them.
        UiHelpers.packIntToLong(0);
        UiHelpers.packIntToLong(1);
        UiHelpers.packIntToLong(2);
        UiHelpers.packIntToLong(3);
        // Assigned calls sit among discarded ones in the same sequence, so the call order follows
        // this listing rather than numeric order or field order.
        KEY_4 = UiHelpers.packIntToLong(4);
        UiHelpers.packIntToLong(259);
        KEY_260 = UiHelpers.packIntToLong(260);
        KEY_261 = UiHelpers.packIntToLong(261);
        // In this block registerCodes always receives exactly five codes, and nothing it returns
        // is kept. The codes in a batch need not be consecutive: 262, 263, 280, 281 and 282 share
        // this one.
        HashUtils.registerCodes(262, 263, 280, 281, 282);
        UiHelpers.packIntToLong(283);
        UiHelpers.packIntToLong(5);
        UiHelpers.packIntToLong(6);
        KEY_19 = UiHelpers.packIntToLong(19);
        KEY_20 = UiHelpers.packIntToLong(20);
        KEY_21 = UiHelpers.packIntToLong(21);
        KEY_22 = UiHelpers.packIntToLong(22);
        KEY_23 = UiHelpers.packIntToLong(23);
        // Batches can mix distant codes, such as 268 to 271 with 24, so a code's batch says
        // nothing about its numeric range.
        HashUtils.registerCodes(268, 269, 270, 271, 24);
        HashUtils.registerCodes(25, 26, 27, 28, 7);
        HashUtils.registerCodes(8, 9, 10, 11, 12);
        HashUtils.registerCodes(13, 14, 15, 16, 81);
        UiHelpers.packIntToLong(69);
        UiHelpers.packIntToLong(17);
        UiHelpers.packIntToLong(70);
        UiHelpers.packIntToLong(18);
        KEY_29 = UiHelpers.packIntToLong(29);
        UiHelpers.packIntToLong(30);
        KEY_31 = UiHelpers.packIntToLong(31);
        UiHelpers.packIntToLong(32);
        UiHelpers.packIntToLong(33);
        UiHelpers.packIntToLong(34);
        UiHelpers.packIntToLong(35);
        KEY_36 = UiHelpers.packIntToLong(36);
        HashUtils.registerCodes(37, 38, 39, 40, 41);
        HashUtils.registerCodes(42, 43, 44, 45, 46);
        UiHelpers.packIntToLong(47);
        UiHelpers.packIntToLong(48);
        UiHelpers.packIntToLong(49);
        KEY_50 = UiHelpers.packIntToLong(50);
        UiHelpers.packIntToLong(51);
        KEY_52 = UiHelpers.packIntToLong(52);
        KEY_53 = UiHelpers.packIntToLong(53);
        KEY_54 = UiHelpers.packIntToLong(54);
        HashUtils.registerCodes(55, 56, 57, 58, 59);
        UiHelpers.packIntToLong(60);
        KEY_61 = UiHelpers.packIntToLong(61);
        KEY_62 = UiHelpers.packIntToLong(62);
        UiHelpers.packIntToLong(63);
        UiHelpers.packIntToLong(64);
        UiHelpers.packIntToLong(65);
        KEY_66 = UiHelpers.packIntToLong(66);
        KEY_67 = UiHelpers.packIntToLong(67);
        // KEY_112 is packed before KEY_111. The fields are independent of each other, so this
        // order affects only the sequence of packIntToLong calls.
        KEY_112 = UiHelpers.packIntToLong(112);
        KEY_111 = UiHelpers.packIntToLong(111);
        HashUtils.registerCodes(113, 114, 115, 116, 117);
        UiHelpers.packIntToLong(118);
        UiHelpers.packIntToLong(119);
        UiHelpers.packIntToLong(120);
        UiHelpers.packIntToLong(121);
        KEY_122 = UiHelpers.packIntToLong(122);
        KEY_123 = UiHelpers.packIntToLong(123);
        KEY_124 = UiHelpers.packIntToLong(124);
        // The three highest stored codes, 277 to 279, are packed one by one rather than in a
        // batch.
        KEY_277 = UiHelpers.packIntToLong(277);
        KEY_278 = UiHelpers.packIntToLong(278);
        KEY_279 = UiHelpers.packIntToLong(279);
        UiHelpers.packIntToLong(68);
        UiHelpers.packIntToLong(71);
        UiHelpers.packIntToLong(72);
        UiHelpers.packIntToLong(76);
        KEY_73 = UiHelpers.packIntToLong(73);
        HashUtils.registerCodes(74, 75, 77, 78, 79);
        UiHelpers.packIntToLong(80);
        UiHelpers.packIntToLong(82);
        UiHelpers.packIntToLong(83);
        UiHelpers.packIntToLong(84);
        KEY_92 = UiHelpers.packIntToLong(92);
        KEY_93 = UiHelpers.packIntToLong(93);
        HashUtils.registerCodes(94, 95, 96, 97, 98);
        HashUtils.registerCodes(99, 100, 101, 102, 103);
        HashUtils.registerCodes(104, 105, 106, 107, 108);
        HashUtils.registerCodes(109, 110, 188, 189, 190);
        HashUtils.registerCodes(191, 192, 193, 194, 195);
        HashUtils.registerCodes(196, 197, 198, 199, 200);
        HashUtils.registerCodes(201, 202, 203, 125, 131);
        HashUtils.registerCodes(132, 133, 134, 135, 136);
        HashUtils.registerCodes(137, 138, 139, 140, 141);
        HashUtils.registerCodes(142, 143, 144, 145, 146);
        HashUtils.registerCodes(147, 148, 149, 150, 151);
        HashUtils.registerCodes(152, 153, 154, 155, 156);
        UiHelpers.packIntToLong(157);
        UiHelpers.packIntToLong(158);
        UiHelpers.packIntToLong(159);
        // KEY_160 is the only stored field between 125 and 260; the codes around it go through
        // registerCodes and are not kept.
        KEY_160 = UiHelpers.packIntToLong(160);
        HashUtils.registerCodes(161, 162, 163, 126, 127);
        HashUtils.registerCodes(85, 86, 130, 87, 88);
        HashUtils.registerCodes(89, 90, 128, 222, 129);
        HashUtils.registerCodes(226, 272, 273, 274, 275);
        HashUtils.registerCodes(91, 164, 165, 166, 167);
        HashUtils.registerCodes(168, 169, 170, 171, 172);
        HashUtils.registerCodes(173, 174, 175, 176, 177);
        HashUtils.registerCodes(178, 179, 180, 181, 182);
        HashUtils.registerCodes(183, 184, 185, 186, 187);
        HashUtils.registerCodes(204, 205, 206, 207, 208);
        HashUtils.registerCodes(209, 210, 211, 212, 213);
        HashUtils.registerCodes(214, 215, 216, 217, 218);
        HashUtils.registerCodes(219, 220, 221, 223, 224);
        HashUtils.registerCodes(276, 225, 229, 230, 231);
        HashUtils.registerCodes(232, 233, 234, 235, 236);
        HashUtils.registerCodes(237, 238, 239, 240, 241);
        HashUtils.registerCodes(242, 243, 244, 245, 246);
        HashUtils.registerCodes(247, 248, 249, 250, 251);
        HashUtils.registerCodes(252, 253, 254, 255, 256);
        HashUtils.registerCodes(257, 258, 264, 265, 266);
        HashUtils.registerCodes(267, 284, 285, 286, 287);
        // 288 is the highest code handled in this block, and its result is discarded.
        UiHelpers.packIntToLong(288);
    }

    /**
     * Plain == on the two longs with no unpacking, so both arguments should come from the same
     * packing; for example, sameCode(KEY_4, KEY_4) is true.
     */
    public static final boolean sameCode(long first, long second) {
        return first == second;
    }
}
