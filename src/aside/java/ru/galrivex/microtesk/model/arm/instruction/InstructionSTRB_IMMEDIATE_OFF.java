/*
 * Declares the STRB_IMMEDIATE_OFF instruction for the ARM model and builds executable calls for
 * it. It has five operands: a condition, a REG source, an index-typed register r, a
 * Shared.Bit12-typed offset and a setU flag. The constructor registers these with InstructionBase.
 * createCallBuilder yields a new Builder, whose getCall gathers the operands by name and returns
 * an InstructionCall around an instruction wrapping STRB_IMMEDIATE_OFF, plus Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.STRB_IMMEDIATE_OFF;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSTRB_IMMEDIATE_OFF extends InstructionBase {
  public static final String NAME = "STRB_IMMEDIATE_OFF";

  /**
   * offset is typed by Shared.Bit12, while r uses Shared.index. The flag is declared as "Ubit"
   * with a capital U, and getCall must use that exact spelling even though its local variable is
   * ubit.
   */
  public static final InstructionBase.ParamDecl[] PARAMS = {
      new InstructionBase.ParamDecl("cond", Condition.INFO),
      new InstructionBase.ParamDecl("src1", REG.INFO),
      new InstructionBase.ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
      new InstructionBase.ParamDecl("offset", AddressingModeImm.INFO(Shared.Bit12)),
      new InstructionBase.ParamDecl("Ubit", setU.INFO)
  };
  /**
   * The situations for this instruction are _Random and ZeroSituation.
   */
  public static final ISituation.IInfo[] SITUATIONS = {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionSTRB_IMMEDIATE_OFF() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Each createCallBuilder call creates a separate instance of this inner builder.
   */
  private class Builder extends InstructionBase.CallBuilderBase {
    public Builder() {
      // The builder reuses this class's PARAMS, so the names it accepts match those read back in
      // getCall.
      super(InstructionSTRB_IMMEDIATE_OFF.PARAMS);
    }

    /**
     * A ConfigurationException from any getArgument call propagates unhandled, so no partial call
     * is returned.
     */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // Getting the parameters
      final IAddressingMode cond = getArgument("cond");
      // src1 is a REG operand and is passed to the operation as a mode object, without access().
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode r = getArgument("r");
      // r and offset are AddressingModeImm operands, so both are unwrapped with access() before
      // STRB_IMMEDIATE_OFF receives them in PARAMS order.
      final IAddressingMode offset = getArgument("offset");
      final IAddressingMode ubit = getArgument("Ubit");

      // Creating the instruction call
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new STRB_IMMEDIATE_OFF(
              cond,
              src1,
              r.access(),
              offset.access(),
              ubit
          ))
      );
    }
  }
}
