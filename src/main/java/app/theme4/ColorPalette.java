/*
 * Holds a fixed table of Compose color values as static long fields and exposes them through
 * static getters of matching names. Each field is set once, during class initialization, by
 * passing a 32-bit literal to ColorKt.Color, which packs it into the long that Compose uses for
 * its Color value class. Nothing changes after that: every getter reads its field, so a field and
 * its getter always give the same value. Many literals recur across fields, and several index
 * ranges repeat one sequence of colors, so editing one entry doesn't change its twins.
 */
package app.theme4;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Declared abstract so it can't be built with new; every member is static, so callers never need
 * an instance. The fields are set by a method call, not a literal, so they are not compile-time
 * constants. The compiler doesn't copy them into callers, and the first access to any field or
 * getter runs all the initializers below in declaration order. None of them reads another field,
 * so reordering the lines changes no value.
 */
public abstract class ColorPalette {
	/**
	 * ColorKt.Color(long) keeps only the low 32 bits of its argument and shifts them into the
	 * upper half of the returned long, the packed form of a Compose Color in sRGB. So the stored
	 * value is not the literal: Swatch1 == 4285619213L is false. Compare a field only with another
	 * value built the same way. Swatch133 is built from this same literal and holds an equal
	 * value.
	 */
	public static final long Swatch1 = ColorKt.Color(4285619213L);
	/**
	 * Every literal in the table lies between 4278190080L and 4294967295L, so all fit in 32 bits
	 * and none loses bits to the masking in ColorKt.Color. This literal also builds Swatch6, 10,
	 * 14, 31, 37, 39, 41, 43, 45, 47, 49, 51, 66, 72, 74, 76, 78, 80, 82, 84, 86, 97, 101 and 195.
	 * They are distinct fields, so changing one line leaves the rest untouched.
	 */
	public static final long Swatch2 = ColorKt.Color(4294967295L);
	/**
	 * Equal pairs built from one literal include Swatch3 and Swatch109, Swatch7 and Swatch113,
	 * Swatch11 and Swatch117, and Swatch15 and Swatch121. If such a pair must stay in step, edit
	 * both lines.
	 */
	public static final long Swatch3 = ColorKt.Color(4294893958L);
	public static final long Swatch4 = ColorKt.Color(4280490752L);
	public static final long Swatch5 = ColorKt.Color(4285029952L);
	public static final long Swatch6 = ColorKt.Color(4294967295L);
	public static final long Swatch7 = ColorKt.Color(4293976763L);
	public static final long Swatch8 = ColorKt.Color(4280425220L);
	public static final long Swatch9 = ColorKt.Color(4282738252L);
	public static final long Swatch10 = ColorKt.Color(4294967295L);
	public static final long Swatch11 = ColorKt.Color(4291292363L);
	public static final long Swatch12 = ColorKt.Color(4278264077L);
	public static final long Swatch13 = ColorKt.Color(4290386458L);
	public static final long Swatch14 = ColorKt.Color(4294967295L);
	public static final long Swatch15 = ColorKt.Color(4294957782L);
	public static final long Swatch16 = ColorKt.Color(4282449922L);
	/**
	 * Swatch52 to Swatch70 repeat Swatch17 to Swatch35 entry for entry at an offset of 35, except
	 * that Swatch57, 58 and 59 differ from Swatch22, 23 and 24. Swatch87 to Swatch105 follow the
	 * same run again at an offset of 70, broken only at Swatch90, 92, 93, 94, 97 and 98. Swatch17,
	 * 19, 30, 52, 54, 65, 87, 89 and 100 all share this literal.
	 */
	public static final long Swatch17 = ColorKt.Color(4294965488L);
	/**
	 * Shares its literal with Swatch20, 53, 55, 88, 137, 172 and 207, so all eight getters return
	 * equal longs.
	 */
	public static final long Swatch18 = ColorKt.Color(4280163091L);
	public static final long Swatch19 = ColorKt.Color(4294965488L);
	public static final long Swatch20 = ColorKt.Color(4280163091L);
	public static final long Swatch21 = ColorKt.Color(4293649103L);
	public static final long Swatch22 = ColorKt.Color(4283188793L);
	public static final long Swatch23 = ColorKt.Color(4286412647L);
	public static final long Swatch24 = ColorKt.Color(4291741364L);
	/**
	 * Swatch60, 90, 95, 130, 144, 148, 152, 156, 165, 177, 179, 181, 183, 185, 187, 189, 191, 200
	 * and 202 also use this literal. A change here touches none of them.
	 */
	public static final long Swatch25 = ColorKt.Color(4278190080L);
	public static final long Swatch26 = ColorKt.Color(4281610279L);
	public static final long Swatch27 = ColorKt.Color(4294504674L);
	public static final long Swatch28 = ColorKt.Color(4292920685L);
	public static final long Swatch29 = ColorKt.Color(4292991436L);
	public static final long Swatch30 = ColorKt.Color(4294965488L);
	public static final long Swatch31 = ColorKt.Color(4294967295L);
	public static final long Swatch32 = ColorKt.Color(4294702053L);
	public static final long Swatch33 = ColorKt.Color(4294307295L);
	public static final long Swatch34 = ColorKt.Color(4293912538L);
	/**
	 * Swatch35's literal is used again by Swatch70, 105, 123, 125, 131, 158, 166, 193 and 201.
	 * Swatch32, 33 and 34 reappear as Swatch67, 102; 68, 103; and 69, 104.
	 */
	public static final long Swatch35 = ColorKt.Color(4293518036L);
	/**
	 * In Swatch36 to Swatch51, every second field from Swatch37 uses Swatch2's literal, and
	 * Swatch71 to Swatch86 alternate the same way from Swatch72. The other fields line up at an
	 * offset of 37, not 35: Swatch36 equals Swatch73, 40 equals 77, 44 equals 81 and 48 equals 85.
	 * The rest of the two runs differ.
	 */
	public static final long Swatch36 = ColorKt.Color(4283515136L);
	public static final long Swatch37 = ColorKt.Color(4294967295L);
	public static final long Swatch38 = ColorKt.Color(4287197988L);
	public static final long Swatch39 = ColorKt.Color(4294967295L);
	public static final long Swatch40 = ColorKt.Color(4283122214L);
	public static final long Swatch41 = ColorKt.Color(4294967295L);
	public static final long Swatch42 = ColorKt.Color(4286542932L);
	public static final long Swatch43 = ColorKt.Color(4294967295L);
	public static final long Swatch44 = ColorKt.Color(4280961586L);
	public static final long Swatch45 = ColorKt.Color(4294967295L);
	public static final long Swatch46 = ColorKt.Color(4284185697L);
	public static final long Swatch47 = ColorKt.Color(4294967295L);
	public static final long Swatch48 = ColorKt.Color(4287365129L);
	public static final long Swatch49 = ColorKt.Color(4294967295L);
	public static final long Swatch50 = ColorKt.Color(4292490286L);
	public static final long Swatch51 = ColorKt.Color(4294967295L);
	public static final long Swatch52 = ColorKt.Color(4294965488L);
	public static final long Swatch53 = ColorKt.Color(4280163091L);
	public static final long Swatch54 = ColorKt.Color(4294965488L);
	public static final long Swatch55 = ColorKt.Color(4280163091L);
	public static final long Swatch56 = ColorKt.Color(4293649103L);
	/**
	 * Swatch57 shares its literal with Swatch93 and Swatch94, so those two adjacent fields are
	 * equal.
	 */
	public static final long Swatch57 = ColorKt.Color(4282860085L);
	public static final long Swatch58 = ColorKt.Color(4284768080L);
	public static final long Swatch59 = ColorKt.Color(4286675563L);
	public static final long Swatch60 = ColorKt.Color(4278190080L);
	public static final long Swatch61 = ColorKt.Color(4281610279L);
	public static final long Swatch62 = ColorKt.Color(4294504674L);
	public static final long Swatch63 = ColorKt.Color(4292920685L);
	public static final long Swatch64 = ColorKt.Color(4292991436L);
	public static final long Swatch65 = ColorKt.Color(4294965488L);
	public static final long Swatch66 = ColorKt.Color(4294967295L);
	public static final long Swatch67 = ColorKt.Color(4294702053L);
	public static final long Swatch68 = ColorKt.Color(4294307295L);
	public static final long Swatch69 = ColorKt.Color(4293912538L);
	public static final long Swatch70 = ColorKt.Color(4293518036L);
	/**
	 * Starts the second alternating run; its own literal appears nowhere else in the table, unlike
	 * Swatch73 two lines below.
	 */
	public static final long Swatch71 = ColorKt.Color(4281016576L);
	public static final long Swatch72 = ColorKt.Color(4294967295L);
	public static final long Swatch73 = ColorKt.Color(4283515136L);
	public static final long Swatch74 = ColorKt.Color(4294967295L);
	public static final long Swatch75 = ColorKt.Color(4280885769L);
	public static final long Swatch76 = ColorKt.Color(4294967295L);
	public static final long Swatch77 = ColorKt.Color(4283122214L);
	public static final long Swatch78 = ColorKt.Color(4294967295L);
	public static final long Swatch79 = ColorKt.Color(4278724627L);
	public static final long Swatch80 = ColorKt.Color(4294967295L);
	public static final long Swatch81 = ColorKt.Color(4280961586L);
	public static final long Swatch82 = ColorKt.Color(4294967295L);
	public static final long Swatch83 = ColorKt.Color(4283301890L);
	public static final long Swatch84 = ColorKt.Color(4294967295L);
	public static final long Swatch85 = ColorKt.Color(4287365129L);
	public static final long Swatch86 = ColorKt.Color(4294967295L);
	public static final long Swatch87 = ColorKt.Color(4294965488L);
	public static final long Swatch88 = ColorKt.Color(4280163091L);
	public static final long Swatch89 = ColorKt.Color(4294965488L);
	public static final long Swatch90 = ColorKt.Color(4278190080L);
	public static final long Swatch91 = ColorKt.Color(4293649103L);
	public static final long Swatch92 = ColorKt.Color(4280820760L);
	public static final long Swatch93 = ColorKt.Color(4282860085L);
	public static final long Swatch94 = ColorKt.Color(4282860085L);
	public static final long Swatch95 = ColorKt.Color(4278190080L);
	public static final long Swatch96 = ColorKt.Color(4281610279L);
	public static final long Swatch97 = ColorKt.Color(4294967295L);
	public static final long Swatch98 = ColorKt.Color(4294962098L);
	public static final long Swatch99 = ColorKt.Color(4292991436L);
	public static final long Swatch100 = ColorKt.Color(4294965488L);
	public static final long Swatch101 = ColorKt.Color(4294967295L);
	public static final long Swatch102 = ColorKt.Color(4294702053L);
	public static final long Swatch103 = ColorKt.Color(4294307295L);
	public static final long Swatch104 = ColorKt.Color(4293912538L);
	public static final long Swatch105 = ColorKt.Color(4293518036L);
	public static final long Swatch106 = ColorKt.Color(4292920685L);
	public static final long Swatch107 = ColorKt.Color(4282134272L);
	public static final long Swatch108 = ColorKt.Color(4283843840L);
	public static final long Swatch109 = ColorKt.Color(4294893958L);
	public static final long Swatch110 = ColorKt.Color(4292069025L);
	public static final long Swatch111 = ColorKt.Color(4281872406L);
	public static final long Swatch112 = ColorKt.Color(4283385386L);
	public static final long Swatch113 = ColorKt.Color(4293976763L);
	public static final long Swatch114 = ColorKt.Color(4289449904L);
	public static final long Swatch115 = ColorKt.Color(4279711520L);
	public static final long Swatch116 = ColorKt.Color(4281224757L);
	public static final long Swatch117 = ColorKt.Color(4291292363L);
	public static final long Swatch118 = ColorKt.Color(4294948011L);
	public static final long Swatch119 = ColorKt.Color(4285071365L);
	public static final long Swatch120 = ColorKt.Color(4287823882L);
	public static final long Swatch121 = ColorKt.Color(4294957782L);
	/**
	 * Swatch122, 124, 134, 157, 159, 169, 192, 194 and 204 share one literal. Swatch123 and 125
	 * hold Swatch35's literal, so Swatch122 to 125 alternate between two values, and Swatch157 to
	 * 159 and Swatch192 to 194 open with the same alternation.
	 */
	public static final long Swatch122 = ColorKt.Color(4279636747L);
	public static final long Swatch123 = ColorKt.Color(4293518036L);
	public static final long Swatch124 = ColorKt.Color(4279636747L);
	public static final long Swatch125 = ColorKt.Color(4293518036L);
	public static final long Swatch126 = ColorKt.Color(4283188793L);
	public static final long Swatch127 = ColorKt.Color(4291741364L);
	public static final long Swatch128 = ColorKt.Color(4288123008L);
	public static final long Swatch129 = ColorKt.Color(4283188793L);
	public static final long Swatch130 = ColorKt.Color(4278190080L);
	public static final long Swatch131 = ColorKt.Color(4293518036L);
	public static final long Swatch132 = ColorKt.Color(4281610279L);
	public static final long Swatch133 = ColorKt.Color(4285619213L);
	public static final long Swatch134 = ColorKt.Color(4279636747L);
	/**
	 * Swatch170 to 175 repeat Swatch135 to 140 exactly, and Swatch205 to 210 repeat them again.
	 * The three six-field blocks hold equal values position by position. Swatch139's literal also
	 * builds Swatch167.
	 */
	public static final long Swatch135 = ColorKt.Color(4282202415L);
	public static final long Swatch136 = ColorKt.Color(4279307783L);
	public static final long Swatch137 = ColorKt.Color(4280163091L);
	public static final long Swatch138 = ColorKt.Color(4280426263L);
	public static final long Swatch139 = ColorKt.Color(4281149985L);
	public static final long Swatch140 = ColorKt.Color(4281873451L);
	/**
	 * From Swatch141 to Swatch156, every fourth field (144, 148, 152, 156) uses Swatch25's
	 * literal. From Swatch176 to Swatch191, every second field from Swatch177 does. The fields
	 * between recur at an offset of 37: 141 as 178, 145 as 182, 149 as 186 and 153 as 190.
	 */
	public static final long Swatch141 = ColorKt.Color(4293183857L);
	public static final long Swatch142 = ColorKt.Color(4280096256L);
	public static final long Swatch143 = ColorKt.Color(4289171261L);
	public static final long Swatch144 = ColorKt.Color(4278190080L);
	public static final long Swatch145 = ColorKt.Color(4292397733L);
	public static final long Swatch146 = ColorKt.Color(4280030721L);
	public static final long Swatch147 = ColorKt.Color(4288450670L);
	public static final long Swatch148 = ColorKt.Color(4278190080L);
	public static final long Swatch149 = ColorKt.Color(4289778868L);
	public static final long Swatch150 = ColorKt.Color(4278197001L);
	public static final long Swatch151 = ColorKt.Color(4286028156L);
	public static final long Swatch152 = ColorKt.Color(4278190080L);
	public static final long Swatch153 = ColorKt.Color(4294949553L);
	public static final long Swatch154 = ColorKt.Color(4281794561L);
	public static final long Swatch155 = ColorKt.Color(4294923337L);
	public static final long Swatch156 = ColorKt.Color(4278190080L);
	public static final long Swatch157 = ColorKt.Color(4279636747L);
	public static final long Swatch158 = ColorKt.Color(4293518036L);
	public static final long Swatch159 = ColorKt.Color(4279636747L);
	/**
	 * Shares its literal with Swatch176, 180 and 197. Nearby, Swatch162 shares one with Swatch198
	 * and Swatch199, which makes those two adjacent fields equal.
	 */
	public static final long Swatch160 = ColorKt.Color(4294966006L);
	public static final long Swatch161 = ColorKt.Color(4283188793L);
	public static final long Swatch162 = ColorKt.Color(4292004536L);
	public static final long Swatch163 = ColorKt.Color(4289372817L);
	public static final long Swatch164 = ColorKt.Color(4287202163L);
	public static final long Swatch165 = ColorKt.Color(4278190080L);
	public static final long Swatch166 = ColorKt.Color(4293518036L);
	public static final long Swatch167 = ColorKt.Color(4281149985L);
	public static final long Swatch168 = ColorKt.Color(4283909632L);
	public static final long Swatch169 = ColorKt.Color(4279636747L);
	public static final long Swatch170 = ColorKt.Color(4282202415L);
	public static final long Swatch171 = ColorKt.Color(4279307783L);
	public static final long Swatch172 = ColorKt.Color(4280163091L);
	public static final long Swatch173 = ColorKt.Color(4280426263L);
	public static final long Swatch174 = ColorKt.Color(4281149985L);
	public static final long Swatch175 = ColorKt.Color(4281873451L);
	public static final long Swatch176 = ColorKt.Color(4294966006L);
	public static final long Swatch177 = ColorKt.Color(4278190080L);
	public static final long Swatch178 = ColorKt.Color(4293183857L);
	public static final long Swatch179 = ColorKt.Color(4278190080L);
	public static final long Swatch180 = ColorKt.Color(4294966006L);
	public static final long Swatch181 = ColorKt.Color(4278190080L);
	public static final long Swatch182 = ColorKt.Color(4292397733L);
	public static final long Swatch183 = ColorKt.Color(4278190080L);
	public static final long Swatch184 = ColorKt.Color(4293918702L);
	public static final long Swatch185 = ColorKt.Color(4278190080L);
	public static final long Swatch186 = ColorKt.Color(4289778868L);
	public static final long Swatch187 = ColorKt.Color(4278190080L);
	public static final long Swatch188 = ColorKt.Color(4294965753L);
	public static final long Swatch189 = ColorKt.Color(4278190080L);
	public static final long Swatch190 = ColorKt.Color(4294949553L);
	public static final long Swatch191 = ColorKt.Color(4278190080L);
	public static final long Swatch192 = ColorKt.Color(4279636747L);
	public static final long Swatch193 = ColorKt.Color(4293518036L);
	public static final long Swatch194 = ColorKt.Color(4279636747L);
	public static final long Swatch195 = ColorKt.Color(4294967295L);
	public static final long Swatch196 = ColorKt.Color(4283188793L);
	public static final long Swatch197 = ColorKt.Color(4294966006L);
	public static final long Swatch198 = ColorKt.Color(4292004536L);
	public static final long Swatch199 = ColorKt.Color(4292004536L);
	public static final long Swatch200 = ColorKt.Color(4278190080L);
	public static final long Swatch201 = ColorKt.Color(4293518036L);
	public static final long Swatch202 = ColorKt.Color(4278190080L);
	public static final long Swatch203 = ColorKt.Color(4281608448L);
	public static final long Swatch204 = ColorKt.Color(4279636747L);
	public static final long Swatch205 = ColorKt.Color(4282202415L);
	public static final long Swatch206 = ColorKt.Color(4279307783L);
	public static final long Swatch207 = ColorKt.Color(4280163091L);
	public static final long Swatch208 = ColorKt.Color(4280426263L);
	public static final long Swatch209 = ColorKt.Color(4281149985L);
	/**
	 * Last initializer in the class. The class has no static block, so once this line runs,
	 * initialization is done and the fields hold their values from then on.
	 */
	public static final long Swatch210 = ColorKt.Color(4281873451L);
	
