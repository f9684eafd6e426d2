/*
 * Declares a package-private class with no fields or behaviour.
 */
package cn.lannolin.utils.core;

/**
 * 当前为空的配置数据类
 */
class ProjectUtilConfigData
{
	ProjectUtilConfigData()
	{
	}
}
