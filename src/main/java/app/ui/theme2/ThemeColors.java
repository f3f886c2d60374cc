/*
 * Holds a fixed table of 210 Compose color values as static longs, built once from numeric
 * literals and then only read. A static initializer passes each literal to ColorKt.Color and
 * stores the packed long it returns in a blank final field, and a matching static getter returns
 * that field unchanged. Nothing runs after class initialization, so a read through a field or
 * through its getter gives the same value. Many literals repeat, and whole runs of assignments
 * recur at other indices, yet each field is assigned on its own, so editing one literal does not
 * change any field that shares it.
 */
package app.ui.theme2;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Declared abstract and given only static members, so callers reach the values through the class
 * name, either by reading a public field directly or by calling its getter. Both routes return the
 * same long because each getter only returns its field.
 */
public abstract class ThemeColors {
    /**
     * The fields are declared in text-sorted order (1, 10, 100, 101, ...), not numeric order. This
     * has no effect, because no field has an initializer. Each is a blank final that the static
     * block must assign exactly once, so adding a field here without an assignment below, or
     * assigning one twice, fails to compile.
     */
    public static final long color1;
    /**
     * Like every field here, this holds the packed long that Compose's Color(Long) builds from the
     * literal, not the literal itself, so comparing it with the raw number passed in is not
     * meaningful.
     */
    public static final long color10;
    public static final long color100;
    public static final long color101;
    public static final long color102;
    public static final long color103;
    public static final long color104;
    public static final long color105;
    public static final long color106;
    public static final long color107;
    public static final long color108;
    public static final long color109;
    public static final long color11;
    public static final long color110;
    public static final long color111;
    public static final long color112;
    public static final long color113;
    public static final long color114;
    public static final long color115;
    public static final long color116;
    public static final long color117;
    public static final long color118;
    public static final long color119;
    public static final long color12;
    public static final long color120;
    public static final long color121;
    public static final long color122;
    public static final long color123;
    public static final long color124;
    public static final long color125;
    public static final long color126;
    public static final long color127;
    public static final long color128;
    public static final long color129;
    public static final long color13;
    public static final long color130;
    public static final long color131;
    public static final long color132;
    public static final long color133;
    public static final long color134;
    public static final long color135;
    public static final long color136;
    public static final long color137;
    public static final long color138;
    public static final long color139;
    public static final long color14;
    public static final long color140;
    public static final long color141;
    public static final long color142;
    public static final long color143;
    public static final long color144;
    public static final long color145;
    public static final long color146;
    public static final long color147;
    public static final long color148;
    public static final long color149;
    public static final long color15;
    public static final long color150;
    public static final long color151;
    public static final long color152;
    public static final long color153;
    public static final long color154;
    public static final long color155;
    public static final long color156;
    public static final long color157;
    public static final long color158;
    public static final long color159;
    public static final long color16;
    public static final long color160;
    public static final long color161;
    public static final long color162;
    public static final long color163;
    public static final long color164;
    public static final long color165;
    public static final long color166;
    public static final long color167;
    public static final long color168;
    public static final long color169;
    public static final long color17;
    public static final long color170;
    public static final long color171;
    public static final long color172;
    public static final long color173;
    public static final long color174;
    public static final long color175;
    public static final long color176;
    public static final long color177;
    public static final long color178;
    public static final long color179;
    public static final long color18;
    public static final long color180;
    public static final long color181;
    public static final long color182;
    public static final long color183;
    public static final long color184;
    public static final long color185;
    public static final long color186;
    public static final long color187;
    public static final long color188;
    public static final long color189;
    public static final long color19;
    public static final long color190;
    public static final long color191;
    public static final long color192;
    public static final long color193;
    public static final long color194;
    public static final long color195;
    public static final long color196;
    public static final long color197;
    public static final long color198;
    public static final long color199;
    /**
     * color2 is declared far from color1 only because of the text-sorted order; its assignment
     * sits second in the static block.
     */
    public static final long color2;
    public static final long color20;
    public static final long color200;
    public static final long color201;
    public static final long color202;
    public static final long color203;
    public static final long color204;
    public static final long color205;
    public static final long color206;
    public static final long color207;
    public static final long color208;
    public static final long color209;
    public static final long color21;
    public static final long color210;
    public static final long color22;
    public static final long color23;
    public static final long color24;
    public static final long color25;
    public static final long color26;
    public static final long color27;
    public static final long color28;
    public static final long color29;
    public static final long color3;
    public static final long color30;
    public static final long color31;
    public static final long color32;
    public static final long color33;
    public static final long color34;
    public static final long color35;
    public static final long color36;
    public static final long color37;
    public static final long color38;
    public static final long color39;
    public static final long color4;
    public static final long color40;
    public static final long color41;
    public static final long color42;
    public static final long color43;
    public static final long color44;
    public static final long color45;
    public static final long color46;
    public static final long color47;
    public static final long color48;
    public static final long color49;
    public static final long color5;
    public static final long color50;
    public static final long color51;
    public static final long color52;
    public static final long color53;
    public static final long color54;
    public static final long color55;
    public static final long color56;
    public static final long color57;
    public static final long color58;
    public static final long color59;
    public static final long color6;
    public static final long color60;
    public static final long color61;
    public static final long color62;
    public static final long color63;
    public static final long color64;
    public static final long color65;
    public static final long color66;
    public static final long color67;
    public static final long color68;
    public static final long color69;
    public static final long color7;
    public static final long color70;
    public static final long color71;
    public static final long color72;
    public static final long color73;
    public static final long color74;
    public static final long color75;
    public static final long color76;
    public static final long color77;
    public static final long color78;
    public static final long color79;
    public static final long color8;
    public static final long color80;
    public static final long color81;
    public static final long color82;
    public static final long color83;
    public static final long color84;
    public static final long color85;
    public static final long color86;
    public static final long color87;
    public static final long color88;
    public static final long color89;
    public static final long color9;
    public static final long color90;
    public static final long color91;
    public static final long color92;
    public static final long color93;
    public static final long color94;
    public static final long color95;
    public static final long color96;
    public static final long color97;
    public static final long color98;
    /**
     * Last declaration in text order. The set runs from color1 to color210 with no gaps, and each
     * has one getter below.
     */
    public static final long color99;

