/*
 * Tests how ProjectUtil finds source directories from each package's package-info.properties. A
 * configured root is used when present, the src/main/java default when the file sets none, and an
 * error results when the file is absent. It also tests creating and deleting a scratch file in the
 * package directory, which leaves the source tree as it was.
 */
package cn.lannolin.utils.core.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

import cn.lannolin.utils.core.ProjectUtil;
import cn.lannolin.utils.core.project.fallback.FallbackPackage;

/**
 * 本包的 package-info.properties 将包路径配置为 src/test/java
 */
public class ProjectUtilTest
{
	private static final String FILE_NAME = "ProjectUtilTest.tmp";

	private static String absolute(String path)
	{
		// The trailing separator matches the form that getPackageRealPath returns.
		return new File(path).getAbsolutePath() + File.separator;
	}

	@Test
	public void packageRealPathComesFromPackageInfoPropertiesOrTheDefault()
	{
		assertEquals(absolute("src/test/java/cn/lannolin/utils/core/project"),
				ProjectUtil.getPackageRealPath(ProjectUtilTest.class));
		// The default root src/main/java is used even though this class sits under src/test/java.
		assertEquals(absolute("src/main/java/cn/lannolin/utils/core/project/fallback"),
				ProjectUtil.getPackageRealPath(FallbackPackage.class));
	}

	@Test
	public void packageWithoutPackageInfoPropertiesIsAnError()
	{
		// ProjectUtil's own package has no package-info.properties, so resolving it throws.
		assertEquals("There is no package-info.properties file in this package.",
				assertThrows(RuntimeException.class, () -> ProjectUtil.getPackageRealPath(ProjectUtil.class))
						.getMessage());
	}

	@Test
	public void fileInSourcePackageIsCreatedOnRequestAndDeleted() throws IOException
	{
		// With false the file is only located, not created, so it must not exist yet.
		final File file = ProjectUtil.getFileInSourcePackage(ProjectUtilTest.class, FILE_NAME, false);
		assertEquals(new File(absolute("src/test/java/cn/lannolin/utils/core/project"), FILE_NAME), file);
		assertFalse(file.exists());
		try
		{
			assertTrue(ProjectUtil.getFileInSourcePackage(ProjectUtilTest.class, FILE_NAME, true).exists());
		}
		finally
		{
			// Cleanup runs in finally so a failing check cannot leave a stray file in the source
			// tree.
			assertTrue(ProjectUtil.deleteFileInSourcePackage(ProjectUtilTest.class, FILE_NAME));
		}
		assertFalse(file.exists());
		// Deleting a file that is already gone still returns true.
		assertTrue(ProjectUtil.deleteFileInSourcePackage(ProjectUtilTest.class, FILE_NAME));
	}
}
