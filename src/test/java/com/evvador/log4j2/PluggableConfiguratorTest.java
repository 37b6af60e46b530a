/*
 * Tests that a configuration chosen through the pluggable configurator class loads the sibling
 * files of the named file, but not the named file itself. Loggers are named after their files, so
 * a level of DEBUG shows which files were read, while a null level shows which were skipped.
 */
package com.evvador.log4j2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.helpers.OptionConverter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PluggableConfiguratorTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	// writes a config file that sets the level of one logger to DEBUG
	static void write(File f, String logger) throws IOException {
		Files.write(f.toPath(), ("<!DOCTYPE log4j:configuration SYSTEM \"log4j.dtd\"><log4j:configuration xmlns:log4j=\"http://jakarta.apache.org/log4j/\"><logger name=\""
				+ logger + "\"><level value=\"debug\"/></logger></log4j:configuration>").getBytes("UTF-8"));
	}

	@Test
	public void loadsSiblingsOfTheNamedFileOnly() throws Exception {
		for (String n : new String[] { "log4j.xml", "log4j_a.xml", "log4j.dev.xml", "log4jx.xml" })
			write(new File(dir.getRoot(), n), "cfg." + n);
		// This folder's name fits the sibling pattern, so the configure call has to get past it
		// without failing.
		dir.newFolder("log4j_dir.xml");
		OptionConverter.selectAndConfigure(new File(dir.getRoot(), "log4j.xml").toURI().toURL(),
				"com.evvador.log4j2.PluggableConfigurator", LogManager.getLoggerRepository());
		assertEquals(Level.DEBUG, Logger.getLogger("cfg.log4j_a.xml").getLevel());
		assertEquals(Level.DEBUG, Logger.getLogger("cfg.log4j.dev.xml").getLevel());
		// No separator follows the base name in this file name, so the file is expected to be
		// skipped.
		assertNull(Logger.getLogger("cfg.log4jx.xml").getLevel());
		// The named file itself is expected to be left out.
		assertNull(Logger.getLogger("cfg.log4j.xml").getLevel());
		// a named file in a folder that does not exist loads nothing and does not throw
		OptionConverter.selectAndConfigure(new File(dir.getRoot(), "none/log4j.xml").toURI().toURL(),
				"com.evvador.log4j2.PluggableConfigurator", LogManager.getLoggerRepository());
	}
}