    static {
        // Runs once, when the JVM first initializes the class, for example on the first getter
        // call or the first field read, since none of these fields is a compile-time constant. No
        // assignment reads another field, so the order of the lines does not matter. If one ever
        // did, Java's definite-assignment rule would reject a read of a field that is not yet
        // assigned.
        color1 = ColorKt.Color(4285488398L);
        // The literal 4294967295L is the most repeated value. It is also passed for color6, 10,
        // 14, 31, 37, 39, 41, 43, 45, 47, 49, 51, 66, 72, 74, 76, 78, 80, 82, 84, 86, 97, 101 and
        // 195, which makes 25 fields holding equal longs.
        color2 = ColorKt.Color(4294967295L);
        // Fields 3, 7, 11 and 15 (every fourth index from 3) reuse their literals at 109, 113, 117
        // and 121, which are also four apart. Changing one of a pair leaves the other as it was.
        color3 = ColorKt.Color(4294697351L);
        color4 = ColorKt.Color(4280425216L);
        color5 = ColorKt.Color(4284964416L);
        color6 = ColorKt.Color(4294967295L);
        color7 = ColorKt.Color(4293911228L);
        color8 = ColorKt.Color(4280359684L);
        color9 = ColorKt.Color(4282672717L);
        color10 = ColorKt.Color(4294967295L);
        color11 = ColorKt.Color(4291226829L);
        color12 = ColorKt.Color(4278198542L);
        color13 = ColorKt.Color(4290386458L);
        color14 = ColorKt.Color(4294967295L);
        color15 = ColorKt.Color(4294957782L);
        color16 = ColorKt.Color(4282449922L);
        // Fields 17 through 35 are mirrored by 52 through 70 with the same literals in the same
        // order. The three exceptions are 22 to 24, whose counterparts 57 to 59 hold different
        // values. Keep this in mind before editing either run.
        color17 = ColorKt.Color(4294965487L);
        color18 = ColorKt.Color(4280163091L);
        // 17 and 19 share one literal, and 18 and 20 share another. The first also appears at 30,
        // 52, 54, 65, 87, 89 and 100. The second appears at 53, 55, 88, 137, 172 and 207.
        color19 = ColorKt.Color(4294965487L);
        color20 = ColorKt.Color(4280163091L);
        color21 = ColorKt.Color(4293583567L);
        // The literal 4283123257L recurs at 126, 129, 161 and 196, but not at 57, which breaks the
        // mirror between the 17 to 35 run and the 52 to 70 run.
        color22 = ColorKt.Color(4283123257L);
        color23 = ColorKt.Color(4286347111L);
        color24 = ColorKt.Color(4291741364L);
        // 4278190080L is the second most repeated literal. It is also passed for 60, 90, 95, 130,
        // 144, 148, 152, 156, 165, 177, 179, 181, 183, 185, 187, 189, 191, 200 and 202, which
        // makes 20 fields.
        color25 = ColorKt.Color(4278190080L);
        color26 = ColorKt.Color(4281544743L);
        color27 = ColorKt.Color(4294439138L);
        color28 = ColorKt.Color(4292724078L);
        color29 = ColorKt.Color(4292925900L);
        color30 = ColorKt.Color(4294965487L);
        color31 = ColorKt.Color(4294967295L);
        color32 = ColorKt.Color(4294636517L);
        color33 = ColorKt.Color(4294241759L);
        color34 = ColorKt.Color(4293912538L);
        // 4293518036L appears ten times: here and at 70, 105, 123, 125, 131, 158, 166, 193 and
        // 201.
        color35 = ColorKt.Color(4293518036L);
        // From 36 to 51 the odd indices all receive 4294967295L and the even ones receive distinct
        // values. Of those even ones, 36, 40, 44 and 48 reappear at 73, 77, 81 and 85.
        color36 = ColorKt.Color(4283449856L);
        color37 = ColorKt.Color(4294967295L);
        color38 = ColorKt.Color(4287066916L);
        color39 = ColorKt.Color(4294967295L);
        color40 = ColorKt.Color(4283056679L);
        color41 = ColorKt.Color(4294967295L);
        color42 = ColorKt.Color(4286477396L);
        color43 = ColorKt.Color(4294967295L);
        color44 = ColorKt.Color(4280896051L);
        color45 = ColorKt.Color(4294967295L);
        color46 = ColorKt.Color(4284120162L);
        color47 = ColorKt.Color(4294967295L);
        color48 = ColorKt.Color(4287365129L);
        color49 = ColorKt.Color(4294967295L);
        // color50 and color38, 42 and 46 in this run are used only once. No other field in the
        // table gets their literals.
        color50 = ColorKt.Color(4292490286L);
        color51 = ColorKt.Color(4294967295L);
        // Start of the second copy of the 17 to 35 run. The values match index for index, shifted
        // by 35, up to color70, except for 57 to 59.
        color52 = ColorKt.Color(4294965487L);
        color53 = ColorKt.Color(4280163091L);
        color54 = ColorKt.Color(4294965487L);
        color55 = ColorKt.Color(4280163091L);
        color56 = ColorKt.Color(4293583567L);
        // 57 takes a literal not used at 22. The same literal is reused at 93 and 94, so those
        // three fields are equal.
        color57 = ColorKt.Color(4282860341L);
        color58 = ColorKt.Color(4284768080L);
        color59 = ColorKt.Color(4286610027L);
        color60 = ColorKt.Color(4278190080L);
        color61 = ColorKt.Color(4281544743L);
        color62 = ColorKt.Color(4294439138L);
        color63 = ColorKt.Color(4292724078L);
        color64 = ColorKt.Color(4292925900L);
        color65 = ColorKt.Color(4294965487L);
        color66 = ColorKt.Color(4294967295L);
        color67 = ColorKt.Color(4294636517L);
        color68 = ColorKt.Color(4294241759L);
        color69 = ColorKt.Color(4293912538L);
        color70 = ColorKt.Color(4293518036L);
        // From 71 to 86 the even indices receive 4294967295L and the odd ones receive values. This
        // is the 36 to 51 pattern offset by one, and every second odd entry is copied from that
        // earlier run.
        color71 = ColorKt.Color(4280951296L);
        color72 = ColorKt.Color(4294967295L);
        color73 = ColorKt.Color(4283449856L);
        color74 = ColorKt.Color(4294967295L);
        color75 = ColorKt.Color(4280820233L);
        color76 = ColorKt.Color(4294967295L);
        color77 = ColorKt.Color(4283056679L);
        color78 = ColorKt.Color(4294967295L);
        color79 = ColorKt.Color(4278593556L);
        color80 = ColorKt.Color(4294967295L);
        color81 = ColorKt.Color(4280896051L);
        color82 = ColorKt.Color(4294967295L);
        color83 = ColorKt.Color(4283301890L);
        color84 = ColorKt.Color(4294967295L);
        color85 = ColorKt.Color(4287365129L);
        color86 = ColorKt.Color(4294967295L);
        // Fields 87 to 106 reuse earlier literals heavily. 87 to 89 repeat the 17 to 19 pattern,
        // 91 matches 21, 96 matches 26, 99 matches 29, 100 matches 17, 102 to 105 match 32 to 35,
        // and 106 matches 28.
        color87 = ColorKt.Color(4294965487L);
        color88 = ColorKt.Color(4280163091L);
        color89 = ColorKt.Color(4294965487L);
        color90 = ColorKt.Color(4278190080L);
        color91 = ColorKt.Color(4293583567L);
        color92 = ColorKt.Color(4280755224L);
        color93 = ColorKt.Color(4282860341L);
        color94 = ColorKt.Color(4282860341L);
        color95 = ColorKt.Color(4278190080L);
        color96 = ColorKt.Color(4281544743L);
        color97 = ColorKt.Color(4294967295L);
        // color98 is the only field given 4294962090L. It is the sole new value between 93 and
        // 106.
        color98 = ColorKt.Color(4294962090L);
        color99 = ColorKt.Color(4292925900L);
        color100 = ColorKt.Color(4294965487L);
        color101 = ColorKt.Color(4294967295L);
        color102 = ColorKt.Color(4294636517L);
        color103 = ColorKt.Color(4294241759L);
        color104 = ColorKt.Color(4293912538L);
        color105 = ColorKt.Color(4293518036L);
        color106 = ColorKt.Color(4292724078L);
        // 107 to 121 mixes new literals with the every-fourth copies of 3, 7, 11 and 15 noted
        // earlier, placed at 109, 113, 117 and 121.
        color107 = ColorKt.Color(4282068992L);
        color108 = ColorKt.Color(4283778560L);
        color109 = ColorKt.Color(4294697351L);
        color110 = ColorKt.Color(4292003489L);
        color111 = ColorKt.Color(4281806870L);
        color112 = ColorKt.Color(4283319850L);
        color113 = ColorKt.Color(4293911228L);
        color114 = ColorKt.Color(4289384625L);
        color115 = ColorKt.Color(4279645986L);
        color116 = ColorKt.Color(4281159223L);
        color117 = ColorKt.Color(4291226829L);
        color118 = ColorKt.Color(4294948011L);
        color119 = ColorKt.Color(4285071365L);
        color120 = ColorKt.Color(4287823882L);
        color121 = ColorKt.Color(4294957782L);
        // 4279636747L is assigned nine times: at 122, 124, 134, 157, 159, 169, 192, 194 and 204.
        color122 = ColorKt.Color(4279636747L);
        color123 = ColorKt.Color(4293518036L);
        color124 = ColorKt.Color(4279636747L);
        color125 = ColorKt.Color(4293518036L);
        color126 = ColorKt.Color(4283123257L);
        color127 = ColorKt.Color(4291741364L);
        color128 = ColorKt.Color(4288123008L);
        color129 = ColorKt.Color(4283123257L);
        color130 = ColorKt.Color(4278190080L);
        color131 = ColorKt.Color(4293518036L);
        color132 = ColorKt.Color(4281544743L);
        // Gets the same literal as color1, so getColor133 and getColor1 return equal longs.
        color133 = ColorKt.Color(4285488398L);
        color134 = ColorKt.Color(4279636747L);
        // The six assignments 135 to 140 are repeated exactly at 170 to 175 and again at 205 to
        // 210. 137 in this run carries the literal first used at color18.
        color135 = ColorKt.Color(4282136879L);
        color136 = ColorKt.Color(4279242247L);
        color137 = ColorKt.Color(4280163091L);
        color138 = ColorKt.Color(4280426263L);
        color139 = ColorKt.Color(4281149985L);
        color140 = ColorKt.Color(4281873707L);
        // 141 to 156 falls into four groups of four, and the last of each group (144, 148, 152,
        // 156) is 4278190080L. The first of each group (141, 145, 149, 153) is reused at 178, 182,
        // 186 and 190.
        color141 = ColorKt.Color(4293053041L);
        color142 = ColorKt.Color(4280030720L);
        color143 = ColorKt.Color(4289040446L);
        color144 = ColorKt.Color(4278190080L);
        color145 = ColorKt.Color(4292332197L);
        // 4280030722L differs from color142's 4280030720L by 2, so the two fields hold different
        // values even though the literals look alike.
        color146 = ColorKt.Color(4280030722L);
        color147 = ColorKt.Color(4288385135L);
        color148 = ColorKt.Color(4278190080L);
        color149 = ColorKt.Color(4289647797L);
        color150 = ColorKt.Color(4278197002L);
        color151 = ColorKt.Color(4285962621L);
        color152 = ColorKt.Color(4278190080L);
        color153 = ColorKt.Color(4294949553L);
        color154 = ColorKt.Color(4281794561L);
        color155 = ColorKt.Color(4294923337L);
        color156 = ColorKt.Color(4278190080L);
        color157 = ColorKt.Color(4279636747L);
        color158 = ColorKt.Color(4293518036L);
        color159 = ColorKt.Color(4279636747L);
        // 4294966005L is shared by 160, 176, 180 and 197.
        color160 = ColorKt.Color(4294966005L);
        color161 = ColorKt.Color(4283123257L);
        // 4292004536L is shared by 162, 198 and 199.
        color162 = ColorKt.Color(4292004536L);
        color163 = ColorKt.Color(4289307282L);
        color164 = ColorKt.Color(4287202163L);
        color165 = ColorKt.Color(4278190080L);
        color166 = ColorKt.Color(4293518036L);
        // Takes the literal also used at 139, 174 and 209, which places it just ahead of its own
        // copy inside the 170 to 175 run.
        color167 = ColorKt.Color(4281149985L);
        color168 = ColorKt.Color(4283844352L);
        color169 = ColorKt.Color(4279636747L);
        // Second copy of the 135 to 140 run, same literals in the same order.
        color170 = ColorKt.Color(4282136879L);
        color171 = ColorKt.Color(4279242247L);
        color172 = ColorKt.Color(4280163091L);
        color173 = ColorKt.Color(4280426263L);
        color174 = ColorKt.Color(4281149985L);
        color175 = ColorKt.Color(4281873707L);
        color176 = ColorKt.Color(4294966005L);
        // From 177 to 191 each odd index gets 4278190080L. The even indices reuse 141, 160, 145
        // and 149 in turn, add the only uses of 4293918703L (184) and 4294965753L (188), and end
        // with 153's literal at 190.
        color177 = ColorKt.Color(4278190080L);
        color178 = ColorKt.Color(4293053041L);
        color179 = ColorKt.Color(4278190080L);
        color180 = ColorKt.Color(4294966005L);
        color181 = ColorKt.Color(4278190080L);
        color182 = ColorKt.Color(4292332197L);
        color183 = ColorKt.Color(4278190080L);
        color184 = ColorKt.Color(4293918703L);
        color185 = ColorKt.Color(4278190080L);
        color186 = ColorKt.Color(4289647797L);
        color187 = ColorKt.Color(4278190080L);
        color188 = ColorKt.Color(4294965753L);
        color189 = ColorKt.Color(4278190080L);
        color190 = ColorKt.Color(4294949553L);
        color191 = ColorKt.Color(4278190080L);
        // 192 to 202 introduces no new literal. Each value here already appears earlier in the
        // block.
        color192 = ColorKt.Color(4279636747L);
        color193 = ColorKt.Color(4293518036L);
        color194 = ColorKt.Color(4279636747L);
        color195 = ColorKt.Color(4294967295L);
        color196 = ColorKt.Color(4283123257L);
        color197 = ColorKt.Color(4294966005L);
        color198 = ColorKt.Color(4292004536L);
        color199 = ColorKt.Color(4292004536L);
        color200 = ColorKt.Color(4278190080L);
        color201 = ColorKt.Color(4293518036L);
        color202 = ColorKt.Color(4278190080L);
        // color203 is the only field given 4281542912L.
        color203 = ColorKt.Color(4281542912L);
        color204 = ColorKt.Color(4279636747L);
        // Third copy of the 135 to 140 run, ending at color210, the last assignment in the block.
        color205 = ColorKt.Color(4282136879L);
        color206 = ColorKt.Color(4279242247L);
        color207 = ColorKt.Color(4280163091L);
        color208 = ColorKt.Color(4280426263L);
        color209 = ColorKt.Color(4281149985L);
        // After this line every blank final has been assigned once, which the compiler checks.
        // Class initialization then completes and the values stay fixed for the life of the class.
        color210 = ColorKt.Color(4281873707L);
    }

