package ru.galrivex.microtesk.tools.oracle.matcher;

/**
 * Matches the events of a trace, one at a time, against the program that a simulator runs.
 */
public interface OracleEventMatcher {

  boolean hasNext();

  void nextEvent();

  /**
   * Checks the current event against the simulation.
   */
  boolean checkEvent();

  boolean isAllTraceEventsMatched();
}
