package ru.galrivex.microtesk.tools.oracle.matcher;

import java.util.HashMap;
import java.util.Map;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.tools.adapter.trace.ConcreteEvent;
import ru.galrivex.microtesk.tools.adapter.trace.EventElementType;
import ru.galrivex.microtesk.tools.adapter.trace.EventType;
import ru.galrivex.microtesk.tools.oracle.internal.Item;
import ru.galrivex.microtesk.tools.oracle.internal.Registers;
import ru.galrivex.microtesk.tools.simulator.ProgramSimulator;

/**
 * The {@link OracleEventMatcherFull} makes matching of trace events and
 * appropriate program executed on model.
 */
public class OracleEventMatcherFull implements OracleEventMatcher {
  /** Event list iterator. */
  protected final EventList eventReader;

  /** Simulator object. */
  protected final ProgramSimulator programSimulator;

  /** The list of registers. */
  protected final Registers registers;

  /** The set of used objects identifiers from trace file. */
  protected final Map<String, Long> objIdentifiers;

  /**
   * The set of used objects identifiers from trace file for current matching
   * register event.
   */
  protected Map<String, Long> objIdentifiersNew;

  /**
   * Constructs {@link OracleEventMatcherFull} with specified parameters.
   *
   * @param eventReader {@link EventList} is trace event reader.
   * @param programSimulator {@link ProgramSimulator} is program simulator.
   * @param registers {@link Registers} is a list of {@link Item} commonly used
   *        during program execution.
   *
   * @throws IllegalArgumentException if {@link EventList eventReader} is null.
   * @throws IllegalArgumentException if {@link ProgramSimulator
   *         programSimulator} is null.
   * @throws IllegalArgumentException if {@link Registers registers} is null.
   */
  public OracleEventMatcherFull(EventList eventReader, ProgramSimulator programSimulator, Registers registers) {
    // Persists across events so that an object identifier keeps the value recorded when it first
    // appeared.
    this.objIdentifiers = new HashMap<String, Long>();

    InvariantChecks.checkNotNull(eventReader);
    InvariantChecks.checkNotNull(programSimulator);
    InvariantChecks.checkNotNull(registers);

    this.eventReader = eventReader;
    this.programSimulator = programSimulator;
    this.registers = registers;
  }

  @Override
  public void nextEvent() {
    this.eventReader.readNext();
  }

  /**
   * Returns current trace event.
   *
   * @return current trace event.
   */
  protected ConcreteEvent getCurrentEvent() {
    return this.eventReader.getCurrentEvent();
  }

  @Override
  public boolean checkEvent() {
    final EventType eventType = getCurrentEvent().getEventType();

    switch (eventType) {
      case INSTRUCTION:
        // The PC comparison is only logged; the event's result comes from checkInstruction.
        checkProgramCounter();
        return checkInstruction();

      case MEMORY:
        // Identifiers from this event go into a fresh map and are merged into objIdentifiers only
        // when the check passes. An exception from checkRegister leaves objIdentifiers untouched.
        OracleEventMatcherFull.this.objIdentifiersNew = new HashMap<String, Long>();
        final boolean checkReg = checkRegister();
        if (checkReg) {
          OracleEventMatcherFull.this.objIdentifiers.putAll(OracleEventMatcherFull.this.objIdentifiersNew);
        }
        return checkReg;

      // Frame events are logged and accepted without any comparison.
      case FRAME_ENTRY:
        Logger.warning("Oracle tool: '%s'", getCurrentEvent());
        return true;

      case FRAME_EXIT:
        Logger.warning("Oracle tool: '%s'", getCurrentEvent());
        return true;
    }

    // Reached for event types not listed above, and the event fails.
    Logger.error("Oracle tool: unknown event '%s'", getCurrentEvent());

    return false;
  }

  /**
   * Tries to match instruction and returns the result.
   *
   * @return true if the instruction from current trace event and instruction
   *         from model are the same.
   */
  protected boolean checkInstruction() {
    final ConcreteEvent concreteEvent = this.eventReader.getCurrentEvent();
    final String instruction = concreteEvent.getElement(EventElementType.INSTRUCTION);
    // An exhausted model cannot match a remaining trace instruction.
    if (!OracleEventMatcherFull.this.programSimulator.hasNext()) {
      return false;
    }
    final String simulatorInstruction = OracleEventMatcherFull.this.programSimulator.nextInstructionText();

    if (instruction.equals(simulatorInstruction)) {
      printCheckInstruction("SUCCESS", instruction, simulatorInstruction);
      // The model advances only on a match, so after a failure the simulator still points at the
      // same instruction.
      this.programSimulator.nextStep();
      return true;
    }
    printCheckInstruction("FAILURE", instruction, simulatorInstruction);
    return false;
  }

  /**
   * Prints a debug information about comparison of trace instruction and
   * model instruction.
   *
   * @param checkStatus is current status of the checkInstruction(). May be
   *        SUCCESS or FAILURE.
   * @param instruction the name of instruction from trace event.
   * @param simulatorInstruction instruction from the model.
   */
  private static void printCheckInstruction(String checkStatus, String instruction, String simulatorInstruction) {
    Logger.debug("[%s] Compare Instruction: [%s], (trace : model) -> '%s' : '%s'", OracleEventMatcherFull.class.getSimpleName(), checkStatus, instruction,
        simulatorInstruction);
  }

