/*
 * Registers the SYSCALL instruction with no parameters and no situations, and hands out a new
 * Builder on each createCallBuilder call. getCall takes no arguments and always returns a call
 * wrapping a new SYSCALL operation inside an instruction operation.
 */
package ru.galrivex.microtesk.model.mips.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.mips.op.SYSCALL;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSYSCALL extends InstructionBase {
  public static final String NAME = "SYSCALL";

  /**
   * Empty, so nothing is read with getArgument when the call is built.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[] {};

  /**
   * Empty as well; no situation applies to this instruction.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {};

  public InstructionSYSCALL() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      return new InstructionCall(Shared.__RESETTER, new instruction(new SYSCALL()));
    }
  }
}
