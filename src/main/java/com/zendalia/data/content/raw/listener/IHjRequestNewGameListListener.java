package com.zendalia.data.content.raw.listener;

/**
 * The listener type of RawDataProxy.requestNewGamesList, which sends no request.
 */
public interface IHjRequestNewGameListListener {
}
