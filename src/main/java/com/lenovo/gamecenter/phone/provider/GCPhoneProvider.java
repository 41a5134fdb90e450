/*
 * Inherits all behavior from DataBaseContentProvider and adds no members of its own.
 */
package com.lenovo.gamecenter.phone.provider;

import com.lenovo.gamecenter.platform.database.DataBaseContentProvider;

public class GCPhoneProvider extends DataBaseContentProvider{
	
	
}
