/**
 * Adds no fields or behavior to EmptyBootstrap; its static block only passes 144 to
 * Static.regClass.
 */
public final class SpecialEffect extends EmptyBootstrap {

	static {
		Static.regClass(144);
		cinitclone();
	}

	public static void cinitclone() {}


	SpecialEffect() {

	}

	public static void clears(){

	}


}
