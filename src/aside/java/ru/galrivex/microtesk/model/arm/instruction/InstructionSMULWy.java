/*
 * Declares the SMULWy instruction for the ARM model and builds executable calls for it. It has
 * five operands: a condition, two index-typed registers rd and rs, a ybit selector and a third
 * register rm. The constructor registers the declarations with InstructionBase. createCallBuilder
 * yields a new Builder, whose getCall reads the operands by name and returns an InstructionCall
 * around an instruction wrapping SMULWy, together with Shared.__RESETTER.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.setY;
import ru.galrivex.microtesk.model.arm.op.SMULWy;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSMULWy extends InstructionBase {
  public static final String NAME = "SMULWy";

  /**
   * SMULWy declares only ybit, with no xbit. The three registers are AddressingModeImm operands
   * typed by Shared.index, and getCall must fetch them under these exact names.
   */
  public static final InstructionBase.ParamDecl[] PARAMS = {
      new InstructionBase.ParamDecl("cond", Condition.INFO),
      new InstructionBase.ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new InstructionBase.ParamDecl("rs", AddressingModeImm.INFO(Shared.index)),
      new InstructionBase.ParamDecl("ybit", setY.INFO),
      new InstructionBase.ParamDecl("rm", AddressingModeImm.INFO(Shared.index))
  };
  /**
   * The situations offered for this instruction are _Random and ZeroSituation.
   */
  public static final ISituation.IInfo[] SITUATIONS = {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionSMULWy() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * This inner builder is created anew by every createCallBuilder call.
   */
  private class Builder extends InstructionBase.CallBuilderBase {
    public Builder() {
      // The builder shares the instruction's PARAMS, so its operand names match those used in
      // getCall.
      super(InstructionSMULWy.PARAMS);
    }

    /**
     * Operands are fetched one at a time by name. A ConfigurationException from any fetch leaves
     * getCall without a result.
     */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // Getting the parameters
      final IAddressingMode cond = getArgument("cond");
      // rd, rs and rm are unwrapped with access() before reaching SMULWy, because they are
      // AddressingModeImm operands.
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rs = getArgument("rs");
      // ybit stays a mode object and is passed to SMULWy between rs and rm, matching its position
      // in PARAMS.
      final IAddressingMode ybit = getArgument("ybit");
      final IAddressingMode rm = getArgument("rm");

      // Creating the instruction call
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new SMULWy(
              cond,
              rd.access(),
              rs.access(),
              ybit,
              rm.access()
          ))
      );
    }
  }
}
