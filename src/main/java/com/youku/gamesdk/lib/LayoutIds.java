/*
 * Declares a final class whose whole state is a run of private static int slots named id1 through
 * id106, with no methods.
 */
package com.youku.gamesdk.lib;

/**
 * Holder for the ids of the 106 layouts ResourceIds.resolveResourceIds looks up. Same shape as
 * DrawableIds; its fields share names with fields in DrawableIds and StringIds, but statics belong
 * to their declaring class, so LayoutIds.id1 and DrawableIds.id1 are separate variables.
 */
public final class LayoutIds {
	
	/**
	 * Every field here is private and static, so only code inside LayoutIds can name it directly,
	 * and each holds 0 from class initialisation until something assigns it. Code that treats 0 as
	 * "not yet resolved" can rely on that default.
	 */
	private static int id1;
	private static int id2;
	private static int id3;
	private static int id4;
	private static int id5;
	private static int id6;
	private static int id7;
	private static int id8;
	private static int id9;
	private static int id10;
	private static int id11;
	private static int id12;
	private static int id13;
	private static int id14;
	private static int id15;
	private static int id16;
	private static int id17;
	private static int id18;
	private static int id19;
	private static int id20;
	private static int id21;
	private static int id22;
	private static int id23;
	private static int id24;
	private static int id25;
	private static int id26;
	private static int id27;
	private static int id28;
	private static int id29;
	private static int id30;
	private static int id31;
	private static int id32;
	private static int id33;
	private static int id34;
	private static int id35;
	private static int id36;
	private static int id37;
	private static int id38;
	private static int id39;
	private static int id40;
	private static int id41;
	private static int id42;
	private static int id43;
	private static int id44;
	private static int id45;
	private static int id46;
	private static int id47;
	private static int id48;
	private static int id49;
	private static int id50;
	private static int id51;
	private static int id52;
	private static int id53;
	private static int id54;
	private static int id55;
	private static int id56;
	private static int id57;
	private static int id58;
	private static int id59;
	private static int id60;
	private static int id61;
	private static int id62;
	private static int id63;
	private static int id64;
	private static int id65;
	private static int id66;
	private static int id67;
	private static int id68;
	private static int id69;
	private static int id70;
	private static int id71;
	private static int id72;
	private static int id73;
	private static int id74;
	private static int id75;
	private static int id76;
	private static int id77;
	private static int id78;
	private static int id79;
	private static int id80;
	private static int id81;
	private static int id82;
	private static int id83;
	private static int id84;
	private static int id85;
	private static int id86;
	private static int id87;
	private static int id88;
	private static int id89;
	private static int id90;
	private static int id91;
	private static int id92;
	private static int id93;
	private static int id94;
	private static int id95;
	private static int id96;
	private static int id97;
	private static int id98;
	private static int id99;
	private static int id100;
	private static int id101;
	private static int id102;
	private static int id103;
	private static int id104;
	private static int id105;
	/**
	 * id106 ends the run. The names go from id1 to id106 with no gaps or repeats, which matches
	 * the count of 106 in the class comment.
	 */
	private static int id106;
	
}
