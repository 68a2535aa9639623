/*
 * Loads properties files from the classpath root and turns any read failure into a
 * ToolkitException with a code chosen by the caller.
 */
package com.syrorex.b2ctoolkit.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Toolkit 設定：classpath 上的 HiB2CPHS.conf
 */
public class HiServer {

	//***付款閘道 URL***
	public static String getOtherUrl() throws ToolkitException {
		// Reads HiB2CPHS.conf again on every call; a missing OtherURL key gives null.
		return load("HiB2CPHS.conf", Const.HI_COMM_INITIAL_ID).getProperty("OtherURL");
	}

	//***由 classpath 讀取設定檔，失敗時以 errorId 拋出***
	static Properties load(String fileName, String errorId) throws ToolkitException {
		// The leading slash makes the lookup start at the classpath root, not this class's
		// package.
		try (InputStream in = HiServer.class.getResourceAsStream("/" + fileName)) {
			if (in == null)
				throw new ToolkitException(errorId);
			Properties conf = new Properties();
			// Reading through a UTF-8 reader keeps non-ASCII values intact.
			conf.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			return conf;
		} catch (IOException e) {
			throw new ToolkitException(errorId);
		}
	}
}
