// Holds a raw byte buffer
public final class DataBlock {

	/**
	 * Neither the constructor nor the static code here assigns this buffer, so it starts null.
	 */
	public byte[] data;

	public DataBlock() {
		new SyncVector();
		new SyncVector();
	}

	public static void cinitclone() {

	}

	static {
		Static.regClass(62);
		cinitclone();
	}


	public static void clears(){

	}

}