	/**
	 * The getters are not in field order, so find one by name. Each returns its field unchanged.
	 * The static final modifier stops a subclass from declaring a static method of the same
	 * signature to hide it.
	 */
	public static final long getSwatch168() {
		return Swatch168;
	}
	
	public static final long getSwatch125() {
		return Swatch125;
	}
	
	/**
	 * Returns the packed Color long, equal to getSwatch25 and every other field built from that
	 * literal. It still reads its own field, so editing Swatch25's literal doesn't change what
	 * this returns.
	 */
	public static final long getSwatch95() {
		return Swatch95;
	}
	
	public static final long getSwatch159() {
		return Swatch159;
	}
	
	public static final long getSwatch28() {
		return Swatch28;
	}
	
	public static final long getSwatch195() {
		return Swatch195;
	}
	
	public static final long getSwatch60() {
		return Swatch60;
	}
	
	public static final long getSwatch134() {
		return Swatch134;
	}
	
	public static final long getSwatch98() {
		return Swatch98;
	}
	
	public static final long getSwatch160() {
		return Swatch160;
	}
	
	public static final long getSwatch112() {
		return Swatch112;
	}
	
	public static final long getSwatch204() {
		return Swatch204;
	}
	
	public static final long getSwatch63() {
		return Swatch63;
	}
	
