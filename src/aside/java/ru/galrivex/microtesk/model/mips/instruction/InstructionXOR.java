/*
 * Declares the XOR instruction with a destination rd, two sources rs and rt, and the random and
 * zero situations. Its Builder turns the set arguments into an InstructionCall that wraps an XOR
 * operation inside an instruction operation. Unlike the sources, the destination is declared with
 * AddressingModeImm.INFO(Shared.index) rather than a register mode. getCall passes the result of
 * its access() instead of the mode object.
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
import ru.galrivex.microtesk.model.mips.op.XOR;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionXOR extends InstructionBase {
  public static final String NAME = "XOR";

  /**
   * rd is the only parameter built from Shared.index; rs and rt share the REG_IND_ZERO mode.
   */
  public static final ParamDecl[] PARAMS = {new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rs", REG_IND_ZERO.INFO), new ParamDecl("rt", REG_IND_ZERO.INFO)};

  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {RandomSituation.INFO,
      ZeroSituation.INFO};

  public InstructionXOR() {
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
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode rt = getArgument("rt");

      // Only rd is unwrapped with access(); rs and rt go to XOR as addressing modes, in the order
      // PARAMS declares them.
      return new InstructionCall(Shared.__RESETTER, new instruction(new XOR(rd.access(), rs, rt)));
    }
  }
}
