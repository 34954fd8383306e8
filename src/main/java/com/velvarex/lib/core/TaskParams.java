/*
 * Holds the params array that execute stores and the worker later reads.
 */
package com.velvarex.lib.core;

abstract class TaskParams <Params, Result> {
	Params[] params;
}
