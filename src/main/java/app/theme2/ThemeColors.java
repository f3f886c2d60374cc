/*
 * Holds a fixed palette of 210 Compose colors as static fields, each built once from an ARGB
 * literal, with a getter for each field. There is no state beyond these fields and no other logic.
 * The first read of any field or getter triggers class initialization, which runs every
 * initializer in textual order. Many literals repeat, and whole runs of fields recur with the same
 * values, so the list reads as several sections built from a shared set of values. Each field
 * stays independent of the others.
 */
package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Abstract with only static members and no constructor code, so it is used purely as a holder and
 * is never instantiated for its state. Callers reach values through the public fields or the
 * matching getters, and both give the same long.
 */
public abstract class ThemeColors {
   /**
    * Compose's Color(Long) reads the literal as 0xAARRGGBB and packs it into the Color value
    * class, which the JVM exposes here as a plain long. The call is not a constant expression, so
    * the field is not inlined into callers. It is filled at class initialization, and changing a
    * literal here reaches callers without recompiling them.
    */
   public static final long color001 = ColorKt.Color(4278217566L);
   /**
    * The same literal is assigned to many separate fields, as with color002, color006, color010
    * and color014. Each is its own field, so editing one value leaves every other field with that
    * literal unchanged. Changing a shared color means editing every field that uses it.
    */
   public static final long color002 = ColorKt.Color(4294967295L);
   public static final long color003 = ColorKt.Color(4288672482L);
   public static final long color004 = ColorKt.Color(4278198299L);
   public static final long color005 = ColorKt.Color(4283065182L);
   public static final long color006 = ColorKt.Color(4294967295L);
   public static final long color007 = ColorKt.Color(4291684577L);
   public static final long color008 = ColorKt.Color(4278591515L);
   public static final long color009 = ColorKt.Color(4282671481L);
   public static final long color010 = ColorKt.Color(4294967295L);
   /**
    * Fields color017 through color035 hold the same literals as color052 through color070, matched
    * position by position. The only exceptions are 022–024 against 057–059. Within the run,
    * color017 and color019 share one literal and color018 and color020 share another.
    */
   public static final long color011 = ColorKt.Color(4291553023L);
   public static final long color012 = ColorKt.Color(4278197808L);
   public static final long color013 = ColorKt.Color(4290386458L);
   public static final long color014 = ColorKt.Color(4294967295L);
   public static final long color015 = ColorKt.Color(4294957782L);
   /**
    * First of three slots where this run differs from its twin at color057–color059. color022 also
    * shares its literal with color126, color129, color161 and color196.
    */
   public static final long color016 = ColorKt.Color(4282449922L);
   public static final long color017 = ColorKt.Color(4294245368L);
   public static final long color018 = ColorKt.Color(4279704859L);
   public static final long color019 = ColorKt.Color(4294245368L);
   public static final long color020 = ColorKt.Color(4279704859L);
   public static final long color021 = ColorKt.Color(4292535777L);
   public static final long color022 = ColorKt.Color(4282337606L);
   public static final long color023 = ColorKt.Color(4285495670L);
   public static final long color024 = ColorKt.Color(4290693573L);
   /**
    * At 4278190080 this is the smallest literal in the class; the value is 0xFF000000. Every other
    * literal is at or above it and below 2^32, so the alpha byte is full for every field here.
    * Anything below this bound would yield a translucent color.
    */
   public static final long color025 = ColorKt.Color(4278190080L);
   /**
    * color032 to color035 form a run of four literals. The same run reappears at color067–color070
    * and color102–color105, each time just after a field holding 4294967295. Keeping them in step
    * means editing all three runs.
    */
   public static final long color026 = ColorKt.Color(4281020976L);
   public static final long color027 = ColorKt.Color(4293718767L);
   public static final long color028 = ColorKt.Color(4286830022L);
   public static final long color029 = ColorKt.Color(4292205529L);
   /**
    * From color036 to color051 the fields come in pairs: an even-numbered field with its own
    * literal, followed by an odd-numbered field holding 4294967295. The section from color071 to
    * color086 repeats that pairing. In that later section, color073, color077, color081 and
    * color085 reuse the literals of color036, color040, color044 and color048.
    */
   public static final long color030 = ColorKt.Color(4294245368L);
   public static final long color031 = ColorKt.Color(4294967295L);
   public static final long color032 = ColorKt.Color(4293916146L);
   public static final long color033 = ColorKt.Color(4293521388L);
   public static final long color034 = ColorKt.Color(4293126887L);
   public static final long color035 = ColorKt.Color(4292732129L);
   public static final long color036 = ColorKt.Color(4278209603L);
   public static final long color037 = ColorKt.Color(4294967295L);
   public static final long color038 = ColorKt.Color(4280975988L);
   public static final long color039 = ColorKt.Color(4294967295L);
   public static final long color040 = ColorKt.Color(4281288515L);
   public static final long color041 = ColorKt.Color(4294967295L);
   public static final long color042 = ColorKt.Color(4284512884L);
   public static final long color043 = ColorKt.Color(4294967295L);
   public static final long color044 = ColorKt.Color(4280829532L);
   public static final long color045 = ColorKt.Color(4294967295L);
   /**
    * color052 to color055 repeat the two-value alternation of color017 to color020. color057 to
    * color059 are the only slots in this section whose literals differ from the earlier section.
    */
   public static final long color046 = ColorKt.Color(4284184720L);
   public static final long color047 = ColorKt.Color(4294967295L);
   public static final long color048 = ColorKt.Color(4287365129L);
   public static final long color049 = ColorKt.Color(4294967295L);
   public static final long color050 = ColorKt.Color(4292490286L);
   public static final long color051 = ColorKt.Color(4294967295L);
   public static final long color052 = ColorKt.Color(4294245368L);
   public static final long color053 = ColorKt.Color(4279704859L);
   public static final long color054 = ColorKt.Color(4294245368L);
   public static final long color055 = ColorKt.Color(4279704859L);
   public static final long color056 = ColorKt.Color(4292535777L);
   public static final long color057 = ColorKt.Color(4282074434L);
   public static final long color058 = ColorKt.Color(4283916638L);
   public static final long color059 = ColorKt.Color(4285758842L);
   public static final long color060 = ColorKt.Color(4278190080L);
   public static final long color061 = ColorKt.Color(4281020976L);
   public static final long color062 = ColorKt.Color(4293718767L);
   public static final long color063 = ColorKt.Color(4286830022L);
   public static final long color064 = ColorKt.Color(4292205529L);
   /**
    * Start of the second paired section: color071 holds its own literal, and the next field, like
    * every even-numbered field up to color086, holds 4294967295.
    */
   public static final long color065 = ColorKt.Color(4294245368L);
   public static final long color066 = ColorKt.Color(4294967295L);
   public static final long color067 = ColorKt.Color(4293916146L);
   public static final long color068 = ColorKt.Color(4293521388L);
   public static final long color069 = ColorKt.Color(4293126887L);
   public static final long color070 = ColorKt.Color(4292732129L);
   public static final long color071 = ColorKt.Color(4278200354L);
   public static final long color072 = ColorKt.Color(4294967295L);
   public static final long color073 = ColorKt.Color(4278209603L);
   public static final long color074 = ColorKt.Color(4294967295L);
   public static final long color075 = ColorKt.Color(4279051810L);
   public static final long color076 = ColorKt.Color(4294967295L);
   public static final long color077 = ColorKt.Color(4281288515L);
   public static final long color078 = ColorKt.Color(4294967295L);
   public static final long color079 = ColorKt.Color(4278265146L);
   public static final long color080 = ColorKt.Color(4294967295L);
   /**
    * color087 to color105 follow the shape of the two earlier sections but vary more. color090 and
    * color095 hold the lowest literal, color093 and color094 repeat color057, and color098 takes a
    * literal not used in the earlier sections.
    */
   public static final long color081 = ColorKt.Color(4280829532L);
   public static final long color082 = ColorKt.Color(4294967295L);
   public static final long color083 = ColorKt.Color(4283301890L);
   public static final long color084 = ColorKt.Color(4294967295L);
   public static final long color085 = ColorKt.Color(4287365129L);
   public static final long color086 = ColorKt.Color(4294967295L);
   public static final long color087 = ColorKt.Color(4294245368L);
   public static final long color088 = ColorKt.Color(4279704859L);
   public static final long color089 = ColorKt.Color(4294245368L);
   public static final long color090 = ColorKt.Color(4278190080L);
   public static final long color091 = ColorKt.Color(4292535777L);
   public static final long color092 = ColorKt.Color(4280034852L);
   public static final long color093 = ColorKt.Color(4282074434L);
   public static final long color094 = ColorKt.Color(4282074434L);
   public static final long color095 = ColorKt.Color(4278190080L);
   public static final long color096 = ColorKt.Color(4281020976L);
   public static final long color097 = ColorKt.Color(4294967295L);
   public static final long color098 = ColorKt.Color(4289264875L);
   public static final long color099 = ColorKt.Color(4292205529L);
   public static final long color100 = ColorKt.Color(4294245368L);
   /**
    * In color107 to color121, every fourth field reuses an earlier literal: color109 equals
    * color003, color113 equals color007, color117 equals color011 and color121 equals color015.
    * The fields in between carry literals of their own.
    */
   public static final long color101 = ColorKt.Color(4294967295L);
   public static final long color102 = ColorKt.Color(4293916146L);
   public static final long color103 = ColorKt.Color(4293521388L);
   public static final long color104 = ColorKt.Color(4293126887L);
   public static final long color105 = ColorKt.Color(4292732129L);
   public static final long color106 = ColorKt.Color(4286830022L);
   public static final long color107 = ColorKt.Color(4278204208L);
   public static final long color108 = ColorKt.Color(4278210631L);
   public static final long color109 = ColorKt.Color(4288672482L);
   public static final long color110 = ColorKt.Color(4289842373L);
   public static final long color111 = ColorKt.Color(4280038704L);
   public static final long color112 = ColorKt.Color(4281551686L);
   public static final long color113 = ColorKt.Color(4291684577L);
   public static final long color114 = ColorKt.Color(4289514213L);
   public static final long color115 = ColorKt.Color(4279448392L);
   /**
    * From here, 4279112979 and 4292732129 alternate in several places, for example
    * color122–color125 and color157–color158. 4292732129 is also the value of color035, color070
    * and color105.
    */
   public static final long color116 = ColorKt.Color(4281092704L);
   public static final long color117 = ColorKt.Color(4291553023L);
   public static final long color118 = ColorKt.Color(4294948011L);
   public static final long color119 = ColorKt.Color(4285071365L);
   public static final long color120 = ColorKt.Color(4287823882L);
   public static final long color121 = ColorKt.Color(4294957782L);
   public static final long color122 = ColorKt.Color(4279112979L);
   public static final long color123 = ColorKt.Color(4292732129L);
   public static final long color124 = ColorKt.Color(4279112979L);
   public static final long color125 = ColorKt.Color(4292732129L);
   public static final long color126 = ColorKt.Color(4282337606L);
   public static final long color127 = ColorKt.Color(4290693573L);
   /**
    * color134 to color140 form a run of seven literals. The same seven recur unchanged at
    * color169–color175 and at color204–color210, so a change to one run has to be copied to the
    * other two to keep them equal.
    */
   public static final long color128 = ColorKt.Color(4287206288L);
   public static final long color129 = ColorKt.Color(4282337606L);
   public static final long color130 = ColorKt.Color(4278190080L);
   public static final long color131 = ColorKt.Color(4292732129L);
   public static final long color132 = ColorKt.Color(4281020976L);
   public static final long color133 = ColorKt.Color(4278217566L);
   public static final long color134 = ColorKt.Color(4279112979L);
   /**
    * Between color141 and color156, every fourth field (color144, color148, color152, color156)
    * holds the lowest literal. The three fields before each of them carry other values.
    */
   public static final long color135 = ColorKt.Color(4281613113L);
   public static final long color136 = ColorKt.Color(4278783758L);
   public static final long color137 = ColorKt.Color(4279704859L);
   public static final long color138 = ColorKt.Color(4279968031L);
   public static final long color139 = ColorKt.Color(4280625962L);
   public static final long color140 = ColorKt.Color(4281349684L);
   public static final long color141 = ColorKt.Color(4287093450L);
   public static final long color142 = ColorKt.Color(4278196758L);
   public static final long color143 = ColorKt.Color(4283145872L);
   public static final long color144 = ColorKt.Color(4278190080L);
   public static final long color145 = ColorKt.Color(4290105546L);
   public static final long color146 = ColorKt.Color(4278262294L);
   public static final long color147 = ColorKt.Color(4286355088L);
   public static final long color148 = ColorKt.Color(4278190080L);
   public static final long color149 = ColorKt.Color(4289777385L);
   public static final long color150 = ColorKt.Color(4278196264L);
   public static final long color151 = ColorKt.Color(4286026925L);
   public static final long color152 = ColorKt.Color(4278190080L);
   public static final long color153 = ColorKt.Color(4294949553L);
   public static final long color154 = ColorKt.Color(4281794561L);
   public static final long color155 = ColorKt.Color(4294923337L);
   public static final long color156 = ColorKt.Color(4278190080L);
   public static final long color157 = ColorKt.Color(4279112979L);
   public static final long color158 = ColorKt.Color(4292732129L);
   public static final long color159 = ColorKt.Color(4279112979L);
   public static final long color160 = ColorKt.Color(4294376697L);
   public static final long color161 = ColorKt.Color(4282337606L);
   public static final long color162 = ColorKt.Color(4291022281L);
   public static final long color163 = ColorKt.Color(4288390562L);
   public static final long color164 = ColorKt.Color(4286285186L);
   public static final long color165 = ColorKt.Color(4278190080L);
   public static final long color166 = ColorKt.Color(4292732129L);
   public static final long color167 = ColorKt.Color(4280625962L);
   public static final long color168 = ColorKt.Color(4278211144L);
   public static final long color169 = ColorKt.Color(4279112979L);
   /**
    * Between color176 and color191, every odd-numbered field holds the lowest literal. The
    * even-numbered fields carry their own values, several of which reuse color141, color145,
    * color149 and color153.
    */
   public static final long color170 = ColorKt.Color(4281613113L);
   public static final long color171 = ColorKt.Color(4278783758L);
   public static final long color172 = ColorKt.Color(4279704859L);
   public static final long color173 = ColorKt.Color(4279968031L);
   public static final long color174 = ColorKt.Color(4280625962L);
   public static final long color175 = ColorKt.Color(4281349684L);
   public static final long color176 = ColorKt.Color(4293656569L);
   public static final long color177 = ColorKt.Color(4278190080L);
   public static final long color178 = ColorKt.Color(4287093450L);
   public static final long color179 = ColorKt.Color(4278190080L);
   public static final long color180 = ColorKt.Color(4293656569L);
   public static final long color181 = ColorKt.Color(4278190080L);
   public static final long color182 = ColorKt.Color(4290105546L);
   public static final long color183 = ColorKt.Color(4278190080L);
   public static final long color184 = ColorKt.Color(4294573055L);
   public static final long color185 = ColorKt.Color(4278190080L);
   /**
    * color192 to color210 open with the same 4279112979/4292732129 alternation seen at color122.
    * color198 and color199 share a literal, and the section ends with the third copy of the
    * seven-literal run.
    */
   public static final long color186 = ColorKt.Color(4289777385L);
   public static final long color187 = ColorKt.Color(4278190080L);
   public static final long color188 = ColorKt.Color(4294965753L);
   public static final long color189 = ColorKt.Color(4278190080L);
   public static final long color190 = ColorKt.Color(4294949553L);
   public static final long color191 = ColorKt.Color(4278190080L);
   public static final long color192 = ColorKt.Color(4279112979L);
   public static final long color193 = ColorKt.Color(4292732129L);
   public static final long color194 = ColorKt.Color(4279112979L);
   public static final long color195 = ColorKt.Color(4294967295L);
   public static final long color196 = ColorKt.Color(4282337606L);
   public static final long color197 = ColorKt.Color(4294180345L);
   public static final long color198 = ColorKt.Color(4291022281L);
   public static final long color199 = ColorKt.Color(4291022281L);
   public static final long color200 = ColorKt.Color(4278190080L);
   public static final long color201 = ColorKt.Color(4292732129L);
   public static final long color202 = ColorKt.Color(4278190080L);
   public static final long color203 = ColorKt.Color(4278202410L);
   public static final long color204 = ColorKt.Color(4279112979L);
   public static final long color205 = ColorKt.Color(4281613113L);
   public static final long color206 = ColorKt.Color(4278783758L);
   public static final long color207 = ColorKt.Color(4279704859L);
   public static final long color208 = ColorKt.Color(4279968031L);
   public static final long color209 = ColorKt.Color(4280625962L);
   public static final long color210 = ColorKt.Color(4281349684L);

