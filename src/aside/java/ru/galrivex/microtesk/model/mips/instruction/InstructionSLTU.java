/*
 * Defines the SLTU instruction for InstructionBase: the mnemonic, a destination rd declared with
 * AddressingModeImm.INFO(Shared.index), two REG_IND_ZERO sources, and the random and zero
 * situations. createCallBuilder returns a new Builder, and arguments are set on it through
 * CallBuilderBase. getCall then reads rd, rs and rt by name and wraps an SLTU operation in an
 * instruction and an InstructionCall tied to Shared.__RESETTER. PARAMS is shared by the
 * constructor and each Builder, so the declared names and the names read in getCall must stay in
 * step.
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
import ru.galrivex.microtesk.model.mips.op.SLTU;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSLTU extends InstructionBase
{
  // mnemonic of operation
  public static final String NAME = "SLTU";

  // params
  public static final ParamDecl [] PARAMS = getParams();
  /**
   * The order rd, rs, rt sets the parameter order that the base class and Builder see. Renaming an
   * entry here also requires renaming the matching getArgument string in getCall.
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
   * The result is built once while the class initializes and is stored in SITUATIONS for the
   * constructor.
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
  public InstructionSLTU()
  {
    // The static fields are initialized before any instance exists, so this call always gets the
    // filled arrays.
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
      // The builder is set up with the same PARAMS array, so it accepts rd, rs and rt under those
      // names.
      super(PARAMS);
    }

    // return instruction call
    public IInstructionCall getCall() throws ConfigurationException
    {
      // settings arguments
      final IAddressingMode mode_rd = this.getArgument("rd");
      final IAddressingMode mode_rs = this.getArgument("rs");
      // rd is passed to SLTU through access(), while rs and rt go in as addressing modes
      // unchanged. The argument order matches the order declared in getParams.
      final IAddressingMode mode_rt = this.getArgument("rt");

      // creating instruction call
      return new InstructionCall(Shared.__RESETTER, new instruction(
          new SLTU(
              mode_rd.access(),
              mode_rs,
              mode_rt
              )));
    }
  }
}
