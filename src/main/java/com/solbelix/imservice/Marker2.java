package com.solbelix.imservice;

public interface Marker2 {
}