    /**
     * Each getter is static final and only returns its field, with no computation, caching or
     * range check. Final on a static method stops a subclass from declaring a method with the same
     * signature that would hide it.
     */
    public static final long getColor1() {
        return color1;
    }

    /**
     * Returns a value equal to getColor6, getColor10, getColor14 and the other fields that receive
     * 4294967295L.
     */
    public static final long getColor2() {
        return color2;
    }

    public static final long getColor3() {
        return color3;
    }

    public static final long getColor4() {
        return color4;
    }

    public static final long getColor5() {
        return color5;
    }

    public static final long getColor6() {
        return color6;
    }

    public static final long getColor7() {
        return color7;
    }

    public static final long getColor8() {
        return color8;
    }

    public static final long getColor9() {
        return color9;
    }

    /**
     * Returns the same long as getColor2, because both fields are built from one literal through
     * the same call.
     */
    public static final long getColor10() {
        return color10;
    }

    public static final long getColor11() {
        return color11;
    }

    public static final long getColor12() {
        return color12;
    }

    public static final long getColor13() {
        return color13;
    }

    public static final long getColor14() {
        return color14;
    }

    public static final long getColor15() {
        return color15;
    }

    public static final long getColor16() {
        return color16;
    }

    public static final long getColor17() {
        return color17;
    }

