/*
 * Holds a fixed table of 210 Jetpack Compose colors as static long fields, swatch1 to swatch210,
 * and a static getter for each that returns its field unchanged. Each field is built once by
 * ColorKt.Color from a literal, in declaration order, when the class is first initialized. After
 * that no code computes anything, and since every field is final there is no state that can
 * change. Fields and getters pair by number, so getSwatchN always returns swatchN. Many literals
 * repeat, so several swatches hold equal colors, but each field is separate, and editing one
 * literal affects only that field.
 */
package qb;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Declared abstract with no constructor and no instance state, so its members are reached only
 * statically and there is nothing per object to keep in step.
 */
public abstract class ColorPalette {
    /**
     * ColorKt.Color reads the low 32 bits of its long argument as alpha, red, green and blue and
     * returns a Compose Color, which Java sees as the packed long stored here. That stored long is
     * the packed color, not the literal, so pass it on as a Color value and never feed it back
     * into ColorKt.Color as if it were the literal. swatch1 and swatch133 are built from the same
     * literal and so hold equal values.
     */
    public static final long swatch1 = ColorKt.Color(4287581236L);
    /**
     * These initializers are method calls, not constant expressions, so the fields are not
     * compile-time constants and are not inlined into other classes; callers read them at run
     * time, so a changed literal takes effect without recompiling callers. The literal used here
     * is shared by more fields than any other, including swatch6, swatch10, swatch14, swatch31 and
     * swatch195.
     */
    public static final long swatch2 = ColorKt.Color(4294967295L);
    public static final long swatch3 = ColorKt.Color(4294958031L);
    public static final long swatch4 = ColorKt.Color(4281928704L);
    /**
     * swatch1 to swatch16 fall into four groups of four, and the second field of every group
     * (swatch2, swatch6, swatch10, swatch14) uses the same literal. Only the first two groups also
     * share their third literal (swatch3 and swatch7), so a change meant for all four groups must
     * touch each field separately.
     */
    public static final long swatch5 = ColorKt.Color(4286011212L);
    public static final long swatch6 = ColorKt.Color(4294967295L);
    public static final long swatch7 = ColorKt.Color(4294958031L);
    public static final long swatch8 = ColorKt.Color(4281079310L);
    public static final long swatch9 = ColorKt.Color(4285161007L);
    public static final long swatch10 = ColorKt.Color(4294967295L);
    public static final long swatch11 = ColorKt.Color(4294173351L);
    public static final long swatch12 = ColorKt.Color(4280425216L);
    public static final long swatch13 = ColorKt.Color(4290386458L);
    public static final long swatch14 = ColorKt.Color(4294967295L);
    public static final long swatch15 = ColorKt.Color(4294957782L);
    public static final long swatch16 = ColorKt.Color(4282449922L);
    /**
     * swatch17 to swatch20 alternate between two literals, giving two equal pairs. The first
     * literal recurs at swatch30, swatch52, swatch54, swatch65, swatch87, swatch89 and swatch100,
     * and the second at swatch53, swatch55, swatch88 and swatch137.
     */
    public static final long swatch17 = ColorKt.Color(4294965494L);
    public static final long swatch18 = ColorKt.Color(4280490263L);
    public static final long swatch19 = ColorKt.Color(4294965494L);
    public static final long swatch20 = ColorKt.Color(4280490263L);
    /**
     * swatch21 shares its literal with swatch56 and swatch91, thirty-five positions apart each
     * time, but the three fields after each of them all use different literals, so the resemblance
     * stops at the first field.
     */
    public static final long swatch21 = ColorKt.Color(4294303447L);
    public static final long swatch22 = ColorKt.Color(4283646782L);
    public static final long swatch23 = ColorKt.Color(4286935917L);
    public static final long swatch24 = ColorKt.Color(4292395707L);
    /**
     * swatch25 to swatch35 form an eleven-field run that is repeated literal for literal at
     * swatch60 to swatch70. At swatch95 to swatch105 the run appears again except at swatch97 and
     * swatch98, so editing one copy leaves the others as they were.
     */
    public static final long swatch25 = ColorKt.Color(4278190080L);
    public static final long swatch26 = ColorKt.Color(4281937451L);
    public static final long swatch27 = ColorKt.Color(4294962664L);
    public static final long swatch28 = ColorKt.Color(4294948252L);
    public static final long swatch29 = ColorKt.Color(4293449425L);
    public static final long swatch30 = ColorKt.Color(4294965494L);
    public static final long swatch31 = ColorKt.Color(4294967295L);
    public static final long swatch32 = ColorKt.Color(4294963692L);
    public static final long swatch33 = ColorKt.Color(4294765285L);
    public static final long swatch34 = ColorKt.Color(4294436063L);
    public static final long swatch35 = ColorKt.Color(4294041561L);
    /**
     * From swatch36 to swatch51 the fields alternate: every odd-numbered field in that span
     * (swatch37 through swatch51) uses the swatch2 literal, while each even-numbered field
     * (swatch36 through swatch50) uses a literal different from the other seven.
     */
    public static final long swatch36 = ColorKt.Color(4285346332L);
    public static final long swatch37 = ColorKt.Color(4294967295L);
    public static final long swatch38 = ColorKt.Color(4289290568L);
    public static final long swatch39 = ColorKt.Color(4294967295L);
    public static final long swatch40 = ColorKt.Color(4284038194L);
    public static final long swatch41 = ColorKt.Color(4294967295L);
    public static final long swatch42 = ColorKt.Color(4287589729L);
    public static final long swatch43 = ColorKt.Color(4294967295L);
    public static final long swatch44 = ColorKt.Color(4283253270L);
    public static final long swatch45 = ColorKt.Color(4294967295L);
    public static final long swatch46 = ColorKt.Color(4286673987L);
    public static final long swatch47 = ColorKt.Color(4294967295L);
    public static final long swatch48 = ColorKt.Color(4287365129L);
    public static final long swatch49 = ColorKt.Color(4294967295L);
    public static final long swatch50 = ColorKt.Color(4292490286L);
    public static final long swatch51 = ColorKt.Color(4294967295L);
    public static final long swatch52 = ColorKt.Color(4294965494L);
    public static final long swatch53 = ColorKt.Color(4280490263L);
    public static final long swatch54 = ColorKt.Color(4294965494L);
    public static final long swatch55 = ColorKt.Color(4280490263L);
    public static final long swatch56 = ColorKt.Color(4294303447L);
    /**
     * swatch57, swatch93 and swatch94 are built from one literal, so all three hold the same color
     * even though they sit in different runs.
     */
    public static final long swatch57 = ColorKt.Color(4283383611L);
    public static final long swatch58 = ColorKt.Color(4285291350L);
    public static final long swatch59 = ColorKt.Color(4287199089L);
    public static final long swatch60 = ColorKt.Color(4278190080L);
    public static final long swatch61 = ColorKt.Color(4281937451L);
    public static final long swatch62 = ColorKt.Color(4294962664L);
    public static final long swatch63 = ColorKt.Color(4294948252L);
    public static final long swatch64 = ColorKt.Color(4293449425L);
    public static final long swatch65 = ColorKt.Color(4294965494L);
    public static final long swatch66 = ColorKt.Color(4294967295L);
    public static final long swatch67 = ColorKt.Color(4294963692L);
    public static final long swatch68 = ColorKt.Color(4294765285L);
    public static final long swatch69 = ColorKt.Color(4294436063L);
    public static final long swatch70 = ColorKt.Color(4294041561L);
    /**
     * swatch71 to swatch86 alternate like swatch36 to swatch51, but offset by one. Every
     * even-numbered field from swatch72 to swatch86 uses the swatch2 literal. Several odd-numbered
     * ones reuse earlier literals: swatch73 matches swatch36, swatch77 matches swatch40, swatch81
     * matches swatch44 and swatch85 matches swatch48.
     */
    public static final long swatch71 = ColorKt.Color(4282520065L);
    public static final long swatch72 = ColorKt.Color(4294967295L);
    public static final long swatch73 = ColorKt.Color(4285346332L);
    public static final long swatch74 = ColorKt.Color(4294967295L);
    public static final long swatch75 = ColorKt.Color(4281605140L);
    public static final long swatch76 = ColorKt.Color(4294967295L);
    public static final long swatch77 = ColorKt.Color(4284038194L);
    public static final long swatch78 = ColorKt.Color(4294967295L);
    public static final long swatch79 = ColorKt.Color(4280885760L);
    public static final long swatch80 = ColorKt.Color(4294967295L);
    public static final long swatch81 = ColorKt.Color(4283253270L);
    public static final long swatch82 = ColorKt.Color(4294967295L);
    public static final long swatch83 = ColorKt.Color(4283301890L);
    public static final long swatch84 = ColorKt.Color(4294967295L);
    public static final long swatch85 = ColorKt.Color(4287365129L);
    public static final long swatch86 = ColorKt.Color(4294967295L);
    public static final long swatch87 = ColorKt.Color(4294965494L);
    public static final long swatch88 = ColorKt.Color(4280490263L);
    public static final long swatch89 = ColorKt.Color(4294965494L);
    /**
     * swatch90 does not follow the pair pattern of swatch87 to swatch89. It takes instead the
     * literal that opens the runs at swatch25 and swatch60, which recurs at swatch95, swatch130,
     * swatch144 and several later fields.
     */
    public static final long swatch90 = ColorKt.Color(4278190080L);
    public static final long swatch91 = ColorKt.Color(4294303447L);
    public static final long swatch92 = ColorKt.Color(4281213213L);
    public static final long swatch93 = ColorKt.Color(4283383611L);
    public static final long swatch94 = ColorKt.Color(4283383611L);
    public static final long swatch95 = ColorKt.Color(4278190080L);
    public static final long swatch96 = ColorKt.Color(4281937451L);
    public static final long swatch97 = ColorKt.Color(4294967295L);
    public static final long swatch98 = ColorKt.Color(4294961120L);
    public static final long swatch99 = ColorKt.Color(4293449425L);
    public static final long swatch100 = ColorKt.Color(4294965494L);
    public static final long swatch101 = ColorKt.Color(4294967295L);
    public static final long swatch102 = ColorKt.Color(4294963692L);
    public static final long swatch103 = ColorKt.Color(4294765285L);
    public static final long swatch104 = ColorKt.Color(4294436063L);
    public static final long swatch105 = ColorKt.Color(4294041561L);
    /**
     * swatch106 reuses the literal of swatch28 and swatch63, so it equals those two even though it
     * falls just past the end of the repeated run at swatch95 to swatch105.
     */
    public static final long swatch106 = ColorKt.Color(4294948252L);
    public static final long swatch107 = ColorKt.Color(4283768843L);
    public static final long swatch108 = ColorKt.Color(4285674783L);
    /**
     * In each group of four from swatch107 to swatch122, the third field reuses the third literal
     * of the matching group in swatch1 to swatch16. So swatch109 matches swatch3, swatch113
     * matches swatch7, swatch117 matches swatch11 and swatch121 matches swatch15, while the other
     * fields in these groups use literals of their own.
     */
    public static final long swatch109 = ColorKt.Color(4294958031L);
    public static final long swatch110 = ColorKt.Color(4293377456L);
    public static final long swatch111 = ColorKt.Color(4282657313L);
    public static final long swatch112 = ColorKt.Color(4284301366L);
    public static final long swatch113 = ColorKt.Color(4294958031L);
    public static final long swatch114 = ColorKt.Color(4292265613L);
    public static final long swatch115 = ColorKt.Color(4281937925L);
    public static final long swatch116 = ColorKt.Color(4283516442L);
    public static final long swatch117 = ColorKt.Color(4294173351L);
    public static final long swatch118 = ColorKt.Color(4294948011L);
    public static final long swatch119 = ColorKt.Color(4285071365L);
    public static final long swatch120 = ColorKt.Color(4287823882L);
    public static final long swatch121 = ColorKt.Color(4294957782L);
    /**
     * swatch122 to swatch125 alternate between two literals. The same pair opens the runs at
     * swatch157 and swatch192, but only the first three fields of those later runs match:
     * swatch160 and swatch195 use different literals from swatch125.
     */
    public static final long swatch122 = ColorKt.Color(4279898383L);
    public static final long swatch123 = ColorKt.Color(4294041561L);
    public static final long swatch124 = ColorKt.Color(4279898383L);
    public static final long swatch125 = ColorKt.Color(4294041561L);
    public static final long swatch126 = ColorKt.Color(4283646782L);
    public static final long swatch127 = ColorKt.Color(4292395707L);
    public static final long swatch128 = ColorKt.Color(4288712071L);
    public static final long swatch129 = ColorKt.Color(4283646782L);
    /**
     * swatch130 and swatch131 match swatch165 and swatch166 and also swatch200 and swatch201,
     * thirty-five and seventy positions later.
     */
    public static final long swatch130 = ColorKt.Color(4278190080L);
    public static final long swatch131 = ColorKt.Color(4294041561L);
    public static final long swatch132 = ColorKt.Color(4281937451L);
    public static final long swatch133 = ColorKt.Color(4287581236L);
    /**
     * swatch134 to swatch140 form a seven-field run that is repeated exactly at swatch169 to
     * swatch175 and at swatch204 to swatch210. The three runs hold the same colors in the same
     * order; for example, getSwatch136 returns the same value as getSwatch171 and getSwatch206.
     */
    public static final long swatch134 = ColorKt.Color(4279898383L);
    public static final long swatch135 = ColorKt.Color(4282529587L);
    public static final long swatch136 = ColorKt.Color(4279503882L);
    public static final long swatch137 = ColorKt.Color(4280490263L);
    public static final long swatch138 = ColorKt.Color(4280753434L);
    public static final long swatch139 = ColorKt.Color(4281477156L);
    public static final long swatch140 = ColorKt.Color(4282200623L);
    /**
     * From swatch141 to swatch156 the fields fall into four groups of four, each ending with the
     * swatch25 literal at swatch144, swatch148, swatch152 and swatch156. The first field of each
     * group reappears later: swatch141 at swatch178, swatch145 at swatch182, swatch149 at
     * swatch186 and swatch153 at swatch190.
     */
    public static final long swatch141 = ColorKt.Color(4294949796L);
    public static final long swatch142 = ColorKt.Color(4281338112L);
    public static final long swatch143 = ColorKt.Color(4291525985L);
    public static final long swatch144 = ColorKt.Color(4278190080L);
    public static final long swatch145 = ColorKt.Color(4293640884L);
    public static final long swatch146 = ColorKt.Color(4280684553L);
    public static final long swatch147 = ColorKt.Color(4289562748L);
    public static final long swatch148 = ColorKt.Color(4278190080L);
    public static final long swatch149 = ColorKt.Color(4292528785L);
    public static final long swatch150 = ColorKt.Color(4280030720L);
    public static final long swatch151 = ColorKt.Color(4288581724L);
    public static final long swatch152 = ColorKt.Color(4278190080L);
    public static final long swatch153 = ColorKt.Color(4294949553L);
    public static final long swatch154 = ColorKt.Color(4281794561L);
    public static final long swatch155 = ColorKt.Color(4294923337L);
    public static final long swatch156 = ColorKt.Color(4278190080L);
    public static final long swatch157 = ColorKt.Color(4279898383L);
    public static final long swatch158 = ColorKt.Color(4294041561L);
    public static final long swatch159 = ColorKt.Color(4279898383L);
    /**
     * swatch160 shares its literal with swatch176, swatch180 and swatch197. swatch188 uses a
     * literal exactly one greater, so it is a different color and compares unequal to those four.
     */
    public static final long swatch160 = ColorKt.Color(4294965752L);
    public static final long swatch161 = ColorKt.Color(4283646782L);
    public static final long swatch162 = ColorKt.Color(4292658879L);
    public static final long swatch163 = ColorKt.Color(4289961880L);
    public static final long swatch164 = ColorKt.Color(4287790969L);
    public static final long swatch165 = ColorKt.Color(4278190080L);
    public static final long swatch166 = ColorKt.Color(4294041561L);
    /**
     * The literal for swatch167 is one greater than the one used at swatch139, swatch174 and
     * swatch209, so swatch167 does not equal them, even though it sits at the same place in its
     * run as swatch132 and swatch202.
     */
    public static final long swatch167 = ColorKt.Color(4281477157L);
    public static final long swatch168 = ColorKt.Color(4285740576L);
    public static final long swatch169 = ColorKt.Color(4279898383L);
    public static final long swatch170 = ColorKt.Color(4282529587L);
    public static final long swatch171 = ColorKt.Color(4279503882L);
    public static final long swatch172 = ColorKt.Color(4280490263L);
    public static final long swatch173 = ColorKt.Color(4280753434L);
    public static final long swatch174 = ColorKt.Color(4281477156L);
    public static final long swatch175 = ColorKt.Color(4282200623L);
    public static final long swatch176 = ColorKt.Color(4294965752L);
    /**
     * From swatch177 to swatch191, every odd-numbered field uses the swatch25 literal, so eight of
     * these fifteen fields hold one color. The even-numbered fields between them each use a
     * different literal.
     */
    public static final long swatch177 = ColorKt.Color(4278190080L);
    public static final long swatch178 = ColorKt.Color(4294949796L);
    public static final long swatch179 = ColorKt.Color(4278190080L);
    public static final long swatch180 = ColorKt.Color(4294965752L);
    public static final long swatch181 = ColorKt.Color(4278190080L);
    public static final long swatch182 = ColorKt.Color(4293640884L);
    public static final long swatch183 = ColorKt.Color(4278190080L);
    public static final long swatch184 = ColorKt.Color(4294966005L);
    public static final long swatch185 = ColorKt.Color(4278190080L);
    public static final long swatch186 = ColorKt.Color(4292528785L);
    public static final long swatch187 = ColorKt.Color(4278190080L);
    public static final long swatch188 = ColorKt.Color(4294965753L);
    public static final long swatch189 = ColorKt.Color(4278190080L);
    public static final long swatch190 = ColorKt.Color(4294949553L);
    public static final long swatch191 = ColorKt.Color(4278190080L);
    public static final long swatch192 = ColorKt.Color(4279898383L);
    public static final long swatch193 = ColorKt.Color(4294041561L);
    public static final long swatch194 = ColorKt.Color(4279898383L);
    public static final long swatch195 = ColorKt.Color(4294967295L);
    public static final long swatch196 = ColorKt.Color(4283646782L);
    public static final long swatch197 = ColorKt.Color(4294965752L);
    /**
     * swatch162, swatch198 and swatch199 are built from the same literal, so the three are equal,
     * and the two adjacent fields here return identical values from their getters.
     */
    public static final long swatch198 = ColorKt.Color(4292658879L);
    public static final long swatch199 = ColorKt.Color(4292658879L);
    public static final long swatch200 = ColorKt.Color(4278190080L);
    public static final long swatch201 = ColorKt.Color(4294041561L);
    public static final long swatch202 = ColorKt.Color(4278190080L);
    public static final long swatch203 = ColorKt.Color(4283243014L);
    public static final long swatch204 = ColorKt.Color(4279898383L);
    public static final long swatch205 = ColorKt.Color(4282529587L);
    public static final long swatch206 = ColorKt.Color(4279503882L);
    public static final long swatch207 = ColorKt.Color(4280490263L);
    public static final long swatch208 = ColorKt.Color(4280753434L);
    public static final long swatch209 = ColorKt.Color(4281477156L);
    /**
     * This is the last field initialized, and class initialization completes only after this call
     * returns. If any ColorKt.Color call above threw, the class would fail to initialize and every
     * later attempt to use it would fail as well.
     */
    public static final long swatch210 = ColorKt.Color(4282200623L);

