package ru.galrivex.microtesk.model;

/**
 * How an operation uses an argument: read, written, both, or neither.
 */
public enum ArgumentMode {
  IN,
  OUT,
  INOUT,
  NA
}
