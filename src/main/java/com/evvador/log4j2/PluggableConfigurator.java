package com.evvador.log4j2;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.log4j.spi.Configurator;
import org.apache.log4j.spi.LoggerRepository;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * Loads every sibling file that shares the given file's base name; the given stream is not read.
 */
public class PluggableConfigurator implements Configurator {

	@Override
	public void doConfigure(InputStream inputStream, LoggerRepository repository) {
		
		
	}

	private String getExtension(String filename){
		return filename.substring(filename.lastIndexOf(".") + 1);
		
	}
	
	private String getFilenameBase(String filename){
		int dot = filename.lastIndexOf(".");
		if (dot < 0)
			return filename;
		return filename.substring(0, dot);
	}
	// configures log4j from every file next to the given one whose name starts with its base name
	@Override
	public void doConfigure(URL url, LoggerRepository repository) {
		// now get files like it....
		try{
			// Needs a file: URL; other schemes make the File constructor throw
			// IllegalArgumentException, which is not caught here.
			File file = new File(url.toURI());
			File cfgDir = file.getParentFile();
		    String filename = file.getName();
			File[] files = cfgDir.listFiles(new FileFilter(){
				@Override
				public boolean accept(File pathname) {
					if (pathname.isDirectory())
						return false;
					String fb = getFilenameBase(pathname.getName());
					// For "log4j.xml" the base is "log4j", so "log4j_db.xml" and "log4j.dev.xml"
					// match, while "log4jx.xml" and "log4j.xml" itself do not.
					if (fb.startsWith(getFilenameBase(filename) +"_") ||
							fb.startsWith(getFilenameBase(filename) +".")){
						return true;
					}
					return false;
				}
			});
			// A folder that does not exist lists as null: nothing to load.
			if (files == null)
				return;
			// Every match is loaded as XML whatever its extension; a failure in one file is
			// printed and the rest still load.
			for(File f: files){
				try {
					DOMConfigurator.configure(f.toURL());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	
}
