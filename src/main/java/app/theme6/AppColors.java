/*
 * Holds a fixed palette of Compose colors as static final longs, each built once at class
 * initialization by passing a literal to ColorKt.Color, with static getters that return the fields
 * unchanged. Because each initializer is a method call rather than a constant expression, callers
 * read the fields at run time and the values are not copied into their bytecode. Many literals
 * repeat across fields, but each field makes its own call, so equal fields stay equal only while
 * their literals match, and editing one never updates its duplicates. Fields and getters are both
 * public, so a caller may use either.
 */
package app.theme6;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and is
 * used through the class name.
 */
public abstract class AppColors {
    /**
     * ColorKt.Color is the Compose Color(Long) factory, and Color is a Kotlin value class, so Java
     * gets back a long holding Compose's packed form of the literal rather than the literal
     * itself. Compare these fields with each other, or pass them where a Color long is expected,
     * instead of comparing them with the numbers written here. color133 is built from the same
     * literal as this field.
     */
    public static final long color1 = ColorKt.Color(4287580499L);

    /**
     * This is the most repeated literal: color6, color10, color14, color31, color37, color39,
     * color41, color43, color45, color47, color49, color51, color66, color72, color74, color76,
     * color78, color80, color82, color84, color86, color97, color101 and color195 use it too, 25
     * fields in all. Each one makes its own Color call, so changing this line leaves the other 24
     * as they were.
     */
    public static final long color2 = ColorKt.Color(4294967295L);

    /**
     * Shared with color7, color109 and color113; the four fields are built independently and are
     * equal only because their literals match.
     */
    public static final long color3 = ColorKt.Color(4294957532L);

    public static final long color4 = ColorKt.Color(4282058515L);

    /**
     * No other field in this class uses this literal, so it can be changed without breaking a
     * match with another field.
     */
    public static final long color5 = ColorKt.Color(4285945433L);

    public static final long color6 = ColorKt.Color(4294967295L);

    public static final long color7 = ColorKt.Color(4294957532L);

    public static final long color8 = ColorKt.Color(4281079064L);

    public static final long color9 = ColorKt.Color(4286076976L);

    public static final long color10 = ColorKt.Color(4294967295L);

    /**
     * color11 and color117 share this literal; color15 and color121 pair up the same way.
     */
    public static final long color11 = ColorKt.Color(4294958519L);

    /**
     * color12 and color13 use literals that no other field repeats.
     */
    public static final long color12 = ColorKt.Color(4280948480L);

    public static final long color13 = ColorKt.Color(4290386458L);

    public static final long color14 = ColorKt.Color(4294967295L);

    public static final long color15 = ColorKt.Color(4294957782L);

    public static final long color16 = ColorKt.Color(4282449922L);

    /**
     * This literal recurs in color19, color30, color52, color54, color65, color87, color89 and
     * color100, nine fields in all.
     */
    public static final long color17 = ColorKt.Color(4294965495L);

    /**
     * This literal recurs in color20, color53, color55, color88, color137, color172 and color207,
     * eight fields in all, so a change here must be repeated in each of them to keep them equal.
     */
    public static final long color18 = ColorKt.Color(4280424730L);

    public static final long color19 = ColorKt.Color(4294965495L);

    public static final long color20 = ColorKt.Color(4280424730L);

    /**
     * color21, color56 and color91 share this literal.
     */
    public static final long color21 = ColorKt.Color(4294237662L);

    /**
     * Also used by color126, color129, color161 and color196; color24 pairs with color127 the same
     * way.
     */
    public static final long color22 = ColorKt.Color(4283581252L);

    public static final long color23 = ColorKt.Color(4286870388L);

    public static final long color24 = ColorKt.Color(4292329923L);

    /**
     * color25 is one of 20 fields with this literal; the others are color60, color90, color95,
     * color130, color144, color148, color152, color156, color165, every odd-numbered field from
     * color177 to color191, and color200 and color202.
     */
    public static final long color25 = ColorKt.Color(4278190080L);

    /**
     * color26, color61, color96 and color132 share this literal.
     */
    public static final long color26 = ColorKt.Color(4281871919L);

    /**
     * color27 equals color62, and the next field, color28, equals color63 and color106.
     */
    public static final long color27 = ColorKt.Color(4294962669L);

    public static final long color28 = ColorKt.Color(4294947514L);

