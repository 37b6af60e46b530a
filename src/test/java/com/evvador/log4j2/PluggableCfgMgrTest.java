/*
 * Checks that boot() reads the slog4j files in the working directory whose names fit its pattern,
 * and that a second call loads nothing new; every file it writes there is deleted in the finally
 * block.
 */
package com.evvador.log4j2;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

public class PluggableCfgMgrTest {

	// the only test that may call boot(): the manager is a singleton
	@Test
	public void bootLoadsMatchingXmlInWorkingDirectoryOnce() throws Exception {
		String[] names = { "slog4j_a.xml", "slog4j.dev.xml", "slog4j.xml", "slog4jx.xml", "slog4j_b.properties", "slog4j_c.xml" };
		File cwd = new File("").getAbsoluteFile();
		try {
			for (int i = 0; i < 5; i++)
				PluggableConfiguratorTest.write(new File(cwd, names[i]), "boot." + names[i]);
			PluggableCfgMgr.getSingleton().boot();
			// Written only after the first boot(), so its logger stays unset only if the second
			// call loads nothing.
			PluggableConfiguratorTest.write(new File(cwd, names[5]), "boot." + names[5]);
			PluggableCfgMgr.getSingleton().boot();
			for (int i = 0; i < names.length; i++)
				assertEquals(names[i], i < 2 ? Level.DEBUG : null, Logger.getLogger("boot." + names[i]).getLevel());
		} finally {
			for (String n : names)
				new File(cwd, n).delete();
		}
	}
}
