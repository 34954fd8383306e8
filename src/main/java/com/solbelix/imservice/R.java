package com.solbelix.imservice;

public final class R {
}
