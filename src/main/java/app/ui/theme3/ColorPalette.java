/*
 * Defines a fixed table of Jetpack Compose colors as static final long fields, each built once by
 * ColorKt.Color from a 32-bit ARGB literal when the class is first initialized. Static getters
 * return these fields unchanged. Nothing is written after initialization and no method takes
 * input, so reading a field directly or calling its getter gives the same result. Many fields
 * repeat one another's literals. Equal colors are therefore separate fields, and editing one
 * leaves its twins unchanged.
 */
package app.ui.theme3;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The class is declared abstract but has no abstract members, so it cannot be created with new and
 * works only as a holder of static values. A subclass could still be written, but every getter is
 * static final, so no subclass can hide one.
 */
public abstract class ColorPalette {

    /**
     * ColorKt.Color(long) is Compose's Color(Long) factory. It reads the low 32 bits of its
     * argument as alpha, red, green and blue and returns the packed Color value, which Java sees
     * as a plain long. That packed long is not the literal passed in. Each field must go to APIs
     * that expect a Color and must not be compared with, or reused as, the raw ARGB number.
     */
    public static final long paletteColor001 = ColorKt.Color(4285551241L);

    /**
     * Many other fields use this same argument, among them 006, 010, 014, 031, 066, every
     * odd-numbered field from 037 to 051, every even-numbered one from 072 to 086, and 097, 101
     * and 195. They are independent constants, so changing this line leaves all of them as they
     * were.
     */
    public static final long paletteColor002 = ColorKt.Color(4294967295L);

    /**
     * Every literal in the table is larger than Integer.MAX_VALUE (2147483647), so each needs the
     * L suffix; without it the line would not compile. None exceeds 4294967295, the largest value
     * that fits in 32 bits, so Color discards no bits. This argument is used again by
     * paletteColor109.
     */
    public static final long paletteColor003 = ColorKt.Color(4294040575L);

    public static final long paletteColor004 = ColorKt.Color(4280880193L);

    public static final long paletteColor005 = ColorKt.Color(4284897903L);

    public static final long paletteColor006 = ColorKt.Color(4294967295L);

    public static final long paletteColor007 = ColorKt.Color(4293778934L);

    public static final long paletteColor008 = ColorKt.Color(4280358953L);

    public static final long paletteColor009 = ColorKt.Color(4286599510L);

    public static final long paletteColor010 = ColorKt.Color(4294967295L);

    public static final long paletteColor011 = ColorKt.Color(4294957532L);

    public static final long paletteColor012 = ColorKt.Color(4281470998L);

    public static final long paletteColor013 = ColorKt.Color(4290386458L);

    public static final long paletteColor014 = ColorKt.Color(4294967295L);

    public static final long paletteColor015 = ColorKt.Color(4294957782L);

    public static final long paletteColor016 = ColorKt.Color(4282449922L);

    /**
     * paletteColor017 and paletteColor019 share one argument, and 018 and 020 share another. The
     * same two values alternate again in 052 to 055 and in 087 to 089.
     */
    public static final long paletteColor017 = ColorKt.Color(4294965246L);

    public static final long paletteColor018 = ColorKt.Color(4280162848L);

    public static final long paletteColor019 = ColorKt.Color(4294965246L);

    public static final long paletteColor020 = ColorKt.Color(4280162848L);

    /**
     * The argument of 021 appears again in 056 and 091. In each case it follows a run of the two
     * alternating shared values.
     */
    public static final long paletteColor021 = ColorKt.Color(4293517290L);

    public static final long paletteColor022 = ColorKt.Color(4283123021L);

    public static final long paletteColor023 = ColorKt.Color(4286346622L);

    public static final long paletteColor024 = ColorKt.Color(4291675342L);

    /**
     * The same argument is used by 060, 090, 095, 130, 144, 148, 152, 156, 165, 177, every
     * odd-numbered field from 179 to 191, and 200 and 202. That makes it the most repeated literal
     * after the one at paletteColor002.
     */
    public static final long paletteColor025 = ColorKt.Color(4278190080L);

    /**
     * Fields 026 through 035 use, in order, the same ten arguments as fields 061 through 070, so
     * the two runs give identical colors position by position. A change meant for both runs must
     * be made in both places.
     */
    public static final long paletteColor026 = ColorKt.Color(4281544501L);

    public static final long paletteColor027 = ColorKt.Color(4294438646L);

    public static final long paletteColor028 = ColorKt.Color(4292655608L);

    public static final long paletteColor029 = ColorKt.Color(4292925663L);

    public static final long paletteColor030 = ColorKt.Color(4294965246L);

    public static final long paletteColor031 = ColorKt.Color(4294967295L);

    public static final long paletteColor032 = ColorKt.Color(4294636025L);

