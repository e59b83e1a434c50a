/*
 * Describes the register-and-data-processing form of CMP. The name, parameter list and situations
 * go to the base class, and Builder turns the three named arguments into a CMP operation. All
 * three are mode objects, so none is unwrapped with access(). CMP receives them in the order cond,
 * src1, src2, matching PARAMS.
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
import ru.galrivex.microtesk.model.arm.op.CMP;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionCMP extends InstructionBase
{
    public final static String NAME = "CMP";
    /**
     * cond is listed first and is also passed first to CMP. When adding a parameter, change this
     * order and the getArgument names together.
     */
    public final static ParamDecl[] PARAMS = new ParamDecl[]
    {
        new ParamDecl("cond",Condition.INFO),
        new ParamDecl("src1",REG.INFO),
        new ParamDecl("src2",DATA_PROCESSING.INFO)
    };

    /**
     * Handed to the base constructor alongside NAME and PARAMS as the situations this instruction
     * supports.
     */
    public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
    {
        _Random.INFO,
        ZeroSituation.INFO
    };

    public InstructionCMP()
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
            final IAddressingMode cond = getArgument("cond");
            final IAddressingMode src1 = getArgument("src1");
            final IAddressingMode src2 = getArgument("src2");

            // The CMP operation is nested in an instruction operation before it is wrapped as a
            // call with Shared.__RESETTER.
            return new InstructionCall(Shared.__RESETTER,new instruction(new CMP(cond, src1, src2)));
        }
    }
}