    /**
     * Returns the stored field unchanged and does no work of its own. The first call to this or
     * any other member of the class triggers class initialization, which runs all 210
     * ColorKt.Color calls once; later calls only read the field, so callers may cache the result.
     */
    public static final long getSwatch1() {
        return swatch1;
    }

    public static final long getSwatch2() {
        return swatch2;
    }

    public static final long getSwatch3() {
        return swatch3;
    }

    public static final long getSwatch4() {
        return swatch4;
    }

    public static final long getSwatch5() {
        return swatch5;
    }

    public static final long getSwatch6() {
        return swatch6;
    }

    public static final long getSwatch7() {
        return swatch7;
    }

    public static final long getSwatch8() {
        return swatch8;
    }

    public static final long getSwatch9() {
        return swatch9;
    }

    public static final long getSwatch10() {
        return swatch10;
    }

    public static final long getSwatch11() {
        return swatch11;
    }

    public static final long getSwatch12() {
        return swatch12;
    }

    public static final long getSwatch13() {
        return swatch13;
    }

    public static final long getSwatch14() {
        return swatch14;
    }

    public static final long getSwatch15() {
        return swatch15;
    }

    public static final long getSwatch16() {
        return swatch16;
    }

    /**
     * Returns the same value as getSwatch19, getSwatch52 and getSwatch54, because all four fields
     * are built from one literal.
     */
    public static final long getSwatch17() {
        return swatch17;
    }

