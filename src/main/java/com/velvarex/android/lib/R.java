package com.velvarex.android.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
}
