/*
 * Declares one instruction variant whose code matches the post-indexed STRB file except for the op
 * class it builds. The constructor registers the static name, parameters and situations with
 * InstructionBase. Each builder from createCallBuilder shares those declarations. When getCall
 * runs, it reads the five arguments by name and unwraps the two immediates with access(). It then
 * wraps a STRB_REGISTER_PRE_INDEXED op in an instruction op and an InstructionCall tied to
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
import ru.galrivex.microtesk.model.arm.op.STRB_REGISTER_PRE_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

/**
 * RTL OP Instruction (basic class) {@link InstructionSTRB_REGISTER_PRE_INDEXED}
 * 
 */
public final class InstructionSTRB_REGISTER_PRE_INDEXED extends InstructionBase {
  public  final static String NAME = "STRB_REGISTER_PRE_INDEXED";
  /**
   * The strings here are the keys getCall passes to getArgument, so names must stay in step. r and
   * offset use AddressingModeImm with Shared.index, which is why they are the two values unwrapped
   * with access().
   */
  public  final static ParamDecl[] PARAMS =  new ParamDecl[] {
      new ParamDecl("cond", Condition.INFO),
      new ParamDecl("src1", REG.INFO),
      new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("offset", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("Ubit", setU.INFO)
    };
  
  /**
   * The array is static, so all instances list _Random first and ZeroSituation second.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
    _Random.INFO,
    ZeroSituation.INFO
  };
  
  public InstructionSTRB_REGISTER_PRE_INDEXED() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * A new Builder is made per call, and it is an inner class bound to this instruction instance.
   */
  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private final class Builder extends CallBuilderBase {
    /**
     * Reusing PARAMS keeps the builder's declarations identical to the ones registered in the
     * constructor.
     */
    public Builder() { super(PARAMS); }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      IAddressingMode cond = getArgument("cond");
      IAddressingMode src1 = getArgument("src1");
      // Only r and offset are immediates here; the others are handed on as addressing modes.
      IAddressingMode r = getArgument("r");
      IAddressingMode offset = getArgument("offset");
      IAddressingMode Ubit = getArgument("Ubit");

        // The five values go to the op in the order cond, src1, r, offset, Ubit, the same order as
        // PARAMS. Any ConfigurationException raised while building is not caught here.
        return new InstructionCall(Shared.__RESETTER,
          new instruction(new STRB_REGISTER_PRE_INDEXED(
            cond,
            src1,
            r.access(),
            offset.access(),
            Ubit))
          );
      }
  }
}