    public static final long getSwatch18() {
        return swatch18;
    }

    public static final long getSwatch19() {
        return swatch19;
    }

    public static final long getSwatch20() {
        return swatch20;
    }

    public static final long getSwatch21() {
        return swatch21;
    }

    public static final long getSwatch22() {
        return swatch22;
    }

    public static final long getSwatch23() {
        return swatch23;
    }

    public static final long getSwatch24() {
        return swatch24;
    }

    public static final long getSwatch25() {
        return swatch25;
    }

    /**
     * For every N from 25 to 35, getSwatchN and the getter numbered N plus 35 return equal values.
     * For example, getSwatch26 and getSwatch61 both yield the color built from the same literal.
     */
    public static final long getSwatch26() {
        return swatch26;
    }

    public static final long getSwatch27() {
        return swatch27;
    }

    public static final long getSwatch28() {
        return swatch28;
    }

    public static final long getSwatch29() {
        return swatch29;
    }

    public static final long getSwatch30() {
        return swatch30;
    }

    public static final long getSwatch31() {
        return swatch31;
    }

    public static final long getSwatch32() {
        return swatch32;
    }

    public static final long getSwatch33() {
        return swatch33;
    }

    public static final long getSwatch34() {
        return swatch34;
    }

    public static final long getSwatch35() {
        return swatch35;
    }

