/*
 * Declares the XORI instruction with a destination rt, a source rs of the REG_IND_ZERO mode and an
 * immediate of the IMM16 mode, together with the random and zero situations. A Builder from
 * createCallBuilder collects the three arguments. getCall reads them by name and builds an
 * InstructionCall around an instruction operation that wraps XORI. Only the destination is
 * declared through AddressingModeImm.INFO(Shared.index) and passed on as rt.access(), while rs and
 * immediate go in as addressing modes.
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
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.XORI;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionXORI extends InstructionBase {
  public static final String NAME = "XORI";

  /**
   * Here the destination is named rt rather than rd; getCall looks it up under that name, so the
   * two must agree.
   */
  public static final ParamDecl[] PARAMS = {new ParamDecl("rt", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rs", REG_IND_ZERO.INFO), new ParamDecl("immediate", IMM16.INFO)};

  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {RandomSituation.INFO,
      ZeroSituation.INFO};

  public InstructionXORI() {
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
      final IAddressingMode rt = getArgument("rt");
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode immediate = getArgument("immediate");

      return new InstructionCall(Shared.__RESETTER,
          new instruction(new XORI(rt.access(), rs, immediate)));
    }
  }
}
