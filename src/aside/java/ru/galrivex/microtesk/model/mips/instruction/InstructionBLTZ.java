/*
 * Defines BLTZ as a model instruction with its name, the rs and offset parameters and the
 * situations it supports, plus a builder that assembles a call. Construction passes these static
 * tables to InstructionBase. A caller then asks createCallBuilder for a Builder, supplies
 * arguments and calls getCall, which fetches rs and offset by name and wraps a new BLTZ in an
 * instruction.
 */
package ru.galrivex.microtesk.model.mips.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.RandomSituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.BLTZ;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBLTZ extends InstructionBase {
  public static final String NAME = "BLTZ";

  public static final ParamDecl[] PARAMS = {
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("offset", IMM16.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS = {
      RandomSituation.INFO,
      ZeroSituation.INFO,
  };

  public InstructionBLTZ() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * A fresh Builder per request keeps the argument sets for different calls apart.
   */
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    /**
     * ConfigurationException is declared rather than caught, so any such failure while fetching
     * arguments or constructing the call reaches the caller.
     */
    @Override public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode offset = getArgument("offset");
      return new InstructionCall(Shared.__RESETTER, new instruction(new BLTZ(rs, offset)));
    }
  }
}
