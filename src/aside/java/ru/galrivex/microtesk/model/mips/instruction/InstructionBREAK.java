/*
 * Describes BREAK, whose single operand cde is an immediate parameterised by Shared.breakcode,
 * with the Random and Zero situations, and builds a call from the chosen code. The tables go to
 * InstructionBase at construction. A Builder from createCallBuilder is set up with PARAMS and
 * reads cde back by name in getCall.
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
import ru.galrivex.microtesk.model.mips.op.BREAK;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBREAK extends InstructionBase {
  public static final String NAME = "BREAK";

  public static final ParamDecl[] PARAMS = {
      new ParamDecl("cde", AddressingModeImm.INFO(Shared.breakcode)),
  };

  public static final ISituation.IInfo[] SITUATIONS = {
      RandomSituation.INFO,
      ZeroSituation.INFO,
  };

  public InstructionBREAK() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode cde = getArgument("cde");
      // The operand modes in the other builders are passed whole, but cde is unwrapped with
      // access(), and BREAK receives that result instead of the addressing mode.
      return new InstructionCall(Shared.__RESETTER, new instruction(new BREAK(cde.access())));
    }
  }
}
