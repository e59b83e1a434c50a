/*
 * Matches a trace's events against a running program simulation through an event matcher, using
 * the register description in oracle_trace_registers.json. run tolerates program instructions that
 * have no trace event: when an event fails to match, it steps the program and retries the same
 * event, then reports any skipped instructions. runFull instead requires every event to match in
 * order and stops at the first mismatch.
 */
package ru.galrivex.microtesk.tools.oracle;

import java.io.File;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.tools.oracle.internal.Registers;
import ru.galrivex.microtesk.tools.oracle.matcher.EventList;
import ru.galrivex.microtesk.tools.oracle.matcher.OracleEventMatcher;
import ru.galrivex.microtesk.tools.oracle.matcher.OracleEventMatcherFull;
import ru.galrivex.microtesk.tools.oracle.matcher.OracleEventMatcherNotFull;
import ru.galrivex.microtesk.tools.simulator.ProgramSimulator;

public class OracleSimulator {

  private final EventList eventReader;
  private final ProgramSimulator programSimulator;
  private final Registers registers;

  public OracleSimulator(final EventList eventReader,
      final ProgramSimulator programSimulator,
      final String inputResourceDir) {

    InvariantChecks.checkNotNull(eventReader);
    InvariantChecks.checkNotNull(programSimulator);
    InvariantChecks.checkNotNull(inputResourceDir);

    this.eventReader = eventReader;
    this.programSimulator = programSimulator;
    this.registers =
        new Registers(inputResourceDir + File.separator + "oracle_trace_registers.json");
  }

  public boolean run() {
    final OracleEventMatcherNotFull matcher =
        new OracleEventMatcherNotFull(eventReader, programSimulator, registers);

    // An empty event list makes proceed false at once, so the loop is skipped and the result rests
    // on isAllTraceEventsMatched.
    boolean proceed = matcher.hasNext();
    boolean matchResult = true;

    while (proceed && matcher.hasNext()) {

      // Saved so that each retry in the inner loop starts from this same event index.
      int eventCheckIndex = matcher.getEventIndex();
      proceed = matcher.checkEvent();
      if (!proceed) {

        // Advance the program and retry matching from the same trace event
        while (!proceed && matcher.hasNext()) {

          matcher.setEventIndex(eventCheckIndex);
          matcher.nextProgramStep();
          proceed = matcher.checkEvent();
        }
      }

      // Advances only while events remain, so the index never moves past the last one. After an
      // inner loop that ends without a match, proceed is false and the outer loop stops.
      if (matcher.hasNext()) {
        matcher.nextEvent();
      }

      // Once false it stays false, so a single unmatched event fails the whole run.
      matchResult &= proceed;
    }

    // Skipped instructions are listed only when the run matched.
    if (matchResult && matcher.getSkippedInstructions().size() > 0) {
      Logger.debug("Program instructions that were skipped in the trace:");
      for (String skippedInstruction : matcher.getSkippedInstructions()) {
        Logger.debug("%s", skippedInstruction);
      }
    }

    if (!matcher.isAllTraceEventsMatched()) {
      Logger.error("[OracleSimulator] Not all events from the trace are matched.");
    }

    // Both conditions are needed: every checked event matched, and no trace event was left
    // unmatched.
    return matchResult && matcher.isAllTraceEventsMatched();
  }


  // Full comparison between trace and program simulation
  public boolean runFull() {
    final OracleEventMatcher matcher =
        new OracleEventMatcherFull(eventReader, programSimulator, registers);
    boolean proceed = true;

    // Stops at the first failing checkEvent or after the last event is checked; the result is the
    // outcome of the last check.
    while (proceed) {
      proceed = matcher.checkEvent();
      if (!matcher.hasNext()) {
        break;
      }
      matcher.nextEvent();
    }

    return proceed;
  }

}