  /**
   * Tries to match program counter value and returns the result.
   *
   * @return true if the program counter from current trace event and the
   *         program counter from model are the same.
   */
  protected boolean checkProgramCounter() {
    final ConcreteEvent concreteEvent = this.eventReader.getCurrentEvent();
    final long simulatorPc = this.programSimulator.getCurrentPc();
    // The trace PC is hex without a prefix, read as unsigned 64-bit. "ffffffff80000000" becomes a
    // negative long, so it compares bit for bit with the model PC.
    final long eventPc = Long.parseUnsignedLong(concreteEvent.getElement(EventElementType.PC), 16);

    if (simulatorPc == eventPc) {
      printCheckProgramCounter("SUCCESS", simulatorPc, eventPc);
      return true;
    }
    printCheckProgramCounter("FAILURE", simulatorPc, eventPc);
    return false;
  }

  /**
   * Prints a debug information about comparison of trace program counter and
   * model program counter.
   *
   * @param checkStatus is current status of the checkProgramCounter(). May be
   *        SUCCESS or FAILURE.
   * @param simulatorPc program counter from model,
   * @param eventPc program counter from trace event.
   */
  private static void printCheckProgramCounter(String checkStatus, long simulatorPc, long eventPc) {
    Logger.debug("[%s] Compare program counter (PC): [%s] (trace : model) -> '%s' : '%s'", OracleEventMatcherFull.class.getSimpleName(), checkStatus,
        Long.toHexString(eventPc), Long.toHexString(simulatorPc));
  }

  /**
   * Tries to match the register value from the trace event and model context
   * and returns the result.
   *
   * @return true if the value of the registers are equal.
   */
  protected boolean checkRegister() {
    final ConcreteEvent concreteEvent = this.eventReader.getCurrentEvent();
    final String eventRegName = concreteEvent.getElement(EventElementType.REGISTER);
    final String eventRegValue = concreteEvent.getElement(EventElementType.REGISTER_VALUE);

    // Throws NoSuchElementException when no configured item matches the name, and getIndex may
    // then throw IllegalArgumentException.
    final Item registerMode = this.registers.recognizeItem(eventRegName);

    final int index = registerMode.getIndex(eventRegName);
    // All bits are set, so the comparison below uses the full 64-bit values unless the item has a
    // mask.
    long registerValueMask = Registers.DEFAULT_MASK;
    if (registerMode.isItemMaskUse()) {
      registerValueMask = OracleEventMatcherFull.this.programSimulator.getRegisterMaskValue(registerMode, index);
    }

    final long modelRegValue = OracleEventMatcherFull.this.programSimulator.getRegisterValue(registerMode, index);
    // This is parsed before the object branch, so the value must be hex even for object events.
    final long traceValue = Long.parseUnsignedLong(eventRegValue, 16);
    final String eventRegType = concreteEvent.getElement(EventElementType.REGISTER_TYPE);

    // Object values are identifiers and cannot be compared with model values directly. The first
    // sighting records the masked model value, and later sightings are compared with it. The
    // Yes/No outcome is only logged, and the event always passes.
    if (eventRegType != null && eventRegType.equals("obj")) {
      String tempStatusEventRegValue;
      if (this.objIdentifiers.containsKey(eventRegValue)) {
        final Long objValue = this.objIdentifiers.get(eventRegValue);
        if (objValue.longValue() != (modelRegValue & registerValueMask)) {
          tempStatusEventRegValue = "No";
        } else {
          tempStatusEventRegValue = "Yes";
        }
      } else {
        this.objIdentifiersNew.put(eventRegValue, modelRegValue & registerValueMask);
        tempStatusEventRegValue = "New";
      }
      printCheckRegister(String.format("Object matching: %s", tempStatusEventRegValue), eventRegName, eventRegValue, registerMode, index, modelRegValue,
          registerValueMask);
      return true;
    }

    // Only bits set in the mask are compared: with mask 0xFFFFFFFF, model 0x100000005 and trace
    // 0x5 match.
    if ((modelRegValue & registerValueMask) == (traceValue & registerValueMask)) {
      printCheckRegister("SUCCESS", eventRegName, eventRegValue, registerMode, index, modelRegValue, registerValueMask);
      return true;
    }
    printCheckRegister("FAILURE", eventRegName, eventRegValue, registerMode, index, modelRegValue, registerValueMask);
    return false;
  }

  /**
   * Prints a debug information about comparison of register from trace event
   * and model context.
   *
   * @param checkStatus is current status of the checkRegister(). May be SUCCESS
   *        or FAILURE.
   * @param eventRegName name of the register from trace event.
   * @param eventRegValue value of the register from trace event.
   * @param registerMode {@link RegisterMode} which is used in register mode.
   * @param index register index.
   * @param modelRegValue value of the register from model context.
   * @param modelRegMask mask value from model.
   */
  private static void printCheckRegister(String checkStatus, String eventRegName, String eventRegValue, Item registerMode, int index, long modelRegValue,
      long modelRegMask) {
    Logger.debug("[%s] Compare Registers: [%s], Mask: 0x%016X, (trace : model) -> '%s' = 0x%s : '%s' = 0x%s", OracleEventMatcherFull.class.getSimpleName(),
        checkStatus, modelRegMask, eventRegName, eventRegValue, registerMode.getShortDescription(index), Long.toHexString(modelRegValue));
  }

  @Override
  public boolean hasNext() {
    // Matching continues only while both the trace and the model have steps left.
    return this.eventReader.hasNext() && this.programSimulator.hasNext();
  }

  @Override
  public boolean isAllTraceEventsMatched() {
    // Depends on the trace alone; remaining model instructions do not count against it.
    return !this.eventReader.hasNext();
  }
}