    public static final long getColor18() {
        return color18;
    }

    /**
     * Equal to getColor17, getColor30, getColor52 and the other uses of that literal. It is not
     * equal to getColor18, which is next to it.
     */
    public static final long getColor19() {
        return color19;
    }

    public static final long getColor20() {
        return color20;
    }

    public static final long getColor21() {
        return color21;
    }

    public static final long getColor22() {
        return color22;
    }

    public static final long getColor23() {
        return color23;
    }

    public static final long getColor24() {
        return color24;
    }

    /**
     * Equal to each getter for the twenty fields that receive 4278190080L, for example getColor60
     * and getColor202.
     */
    public static final long getColor25() {
        return color25;
    }

    public static final long getColor26() {
        return color26;
    }

    public static final long getColor27() {
        return color27;
    }

    public static final long getColor28() {
        return color28;
    }

    public static final long getColor29() {
        return color29;
    }

    public static final long getColor30() {
        return color30;
    }

    public static final long getColor31() {
        return color31;
    }

    public static final long getColor32() {
        return color32;
    }

    public static final long getColor33() {
        return color33;
    }

    public static final long getColor34() {
        return color34;
    }

    public static final long getColor35() {
        return color35;
    }

    public static final long getColor36() {
        return color36;
    }

    public static final long getColor37() {
        return color37;
    }

