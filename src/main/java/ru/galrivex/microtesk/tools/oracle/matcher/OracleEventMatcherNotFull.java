package ru.galrivex.microtesk.tools.oracle.matcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.galrivex.microtesk.tools.adapter.trace.EventType;
import ru.galrivex.microtesk.tools.oracle.internal.Registers;
import ru.galrivex.microtesk.tools.simulator.ProgramSimulator;

/**
 * Matching where the trace may leave out instructions of the program. An instruction event is
 * checked together with the register events that follow it; when they fail, the caller steps
 * the program past the instruction ({@link #nextProgramStep}) and checks them again from the
 * instruction event.
 */
public class OracleEventMatcherNotFull extends OracleEventMatcherFull {
  private final List<String> skippedInstructions = new ArrayList<>();
  private int lastMatchedIndex = -1;

  public OracleEventMatcherNotFull(
      final EventList eventReader,
      final ProgramSimulator programSimulator,
      final Registers registers) {
    super(eventReader, programSimulator, registers);
  }

  public int getEventIndex() {
    return eventReader.getIndex();
  }

  public void setEventIndex(final int index) {
    eventReader.setIndex(index);
  }

  /**
   * Runs the program's next instruction, which the trace leaves out.
   */
  public void nextProgramStep() {
    skippedInstructions.add(programSimulator.nextInstructionText());
    programSimulator.nextStep();
  }

  public List<String> getSkippedInstructions() {
    return Collections.unmodifiableList(skippedInstructions);
  }

  @Override
  public boolean checkEvent() {
    final boolean isInstruction = getCurrentEvent().getEventType() == EventType.INSTRUCTION;
    boolean result = super.checkEvent();

    while (result && isInstruction && eventReader.hasNext()) {
      if (eventReader.readNext().getEventType() != EventType.MEMORY) {
        eventReader.setIndex(eventReader.getIndex() - 1);
        break;
      }
      result = super.checkEvent();
    }

    if (result) {
      lastMatchedIndex = eventReader.getIndex();
    }
    return result;
  }

  /**
   * Tells whether an event is left to check while the program goes on.
   */
  @Override
  public boolean hasNext() {
    return hasUncheckedEvents() && programSimulator.hasNext();
  }

  @Override
  public void nextEvent() {
    if (eventReader.hasNext()) {
      eventReader.readNext();
    }
  }

  @Override
  public boolean isAllTraceEventsMatched() {
    return !hasUncheckedEvents();
  }

  private boolean hasUncheckedEvents() {
    return lastMatchedIndex + 1 < eventReader.size();
  }
}
