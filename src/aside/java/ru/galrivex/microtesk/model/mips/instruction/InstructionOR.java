/*
 * Describes the OR instruction to the model. Its name, three operand declarations and two
 * situations go to InstructionBase through the constructor. Each createCallBuilder call yields a
 * separate builder whose getCall reads the three arguments by name. It then wraps an OR op in an
 * instruction op and that in an InstructionCall with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.mips.op.OR;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionOR extends InstructionBase {
  public final static String NAME = "OR";

  /**
   * Argument names here are the keys getCall uses, so the two must stay in step. The destination
   * rd is an immediate mode over Shared.index; the sources rs and rt are REG_IND_ZERO modes.
   */
  public final static ParamDecl[] PARAMS = new ParamDecl[] {
    new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rs", REG_IND_ZERO.INFO),
    new ParamDecl("rt", REG_IND_ZERO.INFO)
  };

  /**
   * Two situations, random and zero, are handed to the base class with the name and parameters.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]{
    RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionOR() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Inner class bound to its InstructionOR instance; its constructor registers the same PARAMS
   * array with CallBuilderBase.
   */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode rt = getArgument("rt");
      // rd is converted with access() before it reaches OR, while rs and rt are passed as raw
      // addressing modes.
      return new InstructionCall(Shared.__RESETTER, new instruction(new OR(rd.access(), rs, rt)));
    }
  }
}
