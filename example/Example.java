// Example program: boot() loads slog4j_*.xml from the working directory, then it logs at two levels.
import org.apache.log4j.Logger;

import com.evvador.log4j2.PluggableCfgMgr;

public class Example {
	public static void main(String[] args) {
		// boot() runs first so the loggers below use the configuration it loads.
		PluggableCfgMgr.getSingleton().boot();
		Logger.getLogger("app").info("from log4j_app.xml");
		Logger.getLogger("app").debug("not shown: app logs info and above");
		Logger.getLogger("boot").debug("from slog4j_boot.xml");
	}
}