    public static final long paletteColor033 = ColorKt.Color(4294241267L);

    public static final long paletteColor034 = ColorKt.Color(4293846765L);

    public static final long paletteColor035 = ColorKt.Color(4293452008L);

    public static final long paletteColor036 = ColorKt.Color(4283643500L);

    /**
     * From 036 to 051, each even-numbered field carries an argument different from its
     * even-numbered neighbours. Each odd-numbered field repeats the shared argument of
     * paletteColor002. So every varying color in this run is followed at once by that shared one.
     */
    public static final long paletteColor037 = ColorKt.Color(4294967295L);

    public static final long paletteColor038 = ColorKt.Color(4287064225L);

    public static final long paletteColor039 = ColorKt.Color(4294967295L);

    public static final long paletteColor040 = ColorKt.Color(4283055954L);

    public static final long paletteColor041 = ColorKt.Color(4294967295L);

    public static final long paletteColor042 = ColorKt.Color(4286410885L);

    public static final long paletteColor043 = ColorKt.Color(4294967295L);

    public static final long paletteColor044 = ColorKt.Color(4284561212L);

    public static final long paletteColor045 = ColorKt.Color(4294967295L);

    public static final long paletteColor046 = ColorKt.Color(4288243564L);

    public static final long paletteColor047 = ColorKt.Color(4294967295L);

    public static final long paletteColor048 = ColorKt.Color(4287365129L);

    public static final long paletteColor049 = ColorKt.Color(4294967295L);

    public static final long paletteColor050 = ColorKt.Color(4292490286L);

    public static final long paletteColor051 = ColorKt.Color(4294967295L);

    public static final long paletteColor052 = ColorKt.Color(4294965246L);

    public static final long paletteColor053 = ColorKt.Color(4280162848L);

    public static final long paletteColor054 = ColorKt.Color(4294965246L);

    public static final long paletteColor055 = ColorKt.Color(4280162848L);

    public static final long paletteColor056 = ColorKt.Color(4293517290L);

    /**
     * Fields 052 to 056 and 060 repeat 017 to 021 and 025 one for one, but 057 to 059 use
     * arguments different from 022 to 024. The argument of 057 is used again in 093 and 094.
     */
    public static final long paletteColor057 = ColorKt.Color(4282859849L);

    public static final long paletteColor058 = ColorKt.Color(4284702054L);

    public static final long paletteColor059 = ColorKt.Color(4286544002L);

    public static final long paletteColor060 = ColorKt.Color(4278190080L);

    public static final long paletteColor061 = ColorKt.Color(4281544501L);

    public static final long paletteColor062 = ColorKt.Color(4294438646L);

    public static final long paletteColor063 = ColorKt.Color(4292655608L);

    public static final long paletteColor064 = ColorKt.Color(4292925663L);

    public static final long paletteColor065 = ColorKt.Color(4294965246L);

    public static final long paletteColor066 = ColorKt.Color(4294967295L);

    public static final long paletteColor067 = ColorKt.Color(4294636025L);

    public static final long paletteColor068 = ColorKt.Color(4294241267L);

    public static final long paletteColor069 = ColorKt.Color(4293846765L);

    public static final long paletteColor070 = ColorKt.Color(4293452008L);

    /**
     * From 071 to 085, the odd-numbered fields alternate between arguments not used before (071,
     * 075, 079, 083) and repeats of 036, 040, 044 and 048 (at 073, 077, 081, 085). The
     * even-numbered fields between them use the shared argument of paletteColor002.
     */
    public static final long paletteColor071 = ColorKt.Color(4281341001L);

    public static final long paletteColor072 = ColorKt.Color(4294967295L);

    public static final long paletteColor073 = ColorKt.Color(4283643500L);

    public static final long paletteColor074 = ColorKt.Color(4294967295L);

    public static final long paletteColor075 = ColorKt.Color(4280819248L);

    public static final long paletteColor076 = ColorKt.Color(4294967295L);

    public static final long paletteColor077 = ColorKt.Color(4283055954L);

    public static final long paletteColor078 = ColorKt.Color(4294967295L);

    public static final long paletteColor079 = ColorKt.Color(4282062620L);

    public static final long paletteColor080 = ColorKt.Color(4294967295L);

    public static final long paletteColor081 = ColorKt.Color(4284561212L);

    public static final long paletteColor082 = ColorKt.Color(4294967295L);

    public static final long paletteColor083 = ColorKt.Color(4283301890L);

    public static final long paletteColor084 = ColorKt.Color(4294967295L);

    public static final long paletteColor085 = ColorKt.Color(4287365129L);

    public static final long paletteColor086 = ColorKt.Color(4294967295L);

