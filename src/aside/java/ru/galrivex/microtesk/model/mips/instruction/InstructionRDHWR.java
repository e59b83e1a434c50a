/*
 * Describes the RDHWR instruction, which has two operands rather than three. The constructor
 * registers the name, the rd and rt declarations and two situations with InstructionBase.
 * createCallBuilder supplies a new builder per call. Its getCall reads rd and rt by name, passes
 * them to an RDHWR op, wraps that in an instruction op, and returns an InstructionCall with
 * Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.mips.op.RDHWR;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionRDHWR extends InstructionBase {
  public final static String NAME = "RDHWR";

  /**
   * Only two entries. rd is an immediate mode over Shared.index and rt a REG_IND_ZERO mode. These
   * names are the keys read back in getCall.
   */
  public final static ParamDecl[] PARAMS = new ParamDecl[] {
    new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rt", REG_IND_ZERO.INFO)
  };

  /**
   * Random and zero situations, as for the other instructions in this package.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]{
    RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionRDHWR() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Inner builder bound to its InstructionRDHWR, initialised with the same two-entry PARAMS.
   */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rt = getArgument("rt");
      // rd is passed through access(), and rt goes to RDHWR as the mode object itself.
      return new InstructionCall(Shared.__RESETTER, new instruction(new RDHWR(rd.access(), rt)));
    }
  }
}