	/**
	 * Returns a value equal to getSwatch18, getSwatch53 and the other fields sharing that literal.
	 * Compared with ==, these longs can't be told apart, so code that branches on them treats them
	 * as one color.
	 */
	public static final long getSwatch20() {
		return Swatch20;
	}
	
	public static final long getSwatch182() {
		return Swatch182;
	}
	
	public static final long getSwatch169() {
		return Swatch169;
	}
	
	public static final long getSwatch131() {
		return Swatch131;
	}
	
	public static final long getSwatch90() {
		return Swatch90;
	}
	
	public static final long getSwatch147() {
		return Swatch147;
	}
	
	public static final long getSwatch29() {
		return Swatch29;
	}
	
	public static final long getSwatch201() {
		return Swatch201;
	}
	
	public static final long getSwatch55() {
		return Swatch55;
	}
	
	/**
	 * Always equals getSwatch113, because both fields are built from one literal.
	 */
	public static final long getSwatch7() {
		return Swatch7;
	}
	
	public static final long getSwatch99() {
		return Swatch99;
	}
	
	public static final long getSwatch166() {
		return Swatch166;
	}
	
	public static final long getSwatch127() {
		return Swatch127;
	}
	
	public static final long getSwatch77() {
		return Swatch77;
	}
	
	public static final long getSwatch64() {
		return Swatch64;
	}
	
