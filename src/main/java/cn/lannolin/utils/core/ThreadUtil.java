/*
 * Prints banner lines to standard output naming the current thread when it starts, stops or is
 * interrupted. Callers invoke the matching method themselves, since nothing here tracks thread
 * state.
 */
package cn.lannolin.utils.core;

/**
 * 关于线程的辅助工具类
 */
public class ThreadUtil
{

	/**
	 * 声明一个线程的启动
	 */
	public static void sayThreadStart()
	{
		System.out.println(">>>>>>>>>>>>Thread named " + Thread.currentThread().getName() + " is start.<<<<<<<<<<<<");
	}

	/**
	 * 声明一个线程的终止
	 */
	public static void sayThreadStop()
	{
		System.out.println(">>>>>>>>>>>>Thread named " + Thread.currentThread().getName() + " is stop.<<<<<<<<<<<<");
	}

	/**
	 * 声明一个线程的中断
	 */
	public static void sayThreadInterrupted()
	{
		System.out.println(
				">>>>>>>>>>>>Thread named " + Thread.currentThread().getName() + " is interrupted.<<<<<<<<<<<<");
	}

	public static void main(String[] args)
	{
		sayThreadStop();
	}
}
