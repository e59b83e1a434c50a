/*
 * Defines the SRAV instruction for InstructionBase: its mnemonic, a destination rd declared with
 * AddressingModeImm.INFO(Shared.index), sources rs and rt in REG_IND_ZERO mode, and the random and
 * zero situations. Calls are made by taking a new Builder from createCallBuilder, setting
 * arguments through CallBuilderBase and then calling getCall. getCall reads the three arguments by
 * name and nests an SRAV operation in an instruction and an InstructionCall bound to
 * Shared.__RESETTER. The one static PARAMS array serves both the constructor and each Builder.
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
import ru.galrivex.microtesk.model.mips.op.SRAV;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSRAV extends InstructionBase
{
  // mnemonic of operation
  public static final String NAME = "SRAV";

  // params
  public static final ParamDecl [] PARAMS = getParams();
  /**
   * The declaration order rd, rs, rt becomes the parameter order for the base class and the
   * builder. Each name must match the string getCall uses to fetch that argument.
   */
  private static ParamDecl[] getParams()
  {
    return new ParamDecl[]
    {
      new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("rt", REG_IND_ZERO.INFO)
    };
  }

  // situations identifiers
  public static final ISituation.IInfo [] SITUATIONS = getSituations();
  /**
   * SITUATIONS is filled from this array once, during class initialization.
   */
  private static ISituation.IInfo[] getSituations()
  {
    return new ISituation.IInfo[]
    {
      RandomSituation.INFO,
      ZeroSituation.INFO
    };
  }

  // constructor
  public InstructionSRAV()
  {
    // NAME, PARAMS and SITUATIONS are static, so they are ready before the constructor hands them
    // to InstructionBase.
    super(NAME, PARAMS, SITUATIONS);
  }

  // creates builder in order to make real call
  public IInstructionCallBuilderEx createCallBuilder()
  {
    return new Builder();
  }

  // builder
  private class Builder extends CallBuilderBase
  {
    // is constructor
    public Builder()
    {
      // Builder uses the same PARAMS as the instruction, so it takes rd, rs and rt under those
      // names.
      super(PARAMS);
    }

    // return instruction call
    public IInstructionCall getCall() throws ConfigurationException
    {
      // settings arguments
      final IAddressingMode mode_rd = this.getArgument("rd");
      final IAddressingMode mode_rs = this.getArgument("rs");
      // Only rd passes through access(). rs and rt go to SRAV as the addressing mode objects, in
      // the same order as declared.
      final IAddressingMode mode_rt = this.getArgument("rt");

      // creating instruction call
      return new InstructionCall(Shared.__RESETTER, new instruction(
          new SRAV(
              mode_rd.access(),
              mode_rs,
              mode_rt
              )));
    }
  }
}
