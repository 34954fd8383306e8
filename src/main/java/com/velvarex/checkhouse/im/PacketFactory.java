/*
 * Each call returns a new ImServiceImpl with a fresh builder and parser.
 */
package com.velvarex.checkhouse.im;

public class PacketFactory {

	public static ImService create() {
		return new ImServiceImpl();
	}

}
