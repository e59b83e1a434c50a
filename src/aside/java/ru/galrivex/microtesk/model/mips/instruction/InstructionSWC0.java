/*
 * Defines the SWC0 instruction for InstructionBase with the same parameter shape as SW: base in
 * REG_IND_ZERO mode, rt in REG_IND mode and offset in IMM16 mode, plus the random and zero
 * situations. createCallBuilder returns a fresh Builder, whose arguments are set through
 * CallBuilderBase. getCall reads the three arguments by name and builds an SWC0 operation inside
 * an instruction, inside an InstructionCall given Shared.__RESETTER. The static PARAMS array
 * serves both the constructor and every Builder.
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
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.SWC0;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSWC0 extends InstructionBase
{
  // mnemonic of operation
  public static final String NAME = "SWC0";

  // params
  public static final ParamDecl [] PARAMS = getParams();
  /**
   * The order base, rt, offset fixes the parameter order. Each name must match the string getCall
   * passes to getArgument for that argument.
   */
  private static ParamDecl[] getParams()
  {
    return new ParamDecl[]
    {
      new ParamDecl("base", REG_IND_ZERO.INFO),
      new ParamDecl("rt", REG_IND.INFO),
      new ParamDecl("offset", IMM16.INFO)
    };
  }

  // situations identifiers
  public static final ISituation.IInfo [] SITUATIONS = getSituations();
  /**
   * SITUATIONS is filled from this random-and-zero array once, when the class initializes.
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
  public InstructionSWC0()
  {
    // The static arrays are already set by class initialization when this constructor hands them
    // to the base class.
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
      // Passing PARAMS gives the builder the same base, rt and offset parameters the instruction
      // declares.
      super(PARAMS);
    }

    // return instruction call
    public IInstructionCall getCall() throws ConfigurationException
    {
      // settings arguments
      final IAddressingMode mode_base = this.getArgument("base");
      final IAddressingMode mode_rt = this.getArgument("rt");
      // All three arguments go to SWC0 as addressing mode objects, and none through access().
      // Their order follows the declaration order in getParams.
      final IAddressingMode mode_offset = this.getArgument("offset");

      // creating instruction call
      return new InstructionCall(Shared.__RESETTER, new instruction(
          new SWC0(
              mode_base,
              mode_rt,
              mode_offset
              )));
    }
  }
}