	public static final long getSwatch26() {
		return Swatch26;
	}
	
	public static final long getSwatch197() {
		return Swatch197;
	}
	
	public static final long getSwatch42() {
		return Swatch42;
	}
	
	public static final long getSwatch19() {
		return Swatch19;
	}
	
	public static final long getSwatch96() {
		return Swatch96;
	}
	
	public static final long getSwatch162() {
		return Swatch162;
	}
	
	public static final long getSwatch110() {
		return Swatch110;
	}
	
	public static final long getSwatch89() {
		return Swatch89;
	}
	
	public static final long getSwatch61() {
		return Swatch61;
	}
	
	public static final long getSwatch22() {
		return Swatch22;
	}
	
	public static final long getSwatch180() {
		return Swatch180;
	}
	
	public static final long getSwatch54() {
		return Swatch54;
	}
	
	public static final long getSwatch123() {
		return Swatch123;
	}
	
	public static final long getSwatch92() {
		return Swatch92;
	}
	
	public static final long getSwatch145() {
		return Swatch145;
	}
	
	public static final long getSwatch126() {
		return Swatch126;
	}
	
	public static final long getSwatch193() {
		return Swatch193;
	}
	
	public static final long getSwatch57() {
		return Swatch57;
	}
	
	/**
	 * The return type is long because a Compose Color reaches Java as its packed long. Integer
	 * arithmetic on it doesn't give a nearby color, since the color bits sit in the upper 32 bits
	 * and the lower bits hold other packed data.
	 */
	public static final long getSwatch5() {
		return Swatch5;
	}
	
