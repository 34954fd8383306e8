package com.velvarex.checkhouse;

public final class R {
}