    public static final long paletteColor087 = ColorKt.Color(4294965246L);

    public static final long paletteColor088 = ColorKt.Color(4280162848L);

    public static final long paletteColor089 = ColorKt.Color(4294965246L);

    /**
     * Fields 087 to 089 repeat 017 to 019, but 090 takes the argument shared with 025 and 060
     * rather than that of 020. 091 repeats 021.
     */
    public static final long paletteColor090 = ColorKt.Color(4278190080L);

    public static final long paletteColor091 = ColorKt.Color(4293517290L);

    public static final long paletteColor092 = ColorKt.Color(4280754730L);

    public static final long paletteColor093 = ColorKt.Color(4282859849L);

    public static final long paletteColor094 = ColorKt.Color(4282859849L);

    /**
     * Fields 095 to 105 match 025 to 035 position by position, except at 097 and 098, where the
     * arguments differ. 106 then repeats the argument of 028.
     */
    public static final long paletteColor095 = ColorKt.Color(4278190080L);

    public static final long paletteColor096 = ColorKt.Color(4281544501L);

    public static final long paletteColor097 = ColorKt.Color(4294967295L);

    public static final long paletteColor098 = ColorKt.Color(4294436607L);

    public static final long paletteColor099 = ColorKt.Color(4292925663L);

    public static final long paletteColor100 = ColorKt.Color(4294965246L);

    public static final long paletteColor101 = ColorKt.Color(4294967295L);

    public static final long paletteColor102 = ColorKt.Color(4294636025L);

    public static final long paletteColor103 = ColorKt.Color(4294241267L);

    public static final long paletteColor104 = ColorKt.Color(4293846765L);

    public static final long paletteColor105 = ColorKt.Color(4293452008L);

    public static final long paletteColor106 = ColorKt.Color(4292655608L);

    public static final long paletteColor107 = ColorKt.Color(4282327896L);

    public static final long paletteColor108 = ColorKt.Color(4283906672L);

    /**
     * Fields 109, 113, 117 and 121 repeat the arguments of 003, 007, 011 and 015, one every fourth
     * field. The three fields between each pair use other arguments.
     */
    public static final long paletteColor109 = ColorKt.Color(4294040575L);

    public static final long paletteColor110 = ColorKt.Color(4291936729L);

    public static final long paletteColor111 = ColorKt.Color(4281805887L);

    public static final long paletteColor112 = ColorKt.Color(4283318870L);

    public static final long paletteColor113 = ColorKt.Color(4293778934L);

    public static final long paletteColor114 = ColorKt.Color(4294162364L);

    public static final long paletteColor115 = ColorKt.Color(4283114794L);

    public static final long paletteColor116 = ColorKt.Color(4284889663L);

    public static final long paletteColor117 = ColorKt.Color(4294957532L);

    public static final long paletteColor118 = ColorKt.Color(4294948011L);

    public static final long paletteColor119 = ColorKt.Color(4285071365L);

    public static final long paletteColor120 = ColorKt.Color(4287823882L);

    public static final long paletteColor121 = ColorKt.Color(4294957782L);

    /**
     * Fields 122 and 124 share one argument, and 123 and 125 share another. The first returns in
     * 134, 157, 159, 169, 192, 194 and 204. The second returns in 131, 158, 166, 193 and 201, and
     * is also the argument of 035, 070 and 105.
     */
    public static final long paletteColor122 = ColorKt.Color(4279570967L);

    public static final long paletteColor123 = ColorKt.Color(4293452008L);

    public static final long paletteColor124 = ColorKt.Color(4279570967L);

    public static final long paletteColor125 = ColorKt.Color(4293452008L);

    /**
     * Fields 126, 129, 161 and 196 all use the argument of 022, and 127 uses that of 024.
     */
    public static final long paletteColor126 = ColorKt.Color(4283123021L);

    public static final long paletteColor127 = ColorKt.Color(4291675342L);

    public static final long paletteColor128 = ColorKt.Color(4288056984L);

    public static final long paletteColor129 = ColorKt.Color(4283123021L);

    public static final long paletteColor130 = ColorKt.Color(4278190080L);

    public static final long paletteColor131 = ColorKt.Color(4293452008L);

    public static final long paletteColor132 = ColorKt.Color(4281544501L);

    /**
     * Field 133 repeats the argument of 001.
     */
    public static final long paletteColor133 = ColorKt.Color(4285551241L);

    /**
     * The seven fields from 134 to 140 use the same arguments, in the same order, as 169 to 175
     * and 204 to 210. 137 also equals 018. Each run is separate, so a change meant for all three
     * must be made three times.
     */
    public static final long paletteColor134 = ColorKt.Color(4279570967L);

    public static final long paletteColor135 = ColorKt.Color(4282136638L);