	public static final long getSwatch196() {
		return Swatch196;
	}
	
	public static final long getSwatch158() {
		return Swatch158;
	}
	
	public static final long getSwatch117() {
		return Swatch117;
	}
	
	public static final long getSwatch75() {
		return Swatch75;
	}
	
	public static final long getSwatch161() {
		return Swatch161;
	}
	
	public static final long getSwatch18() {
		return Swatch18;
	}
	
	public static final long getSwatch187() {
		return Swatch187;
	}
	
	public static final long getSwatch40() {
		return Swatch40;
	}
	
	public static final long getSwatch21() {
		return Swatch21;
	}
	
	public static final long getSwatch88() {
		return Swatch88;
	}
	
	public static final long getSwatch152() {
		return Swatch152;
	}
	
	public static final long getSwatch135() {
		return Swatch135;
	}
	
	public static final long getSwatch91() {
		return Swatch91;
	}
	
	public static final long getSwatch53() {
		return Swatch53;
	}
	
	/**
	 * Swatch12's literal is used by no other field, so this getter's value is unique in the table.
	 */
	public static final long getSwatch12() {
		return Swatch12;
	}
	
	public static final long getSwatch205() {
		return Swatch205;
	}
	
	public static final long getSwatch56() {
		return Swatch56;
	}
	