   /**
    * Getters follow no numeric order, so find one by name. Each returns its field unchanged. The
    * long is Color's packed form, not the ARGB literal given to Color(Long), so comparing it to
    * such a literal gives false. The first call to any getter runs class initialization for all
    * 210 fields.
    */
   public static final long getColor168() {
      return color168;
   }

   public static final long getColor125() {
      return color125;
   }

   /**
    * Returns the lowest literal's color, also held by color025, color060, color090, color130,
    * color144 and many other fields. Callers get equal longs from any of these getters.
    */
   public static final long getColor095() {
      return color095;
   }

   public static final long getColor159() {
      return color159;
   }

   public static final long getColor028() {
      return color028;
   }

   /**
    * color195 holds 4294967295, the largest literal here and the most repeated one. Many other
    * getters return the same long, among them getColor002 and getColor031.
    */
   public static final long getColor195() {
      return color195;
   }

   public static final long getColor060() {
      return color060;
   }

   public static final long getColor134() {
      return color134;
   }

   public static final long getColor098() {
      return color098;
   }

   public static final long getColor160() {
      return color160;
   }

   public static final long getColor112() {
      return color112;
   }

   /**
    * Returns the first field of the last seven-literal run. Its value equals color134 and
    * color169, so those three getters always agree unless one literal is edited alone.
    */
   public static final long getColor204() {
      return color204;
   }