    /**
     * color29, color64 and color99 share this literal.
     */
    public static final long color29 = ColorKt.Color(4293383895L);

    public static final long color30 = ColorKt.Color(4294965495L);

    /**
     * color31 through color35 are repeated one for one by color66 to color70 and again by color101
     * to color105, so this five-value run appears three times and must be edited in all three
     * places to stay aligned.
     */
    public static final long color31 = ColorKt.Color(4294967295L);

    public static final long color32 = ColorKt.Color(4294963440L);

    public static final long color33 = ColorKt.Color(4294765290L);

    public static final long color34 = ColorKt.Color(4294370533L);

    /**
     * Besides the three copies of the run, this literal is also used by color123, color125,
     * color131, color158, color166, color193 and color201.
     */
    public static final long color35 = ColorKt.Color(4293975775L);

    /**
     * From here to color51 the odd-numbered fields take the literal shared with color2. color36,
     * color40, color44 and color48 reappear as color73, color77, color81 and color85, while
     * color38, color42, color46 and color50 are used only once.
     */
    public static final long color36 = ColorKt.Color(4285345592L);

    public static final long color37 = ColorKt.Color(4294967295L);

    public static final long color38 = ColorKt.Color(4289290088L);

    public static final long color39 = ColorKt.Color(4294967295L);

    public static final long color40 = ColorKt.Color(4283972414L);

    public static final long color41 = ColorKt.Color(4294967295L);

    public static final long color42 = ColorKt.Color(4287523951L);

    public static final long color43 = ColorKt.Color(4294967295L);

    public static final long color44 = ColorKt.Color(4284038424L);

    public static final long color45 = ColorKt.Color(4294967295L);

    public static final long color46 = ColorKt.Color(4287655492L);

    public static final long color47 = ColorKt.Color(4294967295L);

    public static final long color48 = ColorKt.Color(4287365129L);

    public static final long color49 = ColorKt.Color(4294967295L);

    public static final long color50 = ColorKt.Color(4292490286L);

    public static final long color51 = ColorKt.Color(4294967295L);

    /**
     * color52 to color65 copy color17 to color30 one for one, except color57, color58 and color59,
     * which take their own literals and differ from color22, color23 and color24.
     */
    public static final long color52 = ColorKt.Color(4294965495L);

    public static final long color53 = ColorKt.Color(4280424730L);

    public static final long color54 = ColorKt.Color(4294965495L);

    public static final long color55 = ColorKt.Color(4280424730L);

    public static final long color56 = ColorKt.Color(4294237662L);

    /**
     * color57 shares its literal with color93 and color94.
     */
    public static final long color57 = ColorKt.Color(4283318080L);

    public static final long color58 = ColorKt.Color(4285225820L);

    public static final long color59 = ColorKt.Color(4287133304L);

    public static final long color60 = ColorKt.Color(4278190080L);

    public static final long color61 = ColorKt.Color(4281871919L);

    public static final long color62 = ColorKt.Color(4294962669L);

    public static final long color63 = ColorKt.Color(4294947514L);

    public static final long color64 = ColorKt.Color(4293383895L);

    public static final long color65 = ColorKt.Color(4294965495L);

    public static final long color66 = ColorKt.Color(4294967295L);

    public static final long color67 = ColorKt.Color(4294963440L);

    public static final long color68 = ColorKt.Color(4294765290L);

    public static final long color69 = ColorKt.Color(4294370533L);

    public static final long color70 = ColorKt.Color(4293975775L);

    /**
     * From color71 to color86 the even-numbered fields take the literal shared with color2 while
     * the odd-numbered ones vary, the same alternating layout as color36 to color51.
     */
    public static final long color71 = ColorKt.Color(4282650137L);

    public static final long color72 = ColorKt.Color(4294967295L);

    public static final long color73 = ColorKt.Color(4285345592L);

    public static final long color74 = ColorKt.Color(4294967295L);

    public static final long color75 = ColorKt.Color(4281539358L);

    public static final long color76 = ColorKt.Color(4294967295L);

    public static final long color77 = ColorKt.Color(4283972414L);

    public static final long color78 = ColorKt.Color(4294967295L);

    public static final long color79 = ColorKt.Color(4281540096L);

    public static final long color80 = ColorKt.Color(4294967295L);

    public static final long color81 = ColorKt.Color(4284038424L);

