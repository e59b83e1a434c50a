/*
 * Describes the EOR instruction, with a setS parameter, and builds calls to it. The five
 * parameters go to the base class in order, and Builder reads each one back by name. All five mode
 * objects are passed unchanged, and in the same order, to the EOR operation. That operation is
 * wrapped in an instruction operation and an InstructionCall carrying Shared.__RESETTER.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.DATA_PROCESSING;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.EOR;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionEOR extends InstructionBase
{
    public final static String NAME = "EOR";
    /**
     * Compared with the CMP and CMN tables, this one adds sets and a second REG before the
     * data-processing operand, giving five slots: cond, sets, src1, src2, src3.
     */
    public final static ParamDecl[] PARAMS = new ParamDecl[]
    {
        new ParamDecl("cond",Condition.INFO),
        new ParamDecl("sets",setS.INFO),
        new ParamDecl("src1",REG.INFO),
        new ParamDecl("src2",REG.INFO),
        new ParamDecl("src3",DATA_PROCESSING.INFO)
    };

    public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
    {
        _Random.INFO,
        ZeroSituation.INFO
    };

    public InstructionEOR()
    {
        super(NAME, PARAMS,SITUATIONS);
    }

    public IInstructionCallBuilderEx createCallBuilder()
    {
        return new Builder();
    }

    private class Builder extends CallBuilderBase
    {
        public Builder()
        {
            super(PARAMS);
        }

        @Override
        public IInstructionCall getCall() throws ConfigurationException
        {
            // Names here must equal the ParamDecl names. Each value stays an addressing mode,
            // because none was declared with AddressingModeImm.
            final IAddressingMode cond = getArgument("cond");
            final IAddressingMode sets = getArgument("sets");
            final IAddressingMode src1 = getArgument("src1");
            final IAddressingMode src2 = getArgument("src2");
            final IAddressingMode src3 = getArgument("src3");

            // The argument order for EOR follows PARAMS exactly. Swapping src1 and src2 would
            // still compile, since both are IAddressingMode, but would bind the wrong registers.
            return new InstructionCall(Shared.__RESETTER,new instruction(new EOR(cond, sets, src1, src2, src3)));
        }
    }
}