   public static final long getColor063() {
      return color063;
   }

   public static final long getColor020() {
      return color020;
   }

   public static final long getColor182() {
      return color182;
   }

   public static final long getColor169() {
      return color169;
   }

   public static final long getColor131() {
      return color131;
   }

   public static final long getColor090() {
      return color090;
   }

   public static final long getColor147() {
      return color147;
   }

   public static final long getColor029() {
      return color029;
   }

   public static final long getColor201() {
      return color201;
   }

   /**
    * color055 closes the four-field alternation of its section and equals color020, which sits at
    * the same position in the earlier section.
    */
   public static final long getColor055() {
      return color055;
   }

   public static final long getColor007() {
      return color007;
   }

   public static final long getColor099() {
      return color099;
   }

   public static final long getColor166() {
      return color166;
   }

   public static final long getColor127() {
      return color127;
   }

   public static final long getColor077() {
      return color077;
   }

   public static final long getColor064() {
      return color064;
   }

   public static final long getColor026() {
      return color026;
   }

   public static final long getColor197() {
      return color197;
   }

   public static final long getColor042() {
      return color042;
   }

   public static final long getColor019() {
      return color019;
   }

   public static final long getColor096() {
      return color096;
   }

   public static final long getColor162() {
      return color162;
   }

   public static final long getColor110() {
      return color110;
   }