    public static final long getColor38() {
        return color38;
    }

    public static final long getColor39() {
        return color39;
    }

    public static final long getColor40() {
        return color40;
    }

    public static final long getColor41() {
        return color41;
    }

    public static final long getColor42() {
        return color42;
    }

    public static final long getColor43() {
        return color43;
    }

    public static final long getColor44() {
        return color44;
    }

    public static final long getColor45() {
        return color45;
    }

    public static final long getColor46() {
        return color46;
    }

    public static final long getColor47() {
        return color47;
    }

    public static final long getColor48() {
        return color48;
    }

    public static final long getColor49() {
        return color49;
    }

    public static final long getColor50() {
        return color50;
    }

    public static final long getColor51() {
        return color51;
    }

    public static final long getColor52() {
        return color52;
    }

    public static final long getColor53() {
        return color53;
    }

    public static final long getColor54() {
        return color54;
    }

    public static final long getColor55() {
        return color55;
    }

    public static final long getColor56() {
        return color56;
    }

    /**
     * Differs from getColor22 even though most of its neighbours match their counterparts in the
     * 17 to 35 run.
     */
    public static final long getColor57() {
        return color57;
    }

    public static final long getColor58() {
        return color58;
    }

    public static final long getColor59() {
        return color59;
    }

    public static final long getColor60() {
        return color60;
    }

