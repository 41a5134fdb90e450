package com.zendalia.data.processor;

import com.zendalia.network.AcceptAllFilter;
import com.zendalia.network.NetTask;
import com.zendalia.network.NetTaskManager;
import com.zendalia.network.TaskFilter;
import com.zendalia.network.TaskListener;

public abstract class RequestProcessor implements TaskListener {
	
	/**
	 * 任务管理对象
	 */
	private NetTaskManager listener = null;
	/**
	 * 关卡
	 */
	private TaskFilter gate = new AcceptAllFilter();

	public void setGate(TaskFilter gate){
		this.gate = gate;
	}
	public void setListener(NetTaskManager listener){
		this.listener = listener;
	}
	/**
	 * 开始以网络请求的方式,即异步处理某些事情
	 */
	public void start4(){
		NetTask task = createTask();
		task.setListenter(this);
		if (listener==null)
			runInBackground(task);
		else
			notifyListener(task);		
	}
	
	public boolean isEnabled(){
		return gate.accept();
	}
	/**
	 * 创建一个任务
	 */
	protected abstract NetTask createTask();
	private void runInBackground(NetTask task){
		TaskRunner runner = new TaskRunner(this, task);
		new Thread(runner, task.getName()).start();		
	}
	private void notifyListener(NetTask task){
		if (listener!=null)
			listener.submit(task);
	}
}
