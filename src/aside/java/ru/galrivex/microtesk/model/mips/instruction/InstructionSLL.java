/*
 * Describes the SLL instruction with a destination rd, a source rt and an amount sa. The
 * constructor registers the name, declarations and random and zero situations with
 * InstructionBase. Every createCallBuilder call returns a new builder. Its getCall reads the three
 * arguments by name, builds an SLL op inside an instruction op, and returns an InstructionCall
 * with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.mips.op.SLL;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSLL extends InstructionBase {
  public final static String NAME = "SLL";

  /**
   * Two entries, rd and sa, use the immediate mode over Shared.index; rt alone is a REG_IND_ZERO
   * mode. Names must match the keys used in getCall.
   */
  public final static ParamDecl[] PARAMS = new ParamDecl[] {
    new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rt", REG_IND_ZERO.INFO),
    new ParamDecl("sa", AddressingModeImm.INFO(Shared.index))
  };

  /**
   * The situations passed to the base class for this instruction.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]{
    RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionSLL() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Inner builder tied to the InstructionSLL that created it, registered with the same PARAMS.
   */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rt = getArgument("rt");
      final IAddressingMode sa = getArgument("sa");
      // Both rd and sa are converted with access(), while rt is passed as the addressing mode
      // itself; the order is rd, rt, sa.
      return new InstructionCall(Shared.__RESETTER, new instruction(new SLL(rd.access(), rt, sa.access())));
    }
  }
}