    public static final long getSwatch36() {
        return swatch36;
    }

    public static final long getSwatch37() {
        return swatch37;
    }

    public static final long getSwatch38() {
        return swatch38;
    }

    public static final long getSwatch39() {
        return swatch39;
    }

    public static final long getSwatch40() {
        return swatch40;
    }

    public static final long getSwatch41() {
        return swatch41;
    }

    public static final long getSwatch42() {
        return swatch42;
    }

    public static final long getSwatch43() {
        return swatch43;
    }

    public static final long getSwatch44() {
        return swatch44;
    }

    public static final long getSwatch45() {
        return swatch45;
    }

    public static final long getSwatch46() {
        return swatch46;
    }

    public static final long getSwatch47() {
        return swatch47;
    }

    public static final long getSwatch48() {
        return swatch48;
    }

    public static final long getSwatch49() {
        return swatch49;
    }

    public static final long getSwatch50() {
        return swatch50;
    }

    public static final long getSwatch51() {
        return swatch51;
    }

    public static final long getSwatch52() {
        return swatch52;
    }

    public static final long getSwatch53() {
        return swatch53;
    }

    public static final long getSwatch54() {
        return swatch54;
    }

    public static final long getSwatch55() {
        return swatch55;
    }

    public static final long getSwatch56() {
        return swatch56;
    }

