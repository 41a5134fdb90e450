/*
 * Builds the logic object for a fully qualified class name: the push, game or game-list logic,
 * each sharing the given handler and service. Any other name yields null, which callers check
 * before use.
 */
package com.lenovo.gamecenter.platform.service.logic;

import com.lenovo.gamecenter.platform.service.GCService;

public class LogicSimpleFactory {
	private LogicSimpleFactory() {
		
	}
	
	public static LogicBussiness createLogicObject(String className, ServiceHandler serviceHandler, GCService context) {
		LogicBussiness dispatcher = null;
		
		if (PushLogic.class.getName().equals(className)) {
			dispatcher = new PushLogic(serviceHandler, context);
		} else if (GameLogic.class.getName().equals(className)) {
			dispatcher = new GameLogic(serviceHandler, context);
		} else if (GameListLogic.class.getName().equals(className)) {
			dispatcher = new GameListLogic(serviceHandler, context);
		}
		
		return dispatcher;
	}
}