    public static final long paletteColor136 = ColorKt.Color(4279242002L);

    public static final long paletteColor137 = ColorKt.Color(4280162848L);

    public static final long paletteColor138 = ColorKt.Color(4280426020L);

    public static final long paletteColor139 = ColorKt.Color(4281084206L);

    public static final long paletteColor140 = ColorKt.Color(4281807673L);

    /**
     * From 141 to 156, the fields form four groups of four, and each group ends with the argument
     * shared with 025. The first value of each group (141, 145, 149, 153) comes back later as 178,
     * 182, 186 and 190.
     */
    public static final long paletteColor141 = ColorKt.Color(4292918781L);

    public static final long paletteColor142 = ColorKt.Color(4280485436L);

    public static final long paletteColor143 = ColorKt.Color(4288971967L);

    public static final long paletteColor144 = ColorKt.Color(4278190080L);

    public static final long paletteColor145 = ColorKt.Color(4292199902L);

    public static final long paletteColor146 = ColorKt.Color(4280029732L);

    public static final long paletteColor147 = ColorKt.Color(4288318626L);

    public static final long paletteColor148 = ColorKt.Color(4278190080L);

    public static final long paletteColor149 = ColorKt.Color(4294491073L);

    public static final long paletteColor150 = ColorKt.Color(4281076497L);

    public static final long paletteColor151 = ColorKt.Color(4290282376L);

    public static final long paletteColor152 = ColorKt.Color(4278190080L);

    public static final long paletteColor153 = ColorKt.Color(4294949553L);

    public static final long paletteColor154 = ColorKt.Color(4281794561L);

    public static final long paletteColor155 = ColorKt.Color(4294923337L);

    public static final long paletteColor156 = ColorKt.Color(4278190080L);

    public static final long paletteColor157 = ColorKt.Color(4279570967L);

    public static final long paletteColor158 = ColorKt.Color(4293452008L);

    public static final long paletteColor159 = ColorKt.Color(4279570967L);

    /**
     * Field 160 shares its argument with 176, 180 and 197. Fields 184 and 188 share a different
     * argument of their own.
     */
    public static final long paletteColor160 = ColorKt.Color(4294965755L);

    public static final long paletteColor161 = ColorKt.Color(4283123021L);

    /**
     * Fields 198 and 199 both repeat this argument.
     */
    public static final long paletteColor162 = ColorKt.Color(4291938515L);

    public static final long paletteColor163 = ColorKt.Color(4289241258L);

    public static final long paletteColor164 = ColorKt.Color(4287136138L);

    public static final long paletteColor165 = ColorKt.Color(4278190080L);

    public static final long paletteColor166 = ColorKt.Color(4293452008L);

    /**
     * Field 167 has the same argument as 139, 174 and 209.
     */
    public static final long paletteColor167 = ColorKt.Color(4281084206L);

    public static final long paletteColor168 = ColorKt.Color(4283972465L);

    public static final long paletteColor169 = ColorKt.Color(4279570967L);

    public static final long paletteColor170 = ColorKt.Color(4282136638L);

    public static final long paletteColor171 = ColorKt.Color(4279242002L);

    public static final long paletteColor172 = ColorKt.Color(4280162848L);

    public static final long paletteColor173 = ColorKt.Color(4280426020L);

    public static final long paletteColor174 = ColorKt.Color(4281084206L);

    public static final long paletteColor175 = ColorKt.Color(4281807673L);

    /**
     * From 176 to 191, every odd-numbered field uses the argument shared with 025, so only the
     * even-numbered fields carry varying values.
     */
    public static final long paletteColor176 = ColorKt.Color(4294965755L);

    public static final long paletteColor177 = ColorKt.Color(4278190080L);

    public static final long paletteColor178 = ColorKt.Color(4292918781L);

    public static final long paletteColor179 = ColorKt.Color(4278190080L);

    public static final long paletteColor180 = ColorKt.Color(4294965755L);

    public static final long paletteColor181 = ColorKt.Color(4278190080L);

    public static final long paletteColor182 = ColorKt.Color(4292199902L);

    public static final long paletteColor183 = ColorKt.Color(4278190080L);

    public static final long paletteColor184 = ColorKt.Color(4294965753L);

    public static final long paletteColor185 = ColorKt.Color(4278190080L);

    public static final long paletteColor186 = ColorKt.Color(4294491073L);

    public static final long paletteColor187 = ColorKt.Color(4278190080L);

    public static final long paletteColor188 = ColorKt.Color(4294965753L);

    public static final long paletteColor189 = ColorKt.Color(4278190080L);

    public static final long paletteColor190 = ColorKt.Color(4294949553L);

    public static final long paletteColor191 = ColorKt.Color(4278190080L);