   public static final long getColor089() {
      return color089;
   }

   public static final long getColor061() {
      return color061;
   }

   public static final long getColor022() {
      return color022;
   }

   public static final long getColor180() {
      return color180;
   }

   public static final long getColor054() {
      return color054;
   }

   public static final long getColor123() {
      return color123;
   }

   public static final long getColor092() {
      return color092;
   }

   public static final long getColor145() {
      return color145;
   }

   public static final long getColor126() {
      return color126;
   }

   public static final long getColor193() {
      return color193;
   }

   public static final long getColor057() {
      return color057;
   }

   public static final long getColor005() {
      return color005;
   }

   public static final long getColor196() {
      return color196;
   }

   public static final long getColor158() {
      return color158;
   }

   public static final long getColor117() {
      return color117;
   }

   public static final long getColor075() {
      return color075;
   }

   /**
    * color161 shares its literal with color022, color126, color129 and color196. Any of those
    * getters returns the same long.
    */
   public static final long getColor161() {
      return color161;
   }

   public static final long getColor018() {
      return color018;
   }

   public static final long getColor187() {
      return color187;
   }

   public static final long getColor040() {
      return color040;
   }

   public static final long getColor021() {
      return color021;
   }

   public static final long getColor088() {
      return color088;
   }

   public static final long getColor152() {
      return color152;
   }

