/*
 * Holds one cell-tower reading that DeviceInfo.getCellInfo fills, and flattens it with toArray
 * into five strings in the fixed order cellId, mcc, mnc, lac, radio; unfilled readings give "0",
 * "", "", "0", "".
 */
package com.pelvera.util;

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

	public final String[] toArray() {
		String[] values = new String[5];
		values[0] = (String.valueOf(this.cellId));
		values[1] = (String.valueOf(this.mcc));
		values[2] = (String.valueOf(this.mnc));
		values[3] = (String.valueOf(this.lac));
		values[4] = (String.valueOf(this.radio));
		return values;
	}
}