    public static final long getColor61() {
        return color61;
    }

    public static final long getColor62() {
        return color62;
    }

    public static final long getColor63() {
        return color63;
    }

    public static final long getColor64() {
        return color64;
    }

    public static final long getColor65() {
        return color65;
    }

    public static final long getColor66() {
        return color66;
    }

    public static final long getColor67() {
        return color67;
    }

    public static final long getColor68() {
        return color68;
    }

    public static final long getColor69() {
        return color69;
    }

    public static final long getColor70() {
        return color70;
    }

    public static final long getColor71() {
        return color71;
    }

    public static final long getColor72() {
        return color72;
    }

    public static final long getColor73() {
        return color73;
    }

    public static final long getColor74() {
        return color74;
    }

    public static final long getColor75() {
        return color75;
    }

    public static final long getColor76() {
        return color76;
    }

    public static final long getColor77() {
        return color77;
    }

    public static final long getColor78() {
        return color78;
    }

    public static final long getColor79() {
        return color79;
    }

    public static final long getColor80() {
        return color80;
    }

    public static final long getColor81() {
        return color81;
    }

    public static final long getColor82() {
        return color82;
    }

    public static final long getColor83() {
        return color83;
    }

    public static final long getColor84() {
        return color84;
    }

    public static final long getColor85() {
        return color85;
    }

