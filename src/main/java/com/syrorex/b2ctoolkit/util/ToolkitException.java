package com.syrorex.b2ctoolkit.util;

/**
 * Toolkit 錯誤：getMessage() 即 Const 之錯誤代碼
 */
public class ToolkitException extends Exception {

	public ToolkitException(String code) {
		super(code);
	}
}