    public static final long paletteColor192 = ColorKt.Color(4279570967L);

    public static final long paletteColor193 = ColorKt.Color(4293452008L);

    public static final long paletteColor194 = ColorKt.Color(4279570967L);

    /**
     * Among 195 to 203, only 203 uses an argument not seen earlier in the table. The rest repeat
     * 002, 022, 160, 162, 025 and 035.
     */
    public static final long paletteColor195 = ColorKt.Color(4294967295L);

    public static final long paletteColor196 = ColorKt.Color(4283123021L);

    public static final long paletteColor197 = ColorKt.Color(4294965755L);

    public static final long paletteColor198 = ColorKt.Color(4291938515L);

    public static final long paletteColor199 = ColorKt.Color(4291938515L);

    public static final long paletteColor200 = ColorKt.Color(4278190080L);

    public static final long paletteColor201 = ColorKt.Color(4293452008L);

    public static final long paletteColor202 = ColorKt.Color(4278190080L);

    public static final long paletteColor203 = ColorKt.Color(4281867601L);

    public static final long paletteColor204 = ColorKt.Color(4279570967L);

    public static final long paletteColor205 = ColorKt.Color(4282136638L);

    public static final long paletteColor206 = ColorKt.Color(4279242002L);

    public static final long paletteColor207 = ColorKt.Color(4280162848L);

    public static final long paletteColor208 = ColorKt.Color(4280426020L);

    public static final long paletteColor209 = ColorKt.Color(4281084206L);

    public static final long paletteColor210 = ColorKt.Color(4281807673L);

    /**
     * Each getter is a static final method whose body only returns its field. Because the field is
     * filled by a method call, it is not a compile-time constant. Callers therefore read the
     * current class's value at run time instead of an inlined copy, and a changed literal here
     * reaches them without recompiling them.
     */
    public static final long getPaletteColor168() {
        return paletteColor168;
    }

    public static final long getPaletteColor125() {
        return paletteColor125;
    }

    /**
     * The first call to any getter, or the first read of any field, triggers class initialization.
     * That runs every Color call above in declaration order before the value is returned.
     */
    public static final long getPaletteColor095() {
        return paletteColor095;
    }

    public static final long getPaletteColor159() {
        return paletteColor159;
    }

    public static final long getPaletteColor028() {
        return paletteColor028;
    }

    /**
     * Color is a pure function of its argument, so this returns the same long as
     * getPaletteColor002 and every other getter whose field uses that literal.
     */
    public static final long getPaletteColor195() {
        return paletteColor195;
    }

    public static final long getPaletteColor060() {
        return paletteColor060;
    }

    public static final long getPaletteColor134() {
        return paletteColor134;
    }

    public static final long getPaletteColor098() {
        return paletteColor098;
    }

    public static final long getPaletteColor160() {
        return paletteColor160;
    }

    public static final long getPaletteColor112() {
        return paletteColor112;
    }

    /**
     * Its result equals getPaletteColor134's and getPaletteColor169's, because the runs 134 to
     * 140, 169 to 175 and 204 to 210 match position by position.
     */
    public static final long getPaletteColor204() {
        return paletteColor204;
    }

    public static final long getPaletteColor063() {
        return paletteColor063;
    }

    public static final long getPaletteColor020() {
        return paletteColor020;
    }

    public static final long getPaletteColor182() {
        return paletteColor182;
    }

    public static final long getPaletteColor169() {
        return paletteColor169;
    }

    public static final long getPaletteColor131() {
        return paletteColor131;
    }

    public static final long getPaletteColor090() {
        return paletteColor090;
    }

    public static final long getPaletteColor147() {
        return paletteColor147;
    }

    public static final long getPaletteColor029() {
        return paletteColor029;
    }

    public static final long getPaletteColor201() {
        return paletteColor201;
    }

    public static final long getPaletteColor055() {
        return paletteColor055;
    }

    public static final long getPaletteColor007() {
        return paletteColor007;
    }

    /**
     * Its result equals getPaletteColor029 and getPaletteColor064, since all three fields use one
     * literal.
     */
    public static final long getPaletteColor099() {
        return paletteColor099;
    }

    public static final long getPaletteColor166() {
        return paletteColor166;
    }

    public static final long getPaletteColor127() {
        return paletteColor127;
    }

    public static final long getPaletteColor077() {
        return paletteColor077;
    }

    public static final long getPaletteColor064() {
        return paletteColor064;
    }

    public static final long getPaletteColor026() {
        return paletteColor026;
    }

    public static final long getPaletteColor197() {
        return paletteColor197;
    }

    public static final long getPaletteColor042() {
        return paletteColor042;
    }

    public static final long getPaletteColor019() {
        return paletteColor019;
    }