	public static final long getSwatch121() {
		return Swatch121;
	}
	
	public static final long getSwatch82() {
		return Swatch82;
	}
	
	public static final long getSwatch170() {
		return Swatch170;
	}
	
	public static final long getSwatch116() {
		return Swatch116;
	}
	
	public static final long getSwatch191() {
		return Swatch191;
	}
	
	public static final long getSwatch47() {
		return Swatch47;
	}
	
	public static final long getSwatch30() {
		return Swatch30;
	}
	
	public static final long getSwatch186() {
		return Swatch186;
	}
	
	public static final long getSwatch156() {
		return Swatch156;
	}
	
	public static final long getSwatch115() {
		return Swatch115;
	}
	
	public static final long getSwatch100() {
		return Swatch100;
	}
	
	public static final long getSwatch151() {
		return Swatch151;
	}
	
	public static final long getSwatch16() {
		return Swatch16;
	}
	
	public static final long getSwatch185() {
		return Swatch185;
	}
	
	public static final long getSwatch65() {
		return Swatch65;
	}
	
	public static final long getSwatch11() {
		return Swatch11;
	}
	
	public static final long getSwatch86() {
		return Swatch86;
	}
	
	public static final long getSwatch150() {
		return Swatch150;
	}
	
	public static final long getSwatch138() {
		return Swatch138;
	}
	
	public static final long getSwatch81() {
		return Swatch81;
	}
	
	public static final long getSwatch51() {
		return Swatch51;
	}
	
	/**
	 * Equals getSwatch2 and the other getters whose fields share that literal. Several names
	 * return one value.
	 */
	public static final long getSwatch10() {
		return Swatch10;
	}
	
	public static final long getSwatch208() {
		return Swatch208;
	}
	
	public static final long getSwatch46() {
		return Swatch46;
	}
	
	public static final long getSwatch119() {
		return Swatch119;
	}
	
	public static final long getSwatch80() {
		return Swatch80;
	}
	