    public static final long getSwatch57() {
        return swatch57;
    }

    public static final long getSwatch58() {
        return swatch58;
    }

    public static final long getSwatch59() {
        return swatch59;
    }

    public static final long getSwatch60() {
        return swatch60;
    }

    public static final long getSwatch61() {
        return swatch61;
    }

    public static final long getSwatch62() {
        return swatch62;
    }

    public static final long getSwatch63() {
        return swatch63;
    }

    public static final long getSwatch64() {
        return swatch64;
    }

    public static final long getSwatch65() {
        return swatch65;
    }

    public static final long getSwatch66() {
        return swatch66;
    }

    public static final long getSwatch67() {
        return swatch67;
    }

    public static final long getSwatch68() {
        return swatch68;
    }

    public static final long getSwatch69() {
        return swatch69;
    }

    public static final long getSwatch70() {
        return swatch70;
    }

    public static final long getSwatch71() {
        return swatch71;
    }

    public static final long getSwatch72() {
        return swatch72;
    }

    public static final long getSwatch73() {
        return swatch73;
    }

    public static final long getSwatch74() {
        return swatch74;
    }

    public static final long getSwatch75() {
        return swatch75;
    }

    public static final long getSwatch76() {
        return swatch76;
    }

    public static final long getSwatch77() {
        return swatch77;
    }

