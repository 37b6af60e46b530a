/*
 * Loads log4j XML settings once per process from the working directory: boot() checks a
 * synchronized flag, then init() lists the plain files there whose name starts with slog4j_ or
 * slog4j. and ends in .xml, and passes each to DOMConfigurator.
 */
package com.evvador.log4j2;

import java.io.File;
import java.io.FileFilter;

import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.xml.DOMConfigurator;

public class PluggableCfgMgr {

	private static PluggableCfgMgr singleton = new PluggableCfgMgr();
	private boolean configured;
	public static PluggableCfgMgr getSingleton() {
		return singleton;
	}
	private PluggableCfgMgr(){
		
	}
	public synchronized void boot(){
		if (configured == false){
			// An empty path made absolute resolves to the current working directory.
			File sipCfg = new File("").getAbsoluteFile();
			init(sipCfg, "slog4j", "xml");
			// The flag is set even when files failed to load, so later calls do nothing.
			configured = true;
		}
	}
	private void init(File cfgDir, String prefix, String extension) {
		try {
			File[] files = cfgDir.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					if (pathname.isDirectory())
						return false;
					String fb = getFilenameBase(pathname.getName());
					// For example, slog4j_app.xml has base slog4j_app and is accepted, while
					// slog4j.xml has base slog4j and is rejected.
					if (getExtension(pathname.getName()).equals(extension) &&
							(fb.startsWith(prefix+"_") || 
							fb.startsWith(prefix+"."))) {
						return true;
					}
					return false;
				}
			});
			for (File f : files) {
				try {
					if (extension.equals("xml"))
						DOMConfigurator.configure(f.toURL());
					else
						PropertyConfigurator.configure(f.toURL());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private String getExtension(String filename) {
		// With no dot, lastIndexOf gives -1, so the whole name is returned.
		return filename.substring(filename.lastIndexOf(".") + 1);

	}

	private String getFilenameBase(String filename) {
		int dot = filename.lastIndexOf(".");
		if (dot < 0)
			return filename;
		return filename.substring(0, dot);
	}

}