	public static final long getSwatch173() {
		return Swatch173;
	}
	
	public static final long getSwatch114() {
		return Swatch114;
	}
	
	public static final long getSwatch189() {
		return Swatch189;
	}
	
	public static final long getSwatch45() {
		return Swatch45;
	}
	
	public static final long getSwatch139() {
		return Swatch139;
	}
	
	public static final long getSwatch184() {
		return Swatch184;
	}
	
	public static final long getSwatch154() {
		return Swatch154;
	}
	
	public static final long getSwatch128() {
		return Swatch128;
	}
	
	/**
	 * Equals getSwatch139, getSwatch174 and getSwatch167: position five of each repeated six-field
	 * block plus one stray copy.
	 */
	public static final long getSwatch209() {
		return Swatch209;
	}
	
	public static final long getSwatch149() {
		return Swatch149;
	}
	
	public static final long getSwatch14() {
		return Swatch14;
	}
	
	public static final long getSwatch198() {
		return Swatch198;
	}
	
	public static final long getSwatch174() {
		return Swatch174;
	}
	
	public static final long getSwatch9() {
		return Swatch9;
	}
	
	public static final long getSwatch122() {
		return Swatch122;
	}
	
	public static final long getSwatch84() {
		return Swatch84;
	}
	
	public static final long getSwatch163() {
		return Swatch163;
	}
	
	public static final long getSwatch34() {
		return Swatch34;
	}
	
	public static final long getSwatch79() {
		return Swatch79;
	}
	
	public static final long getSwatch192() {
		return Swatch192;
	}
	
	public static final long getSwatch49() {
		return Swatch49;
	}
	
	public static final long getSwatch23() {
		return Swatch23;
	}
	
	public static final long getSwatch104() {
		return Swatch104;
	}
	
	public static final long getSwatch44() {
		return Swatch44;
	}
	
	public static final long getSwatch157() {
		return Swatch157;
	}
	
	public static final long getSwatch109() {
		return Swatch109;
	}
	
	public static final long getSwatch93() {
		return Swatch93;
	}
	
	public static final long getSwatch69() {
		return Swatch69;
	}
	
	public static final long getSwatch17() {
		return Swatch17;
	}
	
	public static final long getSwatch179() {
		return Swatch179;
	}
	
	public static final long getSwatch58() {
		return Swatch58;
	}
	
	public static final long getSwatch140() {
		return Swatch140;
	}
	
	public static final long getSwatch87() {
		return Swatch87;
	}
	
	public static final long getSwatch144() {
		return Swatch144;
	}
	
	public static final long getSwatch129() {
		return Swatch129;
	}
	
	/**
	 * Last field of the third repeated block; equals getSwatch140 and getSwatch175.
	 */
	public static final long getSwatch210() {
		return Swatch210;
	}
	
	public static final long getSwatch52() {
		return Swatch52;
	}
	
	public static final long getSwatch4() {
		return Swatch4;
	}
	
	public static final long getSwatch199() {
		return Swatch199;
	}
	
	public static final long getSwatch175() {
		return Swatch175;
	}
	
	public static final long getSwatch120() {
		return Swatch120;
	}
	
	public static final long getSwatch74() {
		return Swatch74;
	}
	
	public static final long getSwatch164() {
		return Swatch164;
	}
	
	public static final long getSwatch35() {
		return Swatch35;
	}
	
	public static final long getSwatch190() {
		return Swatch190;
	}
	
	public static final long getSwatch39() {
		return Swatch39;
	}
	
	public static final long getSwatch24() {
		return Swatch24;
	}
	
	public static final long getSwatch105() {
		return Swatch105;
	}
	
	public static final long getSwatch155() {
		return Swatch155;
	}
	
	public static final long getSwatch107() {
		return Swatch107;
	}
	
	public static final long getSwatch94() {
		return Swatch94;
	}
	
	public static final long getSwatch70() {
		return Swatch70;
	}
	
	public static final long getSwatch15() {
		return Swatch15;
	}
	
	public static final long getSwatch177() {
		return Swatch177;
	}
	
	public static final long getSwatch59() {
		return Swatch59;
	}
	
	public static final long getSwatch33() {
		return Swatch33;
	}
	
	public static final long getSwatch85() {
		return Swatch85;
	}
	
	public static final long getSwatch142() {
		return Swatch142;
	}
	
	public static final long getSwatch108() {
		return Swatch108;
	}
	
	public static final long getSwatch103() {
		return Swatch103;
	}
	
	public static final long getSwatch50() {
		return Swatch50;
	}
	