    public static final long color82 = ColorKt.Color(4294967295L);

    public static final long color83 = ColorKt.Color(4283301890L);

    public static final long color84 = ColorKt.Color(4294967295L);

    public static final long color85 = ColorKt.Color(4287365129L);

    public static final long color86 = ColorKt.Color(4294967295L);

    /**
     * color87 to color91 repeat earlier values: color87 and color89 match color17, color88 matches
     * color18, color90 matches color25 and color91 matches color21.
     */
    public static final long color87 = ColorKt.Color(4294965495L);

    public static final long color88 = ColorKt.Color(4280424730L);

    public static final long color89 = ColorKt.Color(4294965495L);

    public static final long color90 = ColorKt.Color(4278190080L);

    public static final long color91 = ColorKt.Color(4294237662L);

    public static final long color92 = ColorKt.Color(4281147682L);

    public static final long color93 = ColorKt.Color(4283318080L);

    /**
     * Same literal as color93 and color57; these adjacent fields are equal but built separately.
     */
    public static final long color94 = ColorKt.Color(4283318080L);

    public static final long color95 = ColorKt.Color(4278190080L);

    public static final long color96 = ColorKt.Color(4281871919L);

    public static final long color97 = ColorKt.Color(4294967295L);

    /**
     * This literal is not repeated anywhere else in the class.
     */
    public static final long color98 = ColorKt.Color(4294960871L);

    public static final long color99 = ColorKt.Color(4293383895L);

    public static final long color100 = ColorKt.Color(4294965495L);

    public static final long color101 = ColorKt.Color(4294967295L);

    public static final long color102 = ColorKt.Color(4294963440L);

    public static final long color103 = ColorKt.Color(4294765290L);

    public static final long color104 = ColorKt.Color(4294370533L);

    public static final long color105 = ColorKt.Color(4293975775L);

    /**
     * Takes the literal of color28 and color63, so it does not continue the run copied from
     * color31 to color35 just above it.
     */
    public static final long color106 = ColorKt.Color(4294947514L);

    /**
     * color107 to color120 hold mostly one-off literals; apart from color109 and color113, which
     * reuse color3's literal, and color117, which reuses color11's, none of them recurs, so an
     * edit here affects a single field.
     */
    public static final long color107 = ColorKt.Color(4283833639L);

    public static final long color108 = ColorKt.Color(4285674300L);

    public static final long color109 = ColorKt.Color(4294957532L);

    public static final long color110 = ColorKt.Color(4293246400L);

    public static final long color111 = ColorKt.Color(4282591532L);

    public static final long color112 = ColorKt.Color(4284235586L);

    public static final long color113 = ColorKt.Color(4294957532L);

    public static final long color114 = ColorKt.Color(4293509006L);

    public static final long color115 = ColorKt.Color(4282657543L);

    public static final long color116 = ColorKt.Color(4284301595L);

    public static final long color117 = ColorKt.Color(4294958519L);

    public static final long color118 = ColorKt.Color(4294948011L);

    public static final long color119 = ColorKt.Color(4285071365L);

    public static final long color120 = ColorKt.Color(4287823882L);

    public static final long color121 = ColorKt.Color(4294957782L);

    /**
     * This literal appears in nine fields: color122, color124, color134, color157, color159,
     * color169, color192, color194 and color204.
     */
    public static final long color122 = ColorKt.Color(4279898386L);

    public static final long color123 = ColorKt.Color(4293975775L);

    public static final long color124 = ColorKt.Color(4279898386L);

    public static final long color125 = ColorKt.Color(4293975775L);

    public static final long color126 = ColorKt.Color(4283581252L);

    /**
     * Matches color24.
     */
    public static final long color127 = ColorKt.Color(4292329923L);

    public static final long color128 = ColorKt.Color(4288646285L);

    public static final long color129 = ColorKt.Color(4283581252L);

    public static final long color130 = ColorKt.Color(4278190080L);

    public static final long color131 = ColorKt.Color(4293975775L);

    public static final long color132 = ColorKt.Color(4281871919L);

    /**
     * Matches color1, the first field of the class.
     */
    public static final long color133 = ColorKt.Color(4287580499L);

    /**
     * color134 to color140 form a seven-value run that color169 to color175 and color204 to
     * color210 repeat exactly, so a change to one step of the run must be made in all three places
     * to keep them aligned.
     */
    public static final long color134 = ColorKt.Color(4279898386L);

