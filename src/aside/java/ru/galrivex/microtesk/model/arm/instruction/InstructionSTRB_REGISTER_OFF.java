/*
 * Declares the STRB_REGISTER_OFF instruction for the ARM model and builds executable calls for it.
 * It has five operands: a condition, a REG source, an index-typed offset register, a setU flag and
 * an index-typed register r. The constructor registers these with InstructionBase.
 * createCallBuilder returns a new Builder, whose getCall fetches the operands by name and wraps a
 * new STRB_REGISTER_OFF operation in an instruction and an InstructionCall that carries
 * Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.STRB_REGISTER_OFF;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSTRB_REGISTER_OFF extends InstructionBase {
  public static final String NAME = "STRB_REGISTER_OFF";

  /**
   * Unlike the immediate STRB forms, offset is typed by Shared.index rather than Shared.Bit12, and
   * r comes last, after "Ubit". getCall passes the operands to STRB_REGISTER_OFF in this same
   * order.
   */
  public static final InstructionBase.ParamDecl[] PARAMS = {
      new InstructionBase.ParamDecl("cond", Condition.INFO),
      new InstructionBase.ParamDecl("src1", REG.INFO),
      new InstructionBase.ParamDecl("offset", AddressingModeImm.INFO(Shared.index)),
      new InstructionBase.ParamDecl("Ubit", setU.INFO),
      new InstructionBase.ParamDecl("r", AddressingModeImm.INFO(Shared.index))
  };
  /**
   * The declared situations are _Random and ZeroSituation.
   */
  public static final ISituation.IInfo[] SITUATIONS = {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionSTRB_REGISTER_OFF() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * This inner builder is instantiated once per createCallBuilder call.
   */
  private class Builder extends InstructionBase.CallBuilderBase {
    public Builder() {
      // The builder is configured with this class's PARAMS, so its operand set matches the
      // instruction's declaration.
      super(InstructionSTRB_REGISTER_OFF.PARAMS);
    }

    /**
     * No ConfigurationException is caught here. If fetching an operand fails, the exception
     * reaches the caller and no call is built.
     */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // Getting the parameters
      final IAddressingMode cond = getArgument("cond");
      // src1 is a REG operand, so it goes to STRB_REGISTER_OFF as a mode object rather than
      // through access().
      final IAddressingMode src1 = getArgument("src1");
      // offset and r are both AddressingModeImm operands and are unwrapped with access(). ubit,
      // fetched as "Ubit", sits between them.
      final IAddressingMode offset = getArgument("offset");
      final IAddressingMode ubit = getArgument("Ubit");
      final IAddressingMode r = getArgument("r");

      // Creating the instruction call
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new STRB_REGISTER_OFF(
              cond,
              src1,
              offset.access(),
              ubit,
              r.access()
          ))
      );
    }
  }
}
