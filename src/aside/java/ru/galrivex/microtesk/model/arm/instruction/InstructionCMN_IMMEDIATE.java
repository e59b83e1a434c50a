/*
 * Pairs a name, parameter table and situation list for the immediate form of CMN and builds calls
 * to it. Builder reads cond, src1 and src2 by their declared names and hands the mode objects
 * straight to CMN_IMMEDIATE. That operation is wrapped in an instruction operation and an
 * InstructionCall carrying Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.CMN_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionCMN_IMMEDIATE extends InstructionBase
{
    public final static String NAME = "CMN_IMMEDIATE";
    /**
     * Differs from InstructionCMN's table only in src2, which uses the IMMEDIATE mode instead of
     * DATA_PROCESSING.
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

    public InstructionCMN_IMMEDIATE()
    {
        super(NAME, PARAMS,SITUATIONS);
    }

    public IInstructionCallBuilderEx createCallBuilder()
    {
        // Returns a new Builder, seeded with PARAMS so that its argument slots carry the names
        // read in getCall.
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
            // The keys must stay identical to the ParamDecl names, as each argument is found by
            // its string name.
            final IAddressingMode cond = getArgument("cond");
            final IAddressingMode src1 = getArgument("src1");
            final IAddressingMode src2 = getArgument("src2");

            return new InstructionCall(Shared.__RESETTER,new instruction(new CMN_IMMEDIATE(cond, src1, src2)));
        }
    }
}
