/*
 * Describes the immediate form of CMP and builds calls to it. Builder reads cond, src1 and src2 by
 * name and passes the mode objects unchanged to CMP_IMMEDIATE. It returns an InstructionCall
 * wrapped around an instruction operation, together with Shared.__RESETTER. Only the type of src2
 * differs from the register form.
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
import ru.galrivex.microtesk.model.arm.mode.IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.op.CMP_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionCMP_IMMEDIATE extends InstructionBase
{
    public final static String NAME = "CMP_IMMEDIATE";
    /**
     * src2 uses the IMMEDIATE mode; InstructionCMP uses DATA_PROCESSING in the same slot.
     */
    public final static ParamDecl[] PARAMS = new ParamDecl[]
    {
        new ParamDecl("cond",Condition.INFO),
        new ParamDecl("src1",REG.INFO),
        new ParamDecl("src2",IMMEDIATE.INFO)
    };

    public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
    {
        _Random.INFO,
        ZeroSituation.INFO
    };

    public InstructionCMP_IMMEDIATE()
    {
        // Registers NAME, PARAMS and SITUATIONS with InstructionBase. Both arrays are static, so
        // every instance shares the same ones.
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
            // These names must match the ParamDecl entries exactly, since each argument is looked
            // up by string.
            final IAddressingMode cond = getArgument("cond");
            final IAddressingMode src1 = getArgument("src1");
            final IAddressingMode src2 = getArgument("src2");

            return new InstructionCall(Shared.__RESETTER,new instruction(new CMP_IMMEDIATE(cond, src1, src2)));
        }
    }
}
