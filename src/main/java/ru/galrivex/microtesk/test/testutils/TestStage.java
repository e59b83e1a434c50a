package ru.galrivex.microtesk.test.testutils;

/**
 * Shows stage of test environment testing.
 *
 */
public enum TestStage {
  /** First test stage. */
  TEST_GEN,
  /** Second test stage. */
  COMPILE,
  /** Third test stage. */
  EMULATE,
  /** Fourth test stage. */
  TRACE_MATCH
}
