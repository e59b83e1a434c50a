/*
 * Describes the SLLV instruction with a destination rd and register sources rs and rt. The
 * constructor passes the name, declarations and two situations to InstructionBase.
 * createCallBuilder yields a new builder per call. getCall reads the arguments by name and builds
 * an SLLV op inside an instruction op. The result is wrapped in an InstructionCall with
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
import ru.galrivex.microtesk.model.mips.op.SLLV;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSLLV extends InstructionBase {
  public final static String NAME = "SLLV";

  /**
   * Unlike SLL, the third operand here is a REG_IND_ZERO register, not an immediate mode. Only rd
   * uses the mode over Shared.index, and each name is a key read in getCall.
   */
  public final static ParamDecl[] PARAMS = new ParamDecl[] {
    new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rs", REG_IND_ZERO.INFO),
    new ParamDecl("rt", REG_IND_ZERO.INFO)
  };

  /**
   * Random and zero situations, handed to the base class unchanged.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]{
    RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionSLLV() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Inner builder bound to its InstructionSLLV, started from the same PARAMS.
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
      // rd goes through access(); rs and rt reach SLLV as addressing-mode objects, in the order
      // rd, rs, rt.
      return new InstructionCall(Shared.__RESETTER, new instruction(new SLLV(rd.access(), rs, rt)));
    }
  }
}