    public static final long getPaletteColor096() {
        return paletteColor096;
    }

    /**
     * Returns the same long as getPaletteColor198 and getPaletteColor199.
     */
    public static final long getPaletteColor162() {
        return paletteColor162;
    }

    public static final long getPaletteColor110() {
        return paletteColor110;
    }

    public static final long getPaletteColor089() {
        return paletteColor089;
    }

    public static final long getPaletteColor061() {
        return paletteColor061;
    }

    public static final long getPaletteColor022() {
        return paletteColor022;
    }

    public static final long getPaletteColor180() {
        return paletteColor180;
    }

    public static final long getPaletteColor054() {
        return paletteColor054;
    }

    public static final long getPaletteColor123() {
        return paletteColor123;
    }

    public static final long getPaletteColor092() {
        return paletteColor092;
    }

    public static final long getPaletteColor145() {
        return paletteColor145;
    }

    public static final long getPaletteColor126() {
        return paletteColor126;
    }

    public static final long getPaletteColor193() {
        return paletteColor193;
    }

    public static final long getPaletteColor057() {
        return paletteColor057;
    }

    public static final long getPaletteColor005() {
        return paletteColor005;
    }

    /**
     * Its result matches getPaletteColor022, getPaletteColor126, getPaletteColor129 and
     * getPaletteColor161.
     */
    public static final long getPaletteColor196() {
        return paletteColor196;
    }

    public static final long getPaletteColor158() {
        return paletteColor158;
    }

    public static final long getPaletteColor117() {
        return paletteColor117;
    }

    public static final long getPaletteColor075() {
        return paletteColor075;
    }

    public static final long getPaletteColor161() {
        return paletteColor161;
    }

    public static final long getPaletteColor018() {
        return paletteColor018;
    }

    public static final long getPaletteColor187() {
        return paletteColor187;
    }

    public static final long getPaletteColor040() {
        return paletteColor040;
    }

    public static final long getPaletteColor021() {
        return paletteColor021;
    }

    /**
     * Its result matches the getters for 018, 020, 053, 055, 137, 172 and 207, which all use the
     * same literal.
     */
    public static final long getPaletteColor088() {
        return paletteColor088;
    }

    public static final long getPaletteColor152() {
        return paletteColor152;
    }

    public static final long getPaletteColor135() {
        return paletteColor135;
    }

    public static final long getPaletteColor091() {
        return paletteColor091;
    }

    public static final long getPaletteColor053() {
        return paletteColor053;
    }

    public static final long getPaletteColor012() {
        return paletteColor012;
    }

    public static final long getPaletteColor205() {
        return paletteColor205;
    }

    public static final long getPaletteColor056() {
        return paletteColor056;
    }

    public static final long getPaletteColor121() {
        return paletteColor121;
    }

    public static final long getPaletteColor082() {
        return paletteColor082;
    }

    public static final long getPaletteColor170() {
        return paletteColor170;
    }

    public static final long getPaletteColor116() {
        return paletteColor116;
    }

    public static final long getPaletteColor191() {
        return paletteColor191;
    }

    public static final long getPaletteColor047() {
        return paletteColor047;
    }

    public static final long getPaletteColor030() {
        return paletteColor030;
    }

    public static final long getPaletteColor186() {
        return paletteColor186;
    }

    public static final long getPaletteColor156() {
        return paletteColor156;
    }

    public static final long getPaletteColor115() {
        return paletteColor115;
    }

    public static final long getPaletteColor100() {
        return paletteColor100;
    }

    public static final long getPaletteColor151() {
        return paletteColor151;
    }

    public static final long getPaletteColor016() {
        return paletteColor016;
    }

    public static final long getPaletteColor185() {
        return paletteColor185;
    }

    public static final long getPaletteColor065() {
        return paletteColor065;
    }

    public static final long getPaletteColor011() {
        return paletteColor011;
    }

    public static final long getPaletteColor086() {
        return paletteColor086;
    }

    public static final long getPaletteColor150() {
        return paletteColor150;
    }

    public static final long getPaletteColor138() {
        return paletteColor138;
    }

    public static final long getPaletteColor081() {
        return paletteColor081;
    }

    public static final long getPaletteColor051() {
        return paletteColor051;
    }

    public static final long getPaletteColor010() {
        return paletteColor010;
    }

    public static final long getPaletteColor208() {
        return paletteColor208;
    }

    public static final long getPaletteColor046() {
        return paletteColor046;
    }

    public static final long getPaletteColor119() {
        return paletteColor119;
    }

    public static final long getPaletteColor080() {
        return paletteColor080;
    }

    public static final long getPaletteColor173() {
        return paletteColor173;
    }