    public static final long color135 = ColorKt.Color(4282464055L);

    public static final long color136 = ColorKt.Color(4279503885L);

    public static final long color137 = ColorKt.Color(4280424730L);

    public static final long color138 = ColorKt.Color(4280753438L);

    public static final long color139 = ColorKt.Color(4281411624L);

    public static final long color140 = ColorKt.Color(4282200627L);

    /**
     * From color141 to color156 the fields come in groups of four whose last member uses the
     * literal shared with color25. color141, color145, color149 and color153 are reused by
     * color178, color182, color186 and color190.
     */
    public static final long color141 = ColorKt.Color(4294949055L);

    public static final long color142 = ColorKt.Color(4281533198L);

    public static final long color143 = ColorKt.Color(4291459716L);

    public static final long color144 = ColorKt.Color(4278190080L);

    public static final long color145 = ColorKt.Color(4293575108L);

    public static final long color146 = ColorKt.Color(4280684563L);

    public static final long color147 = ColorKt.Color(4289497227L);

    public static final long color148 = ColorKt.Color(4278190080L);

    public static final long color149 = ColorKt.Color(4293772434L);

    public static final long color150 = ColorKt.Color(4280488704L);

    public static final long color151 = ColorKt.Color(4289694301L);

    public static final long color152 = ColorKt.Color(4278190080L);

    public static final long color153 = ColorKt.Color(4294949553L);

    public static final long color154 = ColorKt.Color(4281794561L);

    public static final long color155 = ColorKt.Color(4294923337L);

    public static final long color156 = ColorKt.Color(4278190080L);

    public static final long color157 = ColorKt.Color(4279898386L);

    public static final long color158 = ColorKt.Color(4293975775L);

    public static final long color159 = ColorKt.Color(4279898386L);

    /**
     * Shared with color176, color180, color188 and color197.
     */
    public static final long color160 = ColorKt.Color(4294965753L);

    public static final long color161 = ColorKt.Color(4283581252L);

    /**
     * Shared with color198 and color199, which sit next to each other further down.
     */
    public static final long color162 = ColorKt.Color(4292593351L);

    public static final long color163 = ColorKt.Color(4289896095L);

    public static final long color164 = ColorKt.Color(4287725440L);

    public static final long color165 = ColorKt.Color(4278190080L);

    public static final long color166 = ColorKt.Color(4293975775L);

    public static final long color167 = ColorKt.Color(4281411624L);

    /**
     * One of the few literals in this last section that no other field uses.
     */
    public static final long color168 = ColorKt.Color(4285740093L);

    public static final long color169 = ColorKt.Color(4279898386L);

    public static final long color170 = ColorKt.Color(4282464055L);

    public static final long color171 = ColorKt.Color(4279503885L);

    public static final long color172 = ColorKt.Color(4280424730L);

    public static final long color173 = ColorKt.Color(4280753438L);

    public static final long color174 = ColorKt.Color(4281411624L);

    public static final long color175 = ColorKt.Color(4282200627L);

    public static final long color176 = ColorKt.Color(4294965753L);

    /**
     * From color177 to color191 every odd-numbered field uses the literal of color25, and each
     * even-numbered field between them reuses an earlier value except color184, whose literal
     * appears nowhere else.
     */
    public static final long color177 = ColorKt.Color(4278190080L);

    public static final long color178 = ColorKt.Color(4294949055L);

    public static final long color179 = ColorKt.Color(4278190080L);

    public static final long color180 = ColorKt.Color(4294965753L);

    public static final long color181 = ColorKt.Color(4278190080L);

    public static final long color182 = ColorKt.Color(4293575108L);

    public static final long color183 = ColorKt.Color(4278190080L);

    public static final long color184 = ColorKt.Color(4294966007L);

    public static final long color185 = ColorKt.Color(4278190080L);

    public static final long color186 = ColorKt.Color(4293772434L);

    public static final long color187 = ColorKt.Color(4278190080L);

    public static final long color188 = ColorKt.Color(4294965753L);

    public static final long color189 = ColorKt.Color(4278190080L);

    public static final long color190 = ColorKt.Color(4294949553L);

    public static final long color191 = ColorKt.Color(4278190080L);

    public static final long color192 = ColorKt.Color(4279898386L);

    public static final long color193 = ColorKt.Color(4293975775L);