	/**
	 * Reading this triggers class initialization on first use, like any field or getter here. All
	 * the other fields get their values at that same moment.
	 */
	public static final long getSwatch2() {
		return Swatch2;
	}
	
	public static final long getSwatch178() {
		return Swatch178;
	}
	
	public static final long getSwatch68() {
		return Swatch68;
	}
	
	public static final long getSwatch118() {
		return Swatch118;
	}
	
	public static final long getSwatch72() {
		return Swatch72;
	}
	
	public static final long getSwatch143() {
		return Swatch143;
	}
	
	public static final long getSwatch137() {
		return Swatch137;
	}
	
	public static final long getSwatch188() {
		return Swatch188;
	}
	
	public static final long getSwatch37() {
		return Swatch37;
	}
	
	public static final long getSwatch3() {
		return Swatch3;
	}
	
	public static final long getSwatch207() {
		return Swatch207;
	}
	
	public static final long getSwatch153() {
		return Swatch153;
	}
	
	public static final long getSwatch113() {
		return Swatch113;
	}
	
	public static final long getSwatch73() {
		return Swatch73;
	}
	
	public static final long getSwatch172() {
		return Swatch172;
	}
	
	public static final long getSwatch13() {
		return Swatch13;
	}
	
	public static final long getSwatch183() {
		return Swatch183;
	}
	
	public static final long getSwatch38() {
		return Swatch38;
	}
	
	public static final long getSwatch32() {
		return Swatch32;
	}
	
	public static final long getSwatch83() {
		return Swatch83;
	}
	
	public static final long getSwatch148() {
		return Swatch148;
	}
	
	public static final long getSwatch106() {
		return Swatch106;
	}
	
	public static final long getSwatch102() {
		return Swatch102;
	}
	
	public static final long getSwatch48() {
		return Swatch48;
	}
	
	public static final long getSwatch8() {
		return Swatch8;
	}
	
	public static final long getSwatch176() {
		return Swatch176;
	}
	
	public static final long getSwatch67() {
		return Swatch67;
	}
	
	public static final long getSwatch132() {
		return Swatch132;
	}
	
	public static final long getSwatch78() {
		return Swatch78;
	}
	
	public static final long getSwatch141() {
		return Swatch141;
	}
	
	public static final long getSwatch136() {
		return Swatch136;
	}
	
	public static final long getSwatch202() {
		return Swatch202;
	}
	
	public static final long getSwatch43() {
		return Swatch43;
	}
	
	/**
	 * Equals getSwatch133, whose field is built from the same literal.
	 */
	public static final long getSwatch1() {
		return Swatch1;
	}
	
	public static final long getSwatch206() {
		return Swatch206;
	}
	
	public static final long getSwatch167() {
		return Swatch167;
	}
	
	public static final long getSwatch111() {
		return Swatch111;
	}
	
	public static final long getSwatch71() {
		return Swatch71;
	}
	
	public static final long getSwatch171() {
		return Swatch171;
	}
	
	public static final long getSwatch27() {
		return Swatch27;
	}
	
	public static final long getSwatch181() {
		return Swatch181;
	}
	
	public static final long getSwatch36() {
		return Swatch36;
	}
	
	public static final long getSwatch31() {
		return Swatch31;
	}
	
	public static final long getSwatch97() {
		return Swatch97;
	}
	
	public static final long getSwatch146() {
		return Swatch146;
	}
	
	public static final long getSwatch130() {
		return Swatch130;
	}
	
	public static final long getSwatch101() {
		return Swatch101;
	}
	
	public static final long getSwatch62() {
		return Swatch62;
	}
	
	public static final long getSwatch6() {
		return Swatch6;
	}
	
	public static final long getSwatch200() {
		return Swatch200;
	}
	
	public static final long getSwatch66() {
		return Swatch66;
	}
	
	public static final long getSwatch133() {
		return Swatch133;
	}
	
	public static final long getSwatch76() {
		return Swatch76;
	}
	
	public static final long getSwatch165() {
		return Swatch165;
	}
	
	public static final long getSwatch124() {
		return Swatch124;
	}
	
	public static final long getSwatch203() {
		return Swatch203;
	}
	
	public static final long getSwatch41() {
		return Swatch41;
	}
	
	public static final long getSwatch25() {
		return Swatch25;
	}
	
	/**
	 * Equals getSwatch122 and the others in its nine-field group, and alternates with getSwatch193
	 * in the Swatch192 to 194 run.
	 */
	public static final long getSwatch194() {
		return Swatch194;
	}
}