    public static final long getPaletteColor114() {
        return paletteColor114;
    }

    public static final long getPaletteColor189() {
        return paletteColor189;
    }

    public static final long getPaletteColor045() {
        return paletteColor045;
    }

    public static final long getPaletteColor139() {
        return paletteColor139;
    }

    public static final long getPaletteColor184() {
        return paletteColor184;
    }

    public static final long getPaletteColor154() {
        return paletteColor154;
    }

    public static final long getPaletteColor128() {
        return paletteColor128;
    }

    /**
     * Returns the same long as getPaletteColor139, getPaletteColor167 and getPaletteColor174.
     */
    public static final long getPaletteColor209() {
        return paletteColor209;
    }

    public static final long getPaletteColor149() {
        return paletteColor149;
    }

    public static final long getPaletteColor014() {
        return paletteColor014;
    }

    public static final long getPaletteColor198() {
        return paletteColor198;
    }

    public static final long getPaletteColor174() {
        return paletteColor174;
    }

    public static final long getPaletteColor009() {
        return paletteColor009;
    }

    public static final long getPaletteColor122() {
        return paletteColor122;
    }

    public static final long getPaletteColor084() {
        return paletteColor084;
    }

    public static final long getPaletteColor163() {
        return paletteColor163;
    }

    public static final long getPaletteColor034() {
        return paletteColor034;
    }

    public static final long getPaletteColor079() {
        return paletteColor079;
    }

    public static final long getPaletteColor192() {
        return paletteColor192;
    }

    public static final long getPaletteColor049() {
        return paletteColor049;
    }

    public static final long getPaletteColor023() {
        return paletteColor023;
    }

    public static final long getPaletteColor104() {
        return paletteColor104;
    }

    public static final long getPaletteColor044() {
        return paletteColor044;
    }

    public static final long getPaletteColor157() {
        return paletteColor157;
    }

    public static final long getPaletteColor109() {
        return paletteColor109;
    }

    public static final long getPaletteColor093() {
        return paletteColor093;
    }

    public static final long getPaletteColor069() {
        return paletteColor069;
    }

    public static final long getPaletteColor017() {
        return paletteColor017;
    }

    public static final long getPaletteColor179() {
        return paletteColor179;
    }

    public static final long getPaletteColor058() {
        return paletteColor058;
    }

    public static final long getPaletteColor140() {
        return paletteColor140;
    }

    public static final long getPaletteColor087() {
        return paletteColor087;
    }

    public static final long getPaletteColor144() {
        return paletteColor144;
    }

    public static final long getPaletteColor129() {
        return paletteColor129;
    }

    public static final long getPaletteColor210() {
        return paletteColor210;
    }

    public static final long getPaletteColor052() {
        return paletteColor052;
    }

    public static final long getPaletteColor004() {
        return paletteColor004;
    }

    /**
     * Matches getPaletteColor198 and getPaletteColor162; changing field 199 alone would make them
     * differ.
     */
    public static final long getPaletteColor199() {
        return paletteColor199;
    }

    public static final long getPaletteColor175() {
        return paletteColor175;
    }

    public static final long getPaletteColor120() {
        return paletteColor120;
    }

    public static final long getPaletteColor074() {
        return paletteColor074;
    }

    public static final long getPaletteColor164() {
        return paletteColor164;
    }

    public static final long getPaletteColor035() {
        return paletteColor035;
    }

    public static final long getPaletteColor190() {
        return paletteColor190;
    }

    public static final long getPaletteColor039() {
        return paletteColor039;
    }

    public static final long getPaletteColor024() {
        return paletteColor024;
    }

    public static final long getPaletteColor105() {
        return paletteColor105;
    }

    public static final long getPaletteColor155() {
        return paletteColor155;
    }

    public static final long getPaletteColor107() {
        return paletteColor107;
    }

    public static final long getPaletteColor094() {
        return paletteColor094;
    }

    public static final long getPaletteColor070() {
        return paletteColor070;
    }

    public static final long getPaletteColor015() {
        return paletteColor015;
    }

    public static final long getPaletteColor177() {
        return paletteColor177;
    }

    public static final long getPaletteColor059() {
        return paletteColor059;
    }

    public static final long getPaletteColor033() {
        return paletteColor033;
    }

    public static final long getPaletteColor085() {
        return paletteColor085;
    }

    public static final long getPaletteColor142() {
        return paletteColor142;
    }

    public static final long getPaletteColor108() {
        return paletteColor108;
    }

    public static final long getPaletteColor103() {
        return paletteColor103;
    }

    public static final long getPaletteColor050() {
        return paletteColor050;
    }

    public static final long getPaletteColor002() {
        return paletteColor002;
    }