   public static final long getColor135() {
      return color135;
   }

   public static final long getColor091() {
      return color091;
   }

   public static final long getColor053() {
      return color053;
   }

   public static final long getColor012() {
      return color012;
   }

   public static final long getColor205() {
      return color205;
   }

   public static final long getColor056() {
      return color056;
   }

   public static final long getColor121() {
      return color121;
   }

   public static final long getColor082() {
      return color082;
   }

   public static final long getColor170() {
      return color170;
   }

   public static final long getColor116() {
      return color116;
   }

   public static final long getColor191() {
      return color191;
   }

   public static final long getColor047() {
      return color047;
   }

   public static final long getColor030() {
      return color030;
   }

   public static final long getColor186() {
      return color186;
   }

   public static final long getColor156() {
      return color156;
   }

   public static final long getColor115() {
      return color115;
   }

   public static final long getColor100() {
      return color100;
   }

   public static final long getColor151() {
      return color151;
   }

   public static final long getColor016() {
      return color016;
   }

   public static final long getColor185() {
      return color185;
   }

   public static final long getColor065() {
      return color065;
   }

   public static final long getColor011() {
      return color011;
   }

   public static final long getColor086() {
      return color086;
   }

   public static final long getColor150() {
      return color150;
   }

   public static final long getColor138() {
      return color138;
   }