    public static final long color194 = ColorKt.Color(4279898386L);

    public static final long color195 = ColorKt.Color(4294967295L);

    public static final long color196 = ColorKt.Color(4283581252L);

    public static final long color197 = ColorKt.Color(4294965753L);

    public static final long color198 = ColorKt.Color(4292593351L);

    public static final long color199 = ColorKt.Color(4292593351L);

    public static final long color200 = ColorKt.Color(4278190080L);

    public static final long color201 = ColorKt.Color(4293975775L);

    public static final long color202 = ColorKt.Color(4278190080L);

    /**
     * No other field uses this literal; the fields after it begin the third copy of the run first
     * seen at color134.
     */
    public static final long color203 = ColorKt.Color(4283307553L);

    public static final long color204 = ColorKt.Color(4279898386L);

    public static final long color205 = ColorKt.Color(4282464055L);

    public static final long color206 = ColorKt.Color(4279503885L);

    public static final long color207 = ColorKt.Color(4280424730L);

    public static final long color208 = ColorKt.Color(4280753438L);

    public static final long color209 = ColorKt.Color(4281411624L);

    /**
     * The last field; it equals color140 and color175 and closes the third copy of the run.
     */
    public static final long color210 = ColorKt.Color(4282200627L);

    /**
     * The getters appear in no numeric order, so find them by name. Each one returns the field
     * with the same number, so a field and its getter always agree.
     */
    public static long getColor168() {
        return color168;
    }

    public static long getColor125() {
        return color125;
    }

    public static long getColor95() {
        return color95;
    }

    public static long getColor159() {
        return color159;
    }

    public static long getColor28() {
        return color28;
    }

    public static long getColor195() {
        return color195;
    }

    public static long getColor60() {
        return color60;
    }

    public static long getColor134() {
        return color134;
    }

    public static long getColor98() {
        return color98;
    }

    public static long getColor160() {
        return color160;
    }

    public static long getColor112() {
        return color112;
    }

    public static long getColor204() {
        return color204;
    }

    public static long getColor63() {
        return color63;
    }

    public static long getColor20() {
        return color20;
    }

    public static long getColor182() {
        return color182;
    }

    public static long getColor169() {
        return color169;
    }

    public static long getColor131() {
        return color131;
    }

    public static long getColor90() {
        return color90;
    }

    public static long getColor147() {
        return color147;
    }

    public static long getColor29() {
        return color29;
    }

    public static long getColor201() {
        return color201;
    }

    public static long getColor55() {
        return color55;
    }

    /**
     * Returns a value equal to getColor3, getColor109 and getColor113, since the four fields share
     * a literal.
     */
    public static long getColor7() {
        return color7;
    }

    public static long getColor99() {
        return color99;
    }

    public static long getColor166() {
        return color166;
    }

    public static long getColor127() {
        return color127;
    }

    public static long getColor77() {
        return color77;
    }

    public static long getColor64() {
        return color64;
    }

    public static long getColor26() {
        return color26;
    }

    public static long getColor197() {
        return color197;
    }

    public static long getColor42() {
        return color42;
    }

    public static long getColor19() {
        return color19;
    }

    public static long getColor96() {
        return color96;
    }

    public static long getColor162() {
        return color162;
    }

    public static long getColor110() {
        return color110;
    }

    public static long getColor89() {
        return color89;
    }

    public static long getColor61() {
        return color61;
    }

    public static long getColor22() {
        return color22;
    }

    public static long getColor180() {
        return color180;
    }

    public static long getColor54() {
        return color54;
    }

    public static long getColor123() {
        return color123;
    }

    public static long getColor92() {
        return color92;
    }

    public static long getColor145() {
        return color145;
    }

    public static long getColor126() {
        return color126;
    }

    public static long getColor193() {
        return color193;
    }

    public static long getColor57() {
        return color57;
    }

    public static long getColor5() {
        return color5;
    }

    public static long getColor196() {
        return color196;
    }

    public static long getColor158() {
        return color158;
    }

    public static long getColor117() {
        return color117;
    }

    public static long getColor75() {
        return color75;
    }

    public static long getColor161() {
        return color161;
    }

    /**
     * One of eight getters with the same value; getColor20, getColor53 and getColor207 return an
     * equal long.
     */
    public static long getColor18() {
        return color18;
    }

