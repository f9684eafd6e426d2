package cn.lannolin.utils.core.project.fallback;

/**
 * 测试用的类：本包的 package-info.properties 未配置包路径，ProjectUtil 使用默认值
 */
public class FallbackPackage
{
}