    public static final long getSwatch78() {
        return swatch78;
    }

    public static final long getSwatch79() {
        return swatch79;
    }

    public static final long getSwatch80() {
        return swatch80;
    }

    public static final long getSwatch81() {
        return swatch81;
    }

    public static final long getSwatch82() {
        return swatch82;
    }

    public static final long getSwatch83() {
        return swatch83;
    }

    public static final long getSwatch84() {
        return swatch84;
    }

    public static final long getSwatch85() {
        return swatch85;
    }

    public static final long getSwatch86() {
        return swatch86;
    }

    public static final long getSwatch87() {
        return swatch87;
    }

    public static final long getSwatch88() {
        return swatch88;
    }

    public static final long getSwatch89() {
        return swatch89;
    }

    public static final long getSwatch90() {
        return swatch90;
    }

    public static final long getSwatch91() {
        return swatch91;
    }

    public static final long getSwatch92() {
        return swatch92;
    }

    public static final long getSwatch93() {
        return swatch93;
    }

    public static final long getSwatch94() {
        return swatch94;
    }

    public static final long getSwatch95() {
        return swatch95;
    }

    public static final long getSwatch96() {
        return swatch96;
    }

    public static final long getSwatch97() {
        return swatch97;
    }

    public static final long getSwatch98() {
        return swatch98;
    }