    public static long getColor187() {
        return color187;
    }

    public static long getColor40() {
        return color40;
    }

    public static long getColor21() {
        return color21;
    }

    public static long getColor88() {
        return color88;
    }

    public static long getColor152() {
        return color152;
    }

    public static long getColor135() {
        return color135;
    }

    public static long getColor91() {
        return color91;
    }

    public static long getColor53() {
        return color53;
    }

    public static long getColor12() {
        return color12;
    }

    public static long getColor205() {
        return color205;
    }

    public static long getColor56() {
        return color56;
    }

    public static long getColor121() {
        return color121;
    }

    public static long getColor82() {
        return color82;
    }

    public static long getColor170() {
        return color170;
    }

    public static long getColor116() {
        return color116;
    }

    public static long getColor191() {
        return color191;
    }

    public static long getColor47() {
        return color47;
    }

    public static long getColor30() {
        return color30;
    }

    public static long getColor186() {
        return color186;
    }

    public static long getColor156() {
        return color156;
    }

    public static long getColor115() {
        return color115;
    }

    public static long getColor100() {
        return color100;
    }

    public static long getColor151() {
        return color151;
    }

    /**
     * color16's literal appears nowhere else, so no other getter returns this value.
     */
    public static long getColor16() {
        return color16;
    }

    public static long getColor185() {
        return color185;
    }

    public static long getColor65() {
        return color65;
    }

    public static long getColor11() {
        return color11;
    }

    public static long getColor86() {
        return color86;
    }

    public static long getColor150() {
        return color150;
    }

    public static long getColor138() {
        return color138;
    }

    public static long getColor81() {
        return color81;
    }

    public static long getColor51() {
        return color51;
    }

    public static long getColor10() {
        return color10;
    }

    public static long getColor208() {
        return color208;
    }

    public static long getColor46() {
        return color46;
    }

    public static long getColor119() {
        return color119;
    }

    public static long getColor80() {
        return color80;
    }

    public static long getColor173() {
        return color173;
    }

    public static long getColor114() {
        return color114;
    }

    public static long getColor189() {
        return color189;
    }

    public static long getColor45() {
        return color45;
    }

    public static long getColor139() {
        return color139;
    }

    public static long getColor184() {
        return color184;
    }

    public static long getColor154() {
        return color154;
    }

    public static long getColor128() {
        return color128;
    }

    public static long getColor209() {
        return color209;
    }

    public static long getColor149() {
        return color149;
    }

    public static long getColor14() {
        return color14;
    }

    public static long getColor198() {
        return color198;
    }

    public static long getColor174() {
        return color174;
    }

    public static long getColor9() {
        return color9;
    }

    public static long getColor122() {
        return color122;
    }

    public static long getColor84() {
        return color84;
    }

    public static long getColor163() {
        return color163;
    }

    public static long getColor34() {
        return color34;
    }

    public static long getColor79() {
        return color79;
    }

    public static long getColor192() {
        return color192;
    }

    public static long getColor49() {
        return color49;
    }

    public static long getColor23() {
        return color23;
    }

    public static long getColor104() {
        return color104;
    }

    public static long getColor44() {
        return color44;
    }

    public static long getColor157() {
        return color157;
    }

    public static long getColor109() {
        return color109;
    }

    public static long getColor93() {
        return color93;
    }

    public static long getColor69() {
        return color69;
    }

    public static long getColor17() {
        return color17;
    }

    public static long getColor179() {
        return color179;
    }

    public static long getColor58() {
        return color58;
    }

    public static long getColor140() {
        return color140;
    }

    public static long getColor87() {
        return color87;
    }

    public static long getColor144() {
        return color144;
    }

    public static long getColor129() {
        return color129;
    }

    /**
     * The last field's getter sits in the middle of the list, so getter order carries no meaning.
     * It returns the same value as getColor140 and getColor175.
     */
    public static long getColor210() {
        return color210;
    }

    public static long getColor52() {
        return color52;
    }

    public static long getColor4() {
        return color4;
    }

    public static long getColor199() {
        return color199;
    }

    public static long getColor175() {
        return color175;
    }

    public static long getColor120() {
        return color120;
    }

    public static long getColor74() {
        return color74;
    }

    public static long getColor164() {
        return color164;
    }

    public static long getColor35() {
        return color35;
    }

    public static long getColor190() {
        return color190;
    }