   public static final long getColor081() {
      return color081;
   }

   public static final long getColor051() {
      return color051;
   }

   public static final long getColor010() {
      return color010;
   }

   /**
    * color208 belongs to the last seven-literal run and equals color138 and color173.
    */
   public static final long getColor208() {
      return color208;
   }

   public static final long getColor046() {
      return color046;
   }

   public static final long getColor119() {
      return color119;
   }

   public static final long getColor080() {
      return color080;
   }

   public static final long getColor173() {
      return color173;
   }

   public static final long getColor114() {
      return color114;
   }

   public static final long getColor189() {
      return color189;
   }

   public static final long getColor045() {
      return color045;
   }

   public static final long getColor139() {
      return color139;
   }

   public static final long getColor184() {
      return color184;
   }

   public static final long getColor154() {
      return color154;
   }

   public static final long getColor128() {
      return color128;
   }

   public static final long getColor209() {
      return color209;
   }

   public static final long getColor149() {
      return color149;
   }

   public static final long getColor014() {
      return color014;
   }

   public static final long getColor198() {
      return color198;
   }

   public static final long getColor174() {
      return color174;
   }

   public static final long getColor009() {
      return color009;
   }

   public static final long getColor122() {
      return color122;
   }

   public static final long getColor084() {
      return color084;
   }

   public static final long getColor163() {
      return color163;
   }

   public static final long getColor034() {
      return color034;
   }

   public static final long getColor079() {
      return color079;
   }

   public static final long getColor192() {
      return color192;
   }

   public static final long getColor049() {
      return color049;
   }

   public static final long getColor023() {
      return color023;
   }

   public static final long getColor104() {
      return color104;
   }

   public static final long getColor044() {
      return color044;
   }

   public static final long getColor157() {
      return color157;
   }

   public static final long getColor109() {
      return color109;
   }

   public static final long getColor093() {
      return color093;
   }

   public static final long getColor069() {
      return color069;
   }

   /**
    * color017 equals color019, color030, color052 and several later fields. Its getter returns a
    * long equal to theirs.
    */
   public static final long getColor017() {
      return color017;
   }

   public static final long getColor179() {
      return color179;
   }

   public static final long getColor058() {
      return color058;
   }

   public static final long getColor140() {
      return color140;
   }

   public static final long getColor087() {
      return color087;
   }

   public static final long getColor144() {
      return color144;
   }

   public static final long getColor129() {
      return color129;
   }

   public static final long getColor210() {
      return color210;
   }

   public static final long getColor052() {
      return color052;
   }

   public static final long getColor004() {
      return color004;
   }

   public static final long getColor199() {
      return color199;
   }

   public static final long getColor175() {
      return color175;
   }

   public static final long getColor120() {
      return color120;
   }

   public static final long getColor074() {
      return color074;
   }

   public static final long getColor164() {
      return color164;
   }

   public static final long getColor035() {
      return color035;
   }

   public static final long getColor190() {
      return color190;
   }

   public static final long getColor039() {
      return color039;
   }

   public static final long getColor024() {
      return color024;
   }

   public static final long getColor105() {
      return color105;
   }

   public static final long getColor155() {
      return color155;
   }