    public static final long getColor86() {
        return color86;
    }

    public static final long getColor87() {
        return color87;
    }

    public static final long getColor88() {
        return color88;
    }

    public static final long getColor89() {
        return color89;
    }

    public static final long getColor90() {
        return color90;
    }

    public static final long getColor91() {
        return color91;
    }

    public static final long getColor92() {
        return color92;
    }

    public static final long getColor93() {
        return color93;
    }

    public static final long getColor94() {
        return color94;
    }

    public static final long getColor95() {
        return color95;
    }

    public static final long getColor96() {
        return color96;
    }

    public static final long getColor97() {
        return color97;
    }

    /**
     * getColor98 returns a value that no other getter returns.
     */
    public static final long getColor98() {
        return color98;
    }

    public static final long getColor99() {
        return color99;
    }

    public static final long getColor100() {
        return color100;
    }

    public static final long getColor101() {
        return color101;
    }

    public static final long getColor102() {
        return color102;
    }

    public static final long getColor103() {
        return color103;
    }

    public static final long getColor104() {
        return color104;
    }

    public static final long getColor105() {
        return color105;
    }

    public static final long getColor106() {
        return color106;
    }

    public static final long getColor107() {
        return color107;
    }

    public static final long getColor108() {
        return color108;
    }

    public static final long getColor109() {
        return color109;
    }

    public static final long getColor110() {
        return color110;
    }

    public static final long getColor111() {
        return color111;
    }

    public static final long getColor112() {
        return color112;
    }

    public static final long getColor113() {
        return color113;
    }

    public static final long getColor114() {
        return color114;
    }

    public static final long getColor115() {
        return color115;
    }

    public static final long getColor116() {
        return color116;
    }

    public static final long getColor117() {
        return color117;
    }

    public static final long getColor118() {
        return color118;
    }

    public static final long getColor119() {
        return color119;
    }

    public static final long getColor120() {
        return color120;
    }

    public static final long getColor121() {
        return color121;
    }

    public static final long getColor122() {
        return color122;
    }

    public static final long getColor123() {
        return color123;
    }

    public static final long getColor124() {
        return color124;
    }

    public static final long getColor125() {
        return color125;
    }

    public static final long getColor126() {
        return color126;
    }

    public static final long getColor127() {
        return color127;
    }

    public static final long getColor128() {
        return color128;
    }

    public static final long getColor129() {
        return color129;
    }

    public static final long getColor130() {
        return color130;
    }

    public static final long getColor131() {
        return color131;
    }

    public static final long getColor132() {
        return color132;
    }

    /**
     * Returns the same value as getColor1.
     */
    public static final long getColor133() {
        return color133;
    }

    public static final long getColor134() {
        return color134;
    }

    /**
     * getColor135, getColor170 and getColor205 return equal longs, and so do the other index pairs
     * in the three repeated six-entry runs.
     */
    public static final long getColor135() {
        return color135;
    }

    public static final long getColor136() {
        return color136;
    }

    public static final long getColor137() {
        return color137;
    }

    public static final long getColor138() {
        return color138;
    }

    public static final long getColor139() {
        return color139;
    }

    public static final long getColor140() {
        return color140;
    }