    public static long getColor39() {
        return color39;
    }

    public static long getColor24() {
        return color24;
    }

    public static long getColor105() {
        return color105;
    }

    public static long getColor155() {
        return color155;
    }

    public static long getColor107() {
        return color107;
    }

    /**
     * Returns the same value as getColor93 and getColor57.
     */
    public static long getColor94() {
        return color94;
    }

    public static long getColor70() {
        return color70;
    }

    public static long getColor15() {
        return color15;
    }

    public static long getColor177() {
        return color177;
    }

    public static long getColor59() {
        return color59;
    }

    public static long getColor33() {
        return color33;
    }

    public static long getColor85() {
        return color85;
    }

    public static long getColor142() {
        return color142;
    }

    public static long getColor108() {
        return color108;
    }

    public static long getColor103() {
        return color103;
    }

    public static long getColor50() {
        return color50;
    }

    /**
     * Returns the literal shared by 25 fields, so getColor6, getColor195 and the other matching
     * getters give an equal long.
     */
    public static long getColor2() {
        return color2;
    }

    public static long getColor178() {
        return color178;
    }

    public static long getColor68() {
        return color68;
    }

    public static long getColor118() {
        return color118;
    }

    public static long getColor72() {
        return color72;
    }

    /**
     * color143's literal is used by no other field.
     */
    public static long getColor143() {
        return color143;
    }

    public static long getColor137() {
        return color137;
    }

    public static long getColor188() {
        return color188;
    }

    public static long getColor37() {
        return color37;
    }

    public static long getColor3() {
        return color3;
    }

    public static long getColor207() {
        return color207;
    }

    public static long getColor153() {
        return color153;
    }

    public static long getColor113() {
        return color113;
    }

    public static long getColor73() {
        return color73;
    }

    public static long getColor172() {
        return color172;
    }

    public static long getColor13() {
        return color13;
    }

    public static long getColor183() {
        return color183;
    }

    public static long getColor38() {
        return color38;
    }

    public static long getColor32() {
        return color32;
    }

    /**
     * color83 is the only odd-numbered field between color71 and color85 whose literal appears
     * nowhere else.
     */
    public static long getColor83() {
        return color83;
    }

    public static long getColor148() {
        return color148;
    }

    public static long getColor106() {
        return color106;
    }

    public static long getColor102() {
        return color102;
    }

    public static long getColor48() {
        return color48;
    }

    public static long getColor8() {
        return color8;
    }

    public static long getColor176() {
        return color176;
    }

    public static long getColor67() {
        return color67;
    }

    public static long getColor132() {
        return color132;
    }

    public static long getColor78() {
        return color78;
    }

    public static long getColor141() {
        return color141;
    }

    public static long getColor136() {
        return color136;
    }

    public static long getColor202() {
        return color202;
    }

    public static long getColor43() {
        return color43;
    }

    /**
     * Equal to getColor133, because both fields are built from one literal.
     */
    public static long getColor1() {
        return color1;
    }

    public static long getColor206() {
        return color206;
    }

    public static long getColor167() {
        return color167;
    }

    public static long getColor111() {
        return color111;
    }

    public static long getColor71() {
        return color71;
    }

    public static long getColor171() {
        return color171;
    }

    public static long getColor27() {
        return color27;
    }

    public static long getColor181() {
        return color181;
    }

    public static long getColor36() {
        return color36;
    }

    public static long getColor31() {
        return color31;
    }

    public static long getColor97() {
        return color97;
    }

    public static long getColor146() {
        return color146;
    }

    public static long getColor130() {
        return color130;
    }

    public static long getColor101() {
        return color101;
    }

    public static long getColor62() {
        return color62;
    }

    public static long getColor6() {
        return color6;
    }

    public static long getColor200() {
        return color200;
    }

    public static long getColor66() {
        return color66;
    }

    public static long getColor133() {
        return color133;
    }

    public static long getColor76() {
        return color76;
    }

    public static long getColor165() {
        return color165;
    }

    public static long getColor124() {
        return color124;
    }

    public static long getColor203() {
        return color203;
    }

    public static long getColor41() {
        return color41;
    }

    public static long getColor25() {
        return color25;
    }

    /**
     * The final getter returns the same value as the eight other fields that share its literal,
     * such as color122 and color204.
     */
    public static long getColor194() {
        return color194;
    }
}
