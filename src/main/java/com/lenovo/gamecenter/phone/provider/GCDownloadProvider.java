/*
 * Inherits all behavior from DownloadProvider and adds no members of its own.
 */
package com.lenovo.gamecenter.phone.provider;

import com.lenovo.gamecenter.platform.download.providers.DownloadProvider;

public class GCDownloadProvider extends DownloadProvider {

	
}
