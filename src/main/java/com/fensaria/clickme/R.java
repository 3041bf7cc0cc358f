package com.fensaria.clickme;

public final class R {
	public static final class drawable {
		public static final int logo = 0x7f020001;
	}

	public static final class id {
		public static final int imageView1 = 0x7f050000;
	}

	public static final class layout {
		public static final int welcome_1 = 0x7f030000;
	}

	public static final class string {
		public static final int operatorid = 0x7f040000;
	}
}
