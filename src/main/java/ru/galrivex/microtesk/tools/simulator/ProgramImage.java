/*
 * Bundles a model, a decoded program and simulator settings around one processing element made by
 * ToolUtils.newPE. The constructor stores each memory element of the given IrMemory in the device
 * of that name, so that content is in place before any later preload or run. The getters then
 * expose the instructions, the PC read from that same element, and the settings unchanged.
 */
package ru.galrivex.microtesk.tools.simulator;

import java.util.List;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.InstructionCall;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.memory.MemoryDevice;
import ru.galrivex.microtesk.tools.ToolUtils;
import ru.galrivex.microtesk.tools.simulator.memory.Element;
import ru.galrivex.microtesk.tools.simulator.memory.IrMemory;
import ru.galrivex.microtesk.tools.simulator.settings.SimulatorParameters;

/**
 * A program ready to run: a fresh processing element of the model with the program's memory
 * elements stored in it, the program's instructions, and the simulator's settings.
 */
public final class ProgramImage {
  private final Model model;
  private final IrProgram program;
  private final SimulatorParameters parameters;
  /**
   * Created once per image; every getter that reads machine state, such as getPcValue, works on
   * this same element.
   */
  private final ProcessingElement pe;

  public ProgramImage(
      final Model model,
      final IrProgram program,
      final IrMemory memory,
      final SimulatorParameters parameters) {
    InvariantChecks.checkNotNull(model);
    InvariantChecks.checkNotNull(program);
    InvariantChecks.checkNotNull(memory);
    InvariantChecks.checkNotNull(parameters);

    this.model = model;
    this.program = program;
    this.parameters = parameters;
    this.pe = ToolUtils.newPE(model);

    // Each element goes to the device named by its memory name, at its address taken as a 64-bit
    // vector; address 0x100, for example, becomes a 64-bit vector of value 0x100.
    for (final Element element : memory.getElements()) {
      final MemoryDevice device = pe.getMemoryDevice(element.getMemoryName());
      device.store(BitVector.valueOf(element.getAddress(), Long.SIZE), element.getValue());
    }
  }

  public ProcessingElement getCurrentPe() {
    return pe;
  }

  /**
   * The number of the processing element that runs the program.
   */
  public int getActivePE() {
    // Always 0, matching the single element that the constructor creates.
    return 0;
  }

  public long getPcValue() {
    final MemoryDevice pc = pe.getMemoryDevice(parameters.getPcName());
    // The PC is read as the word at address 0 of the device that the settings name as the PC, then
    // returned as a long.
    return pc.load(BitVector.valueOf(0, Long.SIZE)).longValue();
  }

  public List<IsaPrimitive> getInstructions() {
    return program.getInstructions();
  }

  public InstructionCall getInstructionCall(final IsaPrimitive primitive) {
    // Each call wraps the primitive with the result of a new call to model.newTempVars().
    return new InstructionCall(model.newTempVars(), primitive);
  }

  public String getProgramName() {
    return program.getName();
  }

  public String getFinalInstruction() {
    return parameters.getFinalInstr();
  }

  public int getExecutionLimit() {
    return parameters.getInstrLimit();
  }

  public int getMainStartAddress() {
    return parameters.getStartAddress();
  }

  public int getMainEndAddress() {
    return parameters.getEndAddress();
  }

  public String getFrameIndexRegister() {
    return parameters.getFrameIndexRegister();
  }

  public String getPathForFiles() {
    return parameters.getPath();
  }

  public String getTracerType() {
    return parameters.getTracerType();
  }
}
