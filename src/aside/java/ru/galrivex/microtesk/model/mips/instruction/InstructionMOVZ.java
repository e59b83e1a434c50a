/*
 * Defines the three-operand MOVZ instruction for the MIPS model and builds calls to it. It has the
 * same shape as the MOVN definition: one rd operand declared as AddressingModeImm over
 * Shared.index, and two REG_IND_ZERO operands. It offers random and zero situations. getCall reads
 * the arguments by their declared names and places a MOVZ op inside an instruction op, which goes
 * into an InstructionCall.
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
import ru.galrivex.microtesk.model.mips.op.MOVZ;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionMOVZ extends InstructionBase {
  public static final String NAME = "MOVZ";

  /**
   * Operand names here are the keys getCall uses. Renaming an entry means changing the matching
   * getArgument string too.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[] {
      new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("rt", REG_IND_ZERO.INFO)
  };

  /**
   * The situations offered for MOVZ are random and zero.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionMOVZ() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Gives out a fresh builder for each call, tied to this instruction's PARAMS.
   */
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

      // The destination is passed as rd.access(), but the two sources are passed as mode objects.
      // This mirrors MOVN and MUL in this document.
      return new InstructionCall(Shared.__RESETTER,
          new instruction(new MOVZ(rd.access(), rs, rt)));
    }
  }
}