    public static final long getSwatch99() {
        return swatch99;
    }

    public static final long getSwatch100() {
        return swatch100;
    }

    public static final long getSwatch101() {
        return swatch101;
    }

    public static final long getSwatch102() {
        return swatch102;
    }

    public static final long getSwatch103() {
        return swatch103;
    }

    public static final long getSwatch104() {
        return swatch104;
    }

    public static final long getSwatch105() {
        return swatch105;
    }

    public static final long getSwatch106() {
        return swatch106;
    }

    public static final long getSwatch107() {
        return swatch107;
    }

    public static final long getSwatch108() {
        return swatch108;
    }

    public static final long getSwatch109() {
        return swatch109;
    }

    public static final long getSwatch110() {
        return swatch110;
    }

    public static final long getSwatch111() {
        return swatch111;
    }

    public static final long getSwatch112() {
        return swatch112;
    }

    public static final long getSwatch113() {
        return swatch113;
    }

    public static final long getSwatch114() {
        return swatch114;
    }

    public static final long getSwatch115() {
        return swatch115;
    }

    public static final long getSwatch116() {
        return swatch116;
    }

    public static final long getSwatch117() {
        return swatch117;
    }

    public static final long getSwatch118() {
        return swatch118;
    }

    public static final long getSwatch119() {
        return swatch119;
    }

    public static final long getSwatch120() {
        return swatch120;
    }

    /**
     * Returns a value equal to getSwatch15, since swatch121 and swatch15 share a literal.
     */
    public static final long getSwatch121() {
        return swatch121;
    }

    public static final long getSwatch122() {
        return swatch122;
    }

    public static final long getSwatch123() {
        return swatch123;
    }

    public static final long getSwatch124() {
        return swatch124;
    }

    public static final long getSwatch125() {
        return swatch125;
    }

    public static final long getSwatch126() {
        return swatch126;
    }

    public static final long getSwatch127() {
        return swatch127;
    }

    public static final long getSwatch128() {
        return swatch128;
    }

    public static final long getSwatch129() {
        return swatch129;
    }

    public static final long getSwatch130() {
        return swatch130;
    }

    public static final long getSwatch131() {
        return swatch131;
    }

    public static final long getSwatch132() {
        return swatch132;
    }

    public static final long getSwatch133() {
        return swatch133;
    }

    public static final long getSwatch134() {
        return swatch134;
    }

    public static final long getSwatch135() {
        return swatch135;
    }

    public static final long getSwatch136() {
        return swatch136;
    }

    public static final long getSwatch137() {
        return swatch137;
    }

    public static final long getSwatch138() {
        return swatch138;
    }

    public static final long getSwatch139() {
        return swatch139;
    }

    public static final long getSwatch140() {
        return swatch140;
    }

    public static final long getSwatch141() {
        return swatch141;
    }

    public static final long getSwatch142() {
        return swatch142;
    }

    public static final long getSwatch143() {
        return swatch143;
    }

    public static final long getSwatch144() {
        return swatch144;
    }

    public static final long getSwatch145() {
        return swatch145;
    }

    public static final long getSwatch146() {
        return swatch146;
    }

    public static final long getSwatch147() {
        return swatch147;
    }

    public static final long getSwatch148() {
        return swatch148;
    }

