/*
 * Names the kinds MODE, OP and IMM given to primitive descriptions.
 */
package ru.galrivex.microtesk.model;

public enum IsaPrimitiveKind {
  MODE,
  OP,
  IMM
}