    /**
     * Returns the same long as getPaletteColor141, the first value of the group running from 141
     * to 144.
     */
    public static final long getPaletteColor178() {
        return paletteColor178;
    }

    public static final long getPaletteColor068() {
        return paletteColor068;
    }

    public static final long getPaletteColor118() {
        return paletteColor118;
    }

    public static final long getPaletteColor072() {
        return paletteColor072;
    }

    public static final long getPaletteColor143() {
        return paletteColor143;
    }

    public static final long getPaletteColor137() {
        return paletteColor137;
    }

    public static final long getPaletteColor188() {
        return paletteColor188;
    }

    public static final long getPaletteColor037() {
        return paletteColor037;
    }

    public static final long getPaletteColor003() {
        return paletteColor003;
    }

    public static final long getPaletteColor207() {
        return paletteColor207;
    }

    public static final long getPaletteColor153() {
        return paletteColor153;
    }

    public static final long getPaletteColor113() {
        return paletteColor113;
    }

    public static final long getPaletteColor073() {
        return paletteColor073;
    }

    public static final long getPaletteColor172() {
        return paletteColor172;
    }

    public static final long getPaletteColor013() {
        return paletteColor013;
    }

    public static final long getPaletteColor183() {
        return paletteColor183;
    }

    public static final long getPaletteColor038() {
        return paletteColor038;
    }

    public static final long getPaletteColor032() {
        return paletteColor032;
    }

    public static final long getPaletteColor083() {
        return paletteColor083;
    }

    public static final long getPaletteColor148() {
        return paletteColor148;
    }

    public static final long getPaletteColor106() {
        return paletteColor106;
    }

    public static final long getPaletteColor102() {
        return paletteColor102;
    }

    public static final long getPaletteColor048() {
        return paletteColor048;
    }

    public static final long getPaletteColor008() {
        return paletteColor008;
    }

    /**
     * Returns the same long as getPaletteColor160, getPaletteColor180 and getPaletteColor197.
     */
    public static final long getPaletteColor176() {
        return paletteColor176;
    }

    public static final long getPaletteColor067() {
        return paletteColor067;
    }

    public static final long getPaletteColor132() {
        return paletteColor132;
    }

    public static final long getPaletteColor078() {
        return paletteColor078;
    }

    public static final long getPaletteColor141() {
        return paletteColor141;
    }

    public static final long getPaletteColor136() {
        return paletteColor136;
    }

    public static final long getPaletteColor202() {
        return paletteColor202;
    }

    public static final long getPaletteColor043() {
        return paletteColor043;
    }

    /**
     * Returns the same long as getPaletteColor133.
     */
    public static final long getPaletteColor001() {
        return paletteColor001;
    }

    public static final long getPaletteColor206() {
        return paletteColor206;
    }

    public static final long getPaletteColor167() {
        return paletteColor167;
    }

    public static final long getPaletteColor111() {
        return paletteColor111;
    }

    public static final long getPaletteColor071() {
        return paletteColor071;
    }

    public static final long getPaletteColor171() {
        return paletteColor171;
    }

    public static final long getPaletteColor027() {
        return paletteColor027;
    }

    public static final long getPaletteColor181() {
        return paletteColor181;
    }

    public static final long getPaletteColor036() {
        return paletteColor036;
    }

    public static final long getPaletteColor031() {
        return paletteColor031;
    }

    public static final long getPaletteColor097() {
        return paletteColor097;
    }

    public static final long getPaletteColor146() {
        return paletteColor146;
    }

    public static final long getPaletteColor130() {
        return paletteColor130;
    }

    public static final long getPaletteColor101() {
        return paletteColor101;
    }

    public static final long getPaletteColor062() {
        return paletteColor062;
    }

    public static final long getPaletteColor006() {
        return paletteColor006;
    }

    public static final long getPaletteColor200() {
        return paletteColor200;
    }

    public static final long getPaletteColor066() {
        return paletteColor066;
    }

    public static final long getPaletteColor133() {
        return paletteColor133;
    }

    public static final long getPaletteColor076() {
        return paletteColor076;
    }

    public static final long getPaletteColor165() {
        return paletteColor165;
    }

    public static final long getPaletteColor124() {
        return paletteColor124;
    }

    /**
     * Field 203's literal appears nowhere else in the table, so no other getter returns this
     * value.
     */
    public static final long getPaletteColor203() {
        return paletteColor203;
    }

    public static final long getPaletteColor041() {
        return paletteColor041;
    }

    public static final long getPaletteColor025() {
        return paletteColor025;
    }

    /**
     * Matches getPaletteColor122, getPaletteColor124, getPaletteColor192 and the other getters
     * built from that shared literal.
     */
    public static final long getPaletteColor194() {
        return paletteColor194;
    }
}