    public static final long getSwatch149() {
        return swatch149;
    }

    public static final long getSwatch150() {
        return swatch150;
    }

    public static final long getSwatch151() {
        return swatch151;
    }

    public static final long getSwatch152() {
        return swatch152;
    }

    public static final long getSwatch153() {
        return swatch153;
    }

    public static final long getSwatch154() {
        return swatch154;
    }

    public static final long getSwatch155() {
        return swatch155;
    }

    public static final long getSwatch156() {
        return swatch156;
    }

    /**
     * Returns the same value as getSwatch122, getSwatch124, getSwatch134, getSwatch159,
     * getSwatch169, getSwatch192, getSwatch194 and getSwatch204, all built from one literal.
     */
    public static final long getSwatch157() {
        return swatch157;
    }

    public static final long getSwatch158() {
        return swatch158;
    }

    public static final long getSwatch159() {
        return swatch159;
    }

    public static final long getSwatch160() {
        return swatch160;
    }

    public static final long getSwatch161() {
        return swatch161;
    }

    public static final long getSwatch162() {
        return swatch162;
    }

    public static final long getSwatch163() {
        return swatch163;
    }

    public static final long getSwatch164() {
        return swatch164;
    }

    public static final long getSwatch165() {
        return swatch165;
    }

    public static final long getSwatch166() {
        return swatch166;
    }

    public static final long getSwatch167() {
        return swatch167;
    }

    public static final long getSwatch168() {
        return swatch168;
    }

    public static final long getSwatch169() {
        return swatch169;
    }

    public static final long getSwatch170() {
        return swatch170;
    }

    public static final long getSwatch171() {
        return swatch171;
    }

    public static final long getSwatch172() {
        return swatch172;
    }

    public static final long getSwatch173() {
        return swatch173;
    }

    public static final long getSwatch174() {
        return swatch174;
    }

    public static final long getSwatch175() {
        return swatch175;
    }

    public static final long getSwatch176() {
        return swatch176;
    }

    public static final long getSwatch177() {
        return swatch177;
    }

    public static final long getSwatch178() {
        return swatch178;
    }

    public static final long getSwatch179() {
        return swatch179;
    }

    public static final long getSwatch180() {
        return swatch180;
    }

    public static final long getSwatch181() {
        return swatch181;
    }

    public static final long getSwatch182() {
        return swatch182;
    }

    public static final long getSwatch183() {
        return swatch183;
    }

    public static final long getSwatch184() {
        return swatch184;
    }

    public static final long getSwatch185() {
        return swatch185;
    }

    public static final long getSwatch186() {
        return swatch186;
    }

    public static final long getSwatch187() {
        return swatch187;
    }

    public static final long getSwatch188() {
        return swatch188;
    }

    public static final long getSwatch189() {
        return swatch189;
    }

    public static final long getSwatch190() {
        return swatch190;
    }

    public static final long getSwatch191() {
        return swatch191;
    }

    public static final long getSwatch192() {
        return swatch192;
    }

    public static final long getSwatch193() {
        return swatch193;
    }

    public static final long getSwatch194() {
        return swatch194;
    }

    public static final long getSwatch195() {
        return swatch195;
    }

    public static final long getSwatch196() {
        return swatch196;
    }

    public static final long getSwatch197() {
        return swatch197;
    }

    public static final long getSwatch198() {
        return swatch198;
    }

    public static final long getSwatch199() {
        return swatch199;
    }

    public static final long getSwatch200() {
        return swatch200;
    }

    public static final long getSwatch201() {
        return swatch201;
    }

    public static final long getSwatch202() {
        return swatch202;
    }

    public static final long getSwatch203() {
        return swatch203;
    }

    public static final long getSwatch204() {
        return swatch204;
    }

    public static final long getSwatch205() {
        return swatch205;
    }

    public static final long getSwatch206() {
        return swatch206;
    }

    public static final long getSwatch207() {
        return swatch207;
    }

    public static final long getSwatch208() {
        return swatch208;
    }

    public static final long getSwatch209() {
        return swatch209;
    }

    /**
     * Last accessor. The pairing of getSwatchN with swatchN holds for every N from 1 to 210, so
     * keeping that one-to-one pairing means a new swatch needs both a field and a getter with
     * matching numbers.
     */
    public static final long getSwatch210() {
        return swatch210;
    }
}
