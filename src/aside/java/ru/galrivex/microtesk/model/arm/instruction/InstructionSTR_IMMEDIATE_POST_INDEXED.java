/*
 * Declares an immediate post-indexed store instruction variant. The constructor registers the
 * static name, parameters and situations with InstructionBase. createCallBuilder supplies Builders
 * built on the same PARAMS. When getCall runs, it reads five arguments by name and unwraps r and
 * offset with access(). It then builds a STR_IMMEDIATE_POST_INDEXED op, wraps it in an instruction
 * op and returns an InstructionCall that also carries Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.STR_IMMEDIATE_POST_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

/**
 * RTL OP Instruction (basic class) {@link InstructionSTR_IMMEDIATE_POST_INDEXED}
 * 
 */
public final class InstructionSTR_IMMEDIATE_POST_INDEXED extends InstructionBase {
  public  final static String NAME = "STR_IMMEDIATE_POST_INDEXED";
  /**
   * offset takes its type from Shared.Bit12, whereas the immediate-offset STR file builds its
   * offset type inline. Here offset precedes Ubit, and getCall passes them to the op in that same
   * order.
   */
  public  final static ParamDecl[] PARAMS =  new ParamDecl[] {
      new ParamDecl("cond", Condition.INFO),
      new ParamDecl("src1", REG.INFO),
      new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("offset", AddressingModeImm.INFO(Shared.Bit12)),
      new ParamDecl("Ubit", setU.INFO)
    };
  
  /**
   * The array is static, so every instance offers _Random and ZeroSituation in that order.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
    _Random.INFO,
    ZeroSituation.INFO
  };
  
  public InstructionSTR_IMMEDIATE_POST_INDEXED() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Returns a new Builder on each call, bound to this instruction instance.
   */
  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private final class Builder extends CallBuilderBase {
    /**
     * The builder shares the PARAMS array registered in the constructor.
     */
    public Builder() { super(PARAMS); }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      IAddressingMode cond = getArgument("cond");
      IAddressingMode src1 = getArgument("src1");
      // r and offset are the immediates; cond, src1 and Ubit stay as addressing modes.
      IAddressingMode r = getArgument("r");
      IAddressingMode offset = getArgument("offset");
      IAddressingMode Ubit = getArgument("Ubit");

        // The arguments reach the op in PARAMS order: cond, src1, r, offset, Ubit.
        // ConfigurationException is not caught here and reaches the caller.
        return new InstructionCall(Shared.__RESETTER,
          new instruction(new STR_IMMEDIATE_POST_INDEXED(
            cond,
            src1,
            r.access(),
            offset.access(),
            Ubit))
          );
      }
  }
}
