/*
 * Builds file-system paths into a project's source tree for a given class's package, and creates
 * or deletes files there. The relative source root comes from that package's
 * package-info.properties. If the key is absent there, it falls back to ProjectUtil.properties,
 * which is loaded once when the class loads. Per-class properties are cached after their first
 * read. Paths are joined onto the working directory, so results depend on where the JVM was
 * started.
 */
package cn.lannolin.utils.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 一个提供与当前工程相关的路径及文件操作的Util类<br>
 * 包在工程中的相对路径由各包下的 package-info.properties 配置，<br>
 * 未配置时使用 ProjectUtil.properties 中的默认值。
 */
public abstract class ProjectUtil
{
	private static final String PATH_PACKAGE_IN_PROJECT = "path.package.in.project";
	/** 配置文件缓存，键为类名 */
	private static Map<String, Properties> propertiesPool;
	/**
	 * 工具类默认配置，读取自 ProjectUtil.properties
	 */
	private static Properties defaultProperties;
	static
	{
		try
		{
			// Resolved relative to this class's own package, not the classpath root.
			final InputStream inputStream = ProjectUtil.class.getResourceAsStream(ProjectUtil.class.getSimpleName()
					+ ".properties");
			defaultProperties = new Properties();
			defaultProperties.load(inputStream);

			propertiesPool = new HashMap<>();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 读取并缓存指定类所在包下的属性文件{@literal package-info.properties}
	 * 
	 * @param clazz
	 * @return
	 */
	private static synchronized Properties getProperties(Class<?> clazz)
	{
		// Keyed by class name, so two classes in one package each read the file once. The method
		// is synchronized because the pool is a plain HashMap.
		Properties properties = propertiesPool.get(clazz.getName());
		if (properties == null)
		{
			final InputStream inputStream = clazz.getResourceAsStream("package-info.properties");
			if (null == inputStream)
				throw new RuntimeException("There is no package-info.properties file in this package.");
			properties = new Properties();
			try
			{
				properties.load(inputStream);
			}
			catch (IOException e)
			{
				// The IOException is dropped here, so callers see an unchecked exception with no
				// cause.
				throw new RuntimeException();
			}
			propertiesPool.put(clazz.getName(), properties);
		}

		return properties;
	}

	/**
	 * 获取一个类所在包在当前工程下的绝对路径<br>
	 * <p>
	 * 需要在相应的包下提供 {@literal package-info.properties} 文件
	 * </p>
	 * 
	 * @param clazz
	 * @return 以文件分隔符结尾的包所在路径
	 */
	public static String getPackageRealPath(Class<?> clazz)
	{
		final Package packageInstance = clazz.getPackage();
		final String packageName = packageInstance.getName();
		final String childPathOfPackage = packageName.replace(".", File.separator);// 子目录路径
		// 获取包路径
		final Properties properties = getProperties(clazz);
		String packageRelativePath = properties.getProperty(PATH_PACKAGE_IN_PROJECT);
		if (packageRelativePath == null)
		{
			// The package file need not set the key; in that case the project-wide default is
			// used.
			packageRelativePath = defaultProperties.getProperty(PATH_PACKAGE_IN_PROJECT);
		}
		// Both separator styles are normalized, so a value written with / or \ works on any OS.
		packageRelativePath = packageRelativePath.replace("/", File.separator);
		packageRelativePath = packageRelativePath.replace("\\", File.separator);
		// Example on Unix: user.dir /work/app, relative path src/main/java and package
		// cn.lannolin.utils.core give /work/app/src/main/java/cn/lannolin/utils/core/. The
		// trailing separator lets a file name be appended directly.
		final String packageRealPath = System.getProperty("user.dir") + File.separator + packageRelativePath
				+ File.separator + childPathOfPackage + File.separator;// 获取包所在路径
		return packageRealPath;
	}

	/**
	 * 删除一个类所在包的当前路径下的指定文件名称的文件
	 * 
	 * @param clazz
	 * @param fileName
	 * @return 文件不存在或删除成功时返回true
	 */
	public static synchronized boolean deleteFileInSourcePackage(Class<?> clazz, String fileName)
	{
		// Stays true when there is no file, so false means only that a delete was attempted and
		// failed.
		boolean result = true;
		File file = getSourcePackageFileInstance(clazz, fileName);
		if (file.exists())
			result = file.delete();
		return result;
	}

	/**
	 * 获取一个类所在包的当前路径下的指定文件名称的文件，<br>
	 * 文件不存在且create为true时创建该文件
	 * 
	 * @param clazz
	 * @param fileName
	 * @param create
	 * @return
	 * @throws IOException
	 *             创建文件失败时抛出
	 */
	public static synchronized File getFileInSourcePackage(Class<?> clazz, String fileName, boolean create)
			throws IOException
	{
		File file = getSourcePackageFileInstance(clazz, fileName);
		// When create is false, the returned File may not exist.
		if (!file.exists() && create)
		{
			// The boolean result is not checked. An existing file is left untouched, and a missing
			// parent directory raises IOException.
			file.createNewFile();
		}
		return file;
	}

	private static File getSourcePackageFileInstance(Class<?> clazz, String fileName)
	{
		final String packageRealPath = getPackageRealPath(clazz);
		File file = new File(packageRealPath + fileName);
		return file;
	}
}
