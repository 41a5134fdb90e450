package com.pelvera.util;

/**
 * The defaults let toArray always produce five non-null strings, even when nothing was filled in.
 */
public final class CellInfo {
	
	final DeviceInfo outer;

	public CellInfo(DeviceInfo deviceInfo) {
		outer = deviceInfo;
	}

	public int cellId = 0;
	public String mcc = "";
	public String mnc = "";
	public int lac = 0;
	public String radio = "";

	/**
	 * The order is fixed: cellId, mcc, mnc, lac, radio. Callers read the result by position.
	 */
	public final String[] toArray() {
		String[] arrayOfString = new String[5];
		arrayOfString[0] = (String.valueOf(this.cellId));
		arrayOfString[1] = (String.valueOf(this.mcc));
		arrayOfString[2] = (String.valueOf(this.mnc));
		arrayOfString[3] = (String.valueOf(this.lac));
		arrayOfString[4] = (String.valueOf(this.radio));
		return arrayOfString;
	}
}