    public static final long getColor141() {
        return color141;
    }

    /**
     * getColor142 and getColor146 look alike in source but return different values.
     */
    public static final long getColor142() {
        return color142;
    }

    public static final long getColor143() {
        return color143;
    }

    public static final long getColor144() {
        return color144;
    }

    public static final long getColor145() {
        return color145;
    }

    public static final long getColor146() {
        return color146;
    }

    public static final long getColor147() {
        return color147;
    }

    public static final long getColor148() {
        return color148;
    }

    public static final long getColor149() {
        return color149;
    }

    public static final long getColor150() {
        return color150;
    }

    public static final long getColor151() {
        return color151;
    }

    public static final long getColor152() {
        return color152;
    }

    public static final long getColor153() {
        return color153;
    }

    public static final long getColor154() {
        return color154;
    }

    public static final long getColor155() {
        return color155;
    }

    public static final long getColor156() {
        return color156;
    }

    /**
     * One of the nine getters backed by 4279636747L, along with getColor122 and getColor204.
     */
    public static final long getColor157() {
        return color157;
    }

    public static final long getColor158() {
        return color158;
    }

    public static final long getColor159() {
        return color159;
    }

    public static final long getColor160() {
        return color160;
    }

    public static final long getColor161() {
        return color161;
    }

    public static final long getColor162() {
        return color162;
    }

    public static final long getColor163() {
        return color163;
    }

    public static final long getColor164() {
        return color164;
    }

    public static final long getColor165() {
        return color165;
    }

    public static final long getColor166() {
        return color166;
    }

    public static final long getColor167() {
        return color167;
    }

    public static final long getColor168() {
        return color168;
    }

    public static final long getColor169() {
        return color169;
    }

    public static final long getColor170() {
        return color170;
    }

    public static final long getColor171() {
        return color171;
    }

    public static final long getColor172() {
        return color172;
    }

    public static final long getColor173() {
        return color173;
    }

    public static final long getColor174() {
        return color174;
    }

    public static final long getColor175() {
        return color175;
    }

    public static final long getColor176() {
        return color176;
    }

    /**
     * Every odd getter from 177 to 191 returns the same value as getColor25.
     */
    public static final long getColor177() {
        return color177;
    }

    public static final long getColor178() {
        return color178;
    }

    public static final long getColor179() {
        return color179;
    }

    public static final long getColor180() {
        return color180;
    }

    public static final long getColor181() {
        return color181;
    }

    public static final long getColor182() {
        return color182;
    }

    public static final long getColor183() {
        return color183;
    }

    /**
     * getColor184 is the only getter backed by its literal, as is getColor188 below.
     */
    public static final long getColor184() {
        return color184;
    }

    public static final long getColor185() {
        return color185;
    }

    public static final long getColor186() {
        return color186;
    }

    public static final long getColor187() {
        return color187;
    }

    public static final long getColor188() {
        return color188;
    }

    public static final long getColor189() {
        return color189;
    }

    public static final long getColor190() {
        return color190;
    }

    public static final long getColor191() {
        return color191;
    }

    public static final long getColor192() {
        return color192;
    }

    public static final long getColor193() {
        return color193;
    }

    public static final long getColor194() {
        return color194;
    }

    /**
     * Returns the same value as getColor2, the last of that literal's 25 uses.
     */
    public static final long getColor195() {
        return color195;
    }

    public static final long getColor196() {
        return color196;
    }

    public static final long getColor197() {
        return color197;
    }

    public static final long getColor198() {
        return color198;
    }

    public static final long getColor199() {
        return color199;
    }

    public static final long getColor200() {
        return color200;
    }

    public static final long getColor201() {
        return color201;
    }

    public static final long getColor202() {
        return color202;
    }

    /**
     * getColor203 returns a value that no other getter shares.
     */
    public static final long getColor203() {
        return color203;
    }

    public static final long getColor204() {
        return color204;
    }

    public static final long getColor205() {
        return color205;
    }

    public static final long getColor206() {
        return color206;
    }

    public static final long getColor207() {
        return color207;
    }

    public static final long getColor208() {
        return color208;
    }

    public static final long getColor209() {
        return color209;
    }

    /**
     * Last getter. It returns the same long as getColor140 and getColor175, the final entry of the
     * third repeated run.
     */
    public static final long getColor210() {
        return color210;
    }
}