   /**
    * color107 carries a literal used by no other field in the class, so changing it affects only
    * this getter.
    */
   public static final long getColor107() {
      return color107;
   }

   public static final long getColor094() {
      return color094;
   }

   public static final long getColor070() {
      return color070;
   }

   public static final long getColor015() {
      return color015;
   }

   public static final long getColor177() {
      return color177;
   }

   public static final long getColor059() {
      return color059;
   }

   public static final long getColor033() {
      return color033;
   }

   public static final long getColor085() {
      return color085;
   }

   public static final long getColor142() {
      return color142;
   }

   public static final long getColor108() {
      return color108;
   }

   public static final long getColor103() {
      return color103;
   }

   public static final long getColor050() {
      return color050;
   }

   public static final long getColor002() {
      return color002;
   }

   public static final long getColor178() {
      return color178;
   }

   public static final long getColor068() {
      return color068;
   }

   public static final long getColor118() {
      return color118;
   }

   public static final long getColor072() {
      return color072;
   }

   public static final long getColor143() {
      return color143;
   }

   public static final long getColor137() {
      return color137;
   }

   public static final long getColor188() {
      return color188;
   }

   public static final long getColor037() {
      return color037;
   }

   public static final long getColor003() {
      return color003;
   }

   public static final long getColor207() {
      return color207;
   }

   public static final long getColor153() {
      return color153;
   }

   public static final long getColor113() {
      return color113;
   }

   public static final long getColor073() {
      return color073;
   }

   public static final long getColor172() {
      return color172;
   }

   public static final long getColor013() {
      return color013;
   }

   public static final long getColor183() {
      return color183;
   }

   public static final long getColor038() {
      return color038;
   }

   public static final long getColor032() {
      return color032;
   }

   public static final long getColor083() {
      return color083;
   }

   public static final long getColor148() {
      return color148;
   }

   public static final long getColor106() {
      return color106;
   }

   public static final long getColor102() {
      return color102;
   }

   public static final long getColor048() {
      return color048;
   }

   public static final long getColor008() {
      return color008;
   }

   public static final long getColor176() {
      return color176;
   }

   public static final long getColor067() {
      return color067;
   }

   public static final long getColor132() {
      return color132;
   }

   public static final long getColor078() {
      return color078;
   }

   public static final long getColor141() {
      return color141;
   }

   public static final long getColor136() {
      return color136;
   }

   public static final long getColor202() {
      return color202;
   }

   public static final long getColor043() {
      return color043;
   }

   /**
    * color001 and color133 share a literal, so this getter and getColor133 return equal longs.
    */
   public static final long getColor001() {
      return color001;
   }

   public static final long getColor206() {
      return color206;
   }

   public static final long getColor167() {
      return color167;
   }

   public static final long getColor111() {
      return color111;
   }

   public static final long getColor071() {
      return color071;
   }

   public static final long getColor171() {
      return color171;
   }

   public static final long getColor027() {
      return color027;
   }

   public static final long getColor181() {
      return color181;
   }

   public static final long getColor036() {
      return color036;
   }

   public static final long getColor031() {
      return color031;
   }

   public static final long getColor097() {
      return color097;
   }

   public static final long getColor146() {
      return color146;
   }

   public static final long getColor130() {
      return color130;
   }

   public static final long getColor101() {
      return color101;
   }

   public static final long getColor062() {
      return color062;
   }

   public static final long getColor006() {
      return color006;
   }

   /**
    * color200 is one of the many fields holding the lowest literal. color202 directly follows with
    * the same value.
    */
   public static final long getColor200() {
      return color200;
   }

   public static final long getColor066() {
      return color066;
   }

   public static final long getColor133() {
      return color133;
   }

   public static final long getColor076() {
      return color076;
   }

   public static final long getColor165() {
      return color165;
   }

   public static final long getColor124() {
      return color124;
   }

   /**
    * color203 opens the final section of the class just ahead of the last seven-literal run, and
    * its literal is not reused by any other field.
    */
   public static final long getColor203() {
      return color203;
   }

   public static final long getColor041() {
      return color041;
   }

   public static final long getColor025() {
      return color025;
   }

   /**
    * color194 holds 4279112979, shared with color122, color124, color134, color157, color159,
    * color169, color192 and color204. Editing only this field's literal would split it from them.
    */
   public static final long getColor194() {
      return color194;
   }
}
