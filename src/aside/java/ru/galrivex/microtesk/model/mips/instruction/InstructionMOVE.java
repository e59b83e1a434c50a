/*
 * Defines the two-operand MOVE instruction for the MIPS model and supplies builders that turn
 * chosen operands into a call object. The constructor registers the name, the rd and rs
 * declarations and two situations with InstructionBase. A caller gets a builder from
 * createCallBuilder, sets its arguments and then calls getCall. getCall reads rd and rs back by
 * name and wraps a MOVE op inside an instruction op and an InstructionCall.
 */
package ru.galrivex.microtesk.model.mips.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.RandomSituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.MOVE;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionMOVE extends InstructionBase {
  public static final String NAME = "MOVE";

  /**
   * Declaration order sets operand order, and the names must match the strings passed to
   * getArgument in getCall. rd uses AddressingModeImm built for Shared.index, while rs uses
   * REG_IND_ZERO.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[] {
      new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rs", REG_IND_ZERO.INFO)
  };

  /**
   * These are the situations listed for MOVE: a random one and a zero one.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionMOVE() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Returns a new Builder on every call instead of reusing one.
   */
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      // The builder is set up from the same PARAMS array the instruction registered, so both agree
      // on the operand list.
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rs = getArgument("rs");

      // Only rd is passed through access(); rs goes to MOVE as the addressing-mode object itself.
      // Shared.__RESETTER is the first argument of every InstructionCall built in this document.
      return new InstructionCall(Shared.__RESETTER, new instruction(new MOVE(rd.access(), rs)));
    }
  }
}
